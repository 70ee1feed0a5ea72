/*
 * Supplier with no parameters that returns an untyped value.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();
}

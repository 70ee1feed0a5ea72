/*
 * Maps one wrapped value to another wrapped value.
 */
package unnamed;

public interface StreamTransformer {
    ValueWrapper2 transform(ValueWrapper2 value);
}

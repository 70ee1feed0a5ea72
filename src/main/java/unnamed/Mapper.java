/*
 * Declares one untyped transformation from an input object to a result.
 */
package unnamed;

public interface Mapper {

    Object apply(Object input);
}

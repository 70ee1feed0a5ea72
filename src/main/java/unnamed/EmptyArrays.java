/*
 * Holds one shared zero-length int array, so callers can reuse it instead of allocating an empty
 * one.
 */
package unnamed;

public abstract class EmptyArrays {

    public static final int[] EMPTY_INTS = new int[0];

}

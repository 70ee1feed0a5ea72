/*
 * Holds one shared zero-length char[][], built by reflection, for reuse.
 */
package unnamed;

import java.lang.reflect.Array;

public final class EmptyCharArrays {
    public static final char[][] emptyArrays = ((char[][]) Array.newInstance(char.class, 0, 0));
}

/*
 * Immutable pair of an int index and a long offset, fixed at construction.
 */
package unnamed;

public final class IndexOffsetPair {
    public final int index;
    public final long offset;

    public IndexOffsetPair(int index, long offset) {
        this.index = index;
        this.offset = offset;
    }
}

/*
 * Immutable pair of start and end indexes that uses -1 as the unset marker. hasStart checks only
 * start, while isUnset needs both, so (-1, 5) has no start yet is not unset.
 */
package unnamed;

final class IndexRange {
    private final int start;
    private final int end;

    public IndexRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static int getStart(IndexRange range) {
        return range.start;
    }

    public static int getEnd(IndexRange range) {
        return range.end;
    }

    public final boolean hasStart() {
        return this.start != -1;
    }

    public final boolean isUnset() {
        return this.start == -1 && this.end == -1;
    }
}

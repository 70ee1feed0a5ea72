/*
 * Steps an index through an inclusive long range.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class LongRangeIterator implements MediaChunk {
    public final long end;
    public final long start;
    public long current;

    public LongRangeIterator(long start, long end) {
        this.start = start;
        this.end = end;
        // Starts one before start so the first next() lands on start. For 3..5, next() returns
        // true at 3, 4 and 5, then false at 6.
        this.current = start - 1L;
    }

    // Moves to the next index; false once past the end.
    @Override
    public final boolean next() {
        return !((this.current += 1L) > this.end);
    }

    public final void checkNotExhausted() {
        long j = this.current;
        if (j < this.start || j > this.end) {
            throw new NoSuchElementException();
        }
    }
}

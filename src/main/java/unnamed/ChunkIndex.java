/*
 * Answers seek queries as a te4 from parallel per-chunk arrays of size, byte offset, duration and
 * start time. A seek maps a time to the chunk index from jc5.e and returns that chunk's start time
 * and offset, paired with the next chunk's when one exists.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex
implements te4 {
    public final int length;
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final long durationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        this.length = sizes.length;
        // Total duration is the last start plus the last duration, e.g. times {0, 2000000} and
        // durations {2000000, 1500000} give 3500000; with no chunks it is 0.
        this.durationUs = this.length > 0 ? durationsUs[this.length - 1] + timesUs[this.length - 1] : 0L;
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final se4 g(long timeUs) {
        int index = jc5.e(this.timesUs, timeUs, true);
        long indexTimeUs = this.timesUs[index];
        ve4 seekPoint = new ve4(indexTimeUs, this.offsets[index]);
        // The same point fills both slots when the chunk starts at or after timeUs or is the last
        // one.
        if (indexTimeUs >= timeUs || index == this.length - 1) {
            return new se4(seekPoint, seekPoint);
        }
        ve4 nextSeekPoint = new ve4(this.timesUs[index + 1], this.offsets[index + 1]);
        return new se4(seekPoint, nextSeekPoint);
    }

    @Override
    public final long h() {
        return this.durationUs;
    }

    @Override
    public final String toString() {
        return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ")";
    }
}

/*
 * Index of a track's samples held as parallel arrays of offsets, sizes, timestamps and flags, plus
 * the largest sample size and the duration. The constructor requires all four arrays to share one
 * length and takes sampleCount from offsets. getSyncIndexAtOrAfter starts at the position that
 * DeviceSdkInfo.binarySearchCeil gives for a time. From there it walks forward to the first sample
 * whose flags have bit 1 set.
 */
package unnamed;

public final class SampleIndex {
    public final Track source;
    public final int sampleCount;
    public final int[] sizes;
    public final long[] offsets;
    public final long[] timestamps;
    public final int[] flags;
    public final int maxSampleSize;
    public final long durationUs;

    public SampleIndex(Track source, long[] offsets, int[] sizes, int maxSampleSize, long[] timestamps, int[] flags, long durationUs) {
        ViewFinder.checkArgument(sizes.length == timestamps.length);
        ViewFinder.checkArgument(offsets.length == timestamps.length);
        ViewFinder.checkArgument(flags.length == timestamps.length);
        this.source = source;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSampleSize = maxSampleSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        int[] flagArray = this.flags;
        // ORs 536870912 into the last entry of the caller's own flags array, which is stored, not
        // copied. An empty index is left untouched.
        if (flagArray.length > 0) {
            int length = flagArray.length - 1;
            flagArray[length] = flagArray[length] | 536870912;
        }
    }

    public final int getSyncIndexAtOrAfter(long timeUs) {
        long[] times = this.timestamps;
        // Example: flags {0, 0, 1} with the search landing on 0 returns 2; with no flagged sample
        // from the start position on, the result is -1.
        for (int index = DeviceSdkInfo.binarySearchCeil(times, timeUs, true); index < times.length; index++) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }
}

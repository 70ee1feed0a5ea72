/*
 * Seek map driven by a table of scaled positions, one entry per percent of the duration. It turns
 * byte positions into times and times into byte positions by interpolating linearly between
 * neighbouring entries. Without a table it is not seekable, and every seek goes to the start of
 * the data. The bitrate field is used as a byte count past dataStart that positions never go
 * below.
 */
package unnamed;

public final class XingSeekMap implements MediaSeekMap {
    public final int bitrate;
    public final long dataSize;
    public final long dataStart;
    public final long endPosition;
    public final long durationUs;
    public final long[] seekTable;

    public XingSeekMap(long dataStart, int bitrate, long durationUs, long dataSize, long[] seekTable) {
        this.dataStart = dataStart;
        this.bitrate = bitrate;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        this.dataSize = dataSize;
        // A dataSize of -1 means the size is unknown, and then the end position is -1 as well.
        this.endPosition = dataSize != -1L ? dataStart + dataSize : -1L;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override
    public final long getTimeUs(long position) {
        long offset = position - this.dataStart;
        int bitrate = this.bitrate;
        // Positions no more than bitrate bytes past dataStart, and every position when there is no
        // table, map to time 0.
        if (!isSeekable() || offset <= bitrate) {
            return 0L;
        }
        long[] table = this.seekTable;
        ViewFinder.checkNotNull(table);

        // The table maps each percent of the duration to a position scaled to 0..256.
        double scaledPosition = (((double) offset) * 256.0d) / ((double) this.dataSize);
        int index = DeviceSdkInfo.binarySearchFloor(table, (long) scaledPosition, true);
        long duration = this.durationUs;
        // Example: with a duration of 10,000,000 us and an index of 40, the step runs from
        // 4,000,000 to 4,100,000 us. If table[40] is 100, table[41] is 104 and the scaled position
        // is 102, the interpolation is 0.5 and the result is 4,050,000.
        long prevTimeUs = (((long) index) * duration) / 100;
        long prevScaledPosition = table[index];
        long nextTimeUs = (((long) (index + 1)) * duration) / 100;
        // The last entry interpolates up to 256, the end of the data.
        long nextScaledPosition = index == 99 ? 256L : table[index + 1];
        double interpolation = 0.0d;
        // Equal neighbouring entries make a zero-width step, and the interpolation stays 0 so
        // nothing is divided by zero.
        if (prevScaledPosition != nextScaledPosition) {
            interpolation = (scaledPosition - ((double) prevScaledPosition)) / (nextScaledPosition - prevScaledPosition);
        }
        return prevTimeUs + Math.round(interpolation * (nextTimeUs - prevTimeUs));
    }

    @Override
    public final long getEndPosition() {
        return this.endPosition;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // Without a table, one seek point at time 0 is placed bitrate bytes past dataStart.
            SeekPoint start = new SeekPoint(0L, this.dataStart + this.bitrate);
            return new SeekPoints(start, start);
        }

        long clampedTimeUs = DeviceSdkInfo.clamp(timeUs, 0L, this.durationUs);
        // Example: with a duration of 10,000,000 us, a time of 4,050,000 gives a percent of 40.5
        // and an index of 40. With entries of 100 and 104 the scaled position is 102, which
        // becomes round(102 / 256 * dataSize) bytes.
        double percent = (((double) clampedTimeUs) * 100.0d) / ((double) this.durationUs);
        double scaledPosition = 0.0d;
        if (!(percent <= 0.0d)) {
            if (percent >= 100.0d) {
                scaledPosition = 256.0d;
            } else {
                int index = (int) percent;
                long[] table = this.seekTable;
                ViewFinder.checkNotNull(table);

                double prevScaledPosition = (double) table[index];
                double nextScaledPosition;
                if (index == 99) {
                    nextScaledPosition = 256.0d;
                } else {
                    nextScaledPosition = (double) table[index + 1];
                }
                scaledPosition = ((nextScaledPosition - prevScaledPosition) * (percent - ((double) index))) + prevScaledPosition;
            }
        }
        long dataSize = this.dataSize;
        long round = Math.round((scaledPosition / 256.0d) * dataSize);
        // Clamping keeps the offset between bitrate and dataSize - 1, inside the data.
        long positionOffset = DeviceSdkInfo.clamp(round, this.bitrate, dataSize - 1L);
        SeekPoint point = new SeekPoint(clampedTimeUs, this.dataStart + positionOffset);
        return new SeekPoints(point, point);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}

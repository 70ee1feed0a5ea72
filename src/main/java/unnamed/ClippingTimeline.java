/*
 * Exposes only a slice, from a start to an end position in microseconds, of the single window of a
 * one-period timeline. The constructor checks the requested bounds against window 0 and fixes
 * startUs, endUs, durationUs and dynamic. getPeriod and getWindow then read index 0 from the
 * wrapped timeline and rewrite the returned objects so positions, durations and wall-clock times
 * count from the clip start. The value -9223372036854775807L (Long.MIN_VALUE + 1) marks an unset
 * time and is never shifted.
 */
package unnamed;

import com.google.android.exoplayer2.source.ClippingMediaSource$IllegalClippingException;

public final class ClippingTimeline extends ForwardingTimeline {
    public final long durationUs;
    public final long endUs;
    public final boolean dynamic;
    public final long startUs;

    public ClippingTimeline(Timeline personRecord, long j, long j2) throws ClippingMediaSource$IllegalClippingException {
        super(personRecord);
        // Only a timeline with exactly one period can be clipped; any other count throws reason 0.
        if (personRecord.getPeriodCount() != 1) {
            throw new ClippingMediaSource$IllegalClippingException(0);
        }
        TimelineWindow window = personRecord.getWindow(0, new TimelineWindow(), 0L);
        long max = Math.max(0L, j);
        // A nonzero start needs a window that is seekable or live; otherwise the constructor
        // throws reason 1.
        if (!window.isSeekable && max != 0 && !window.isLive) {
            throw new ClippingMediaSource$IllegalClippingException(1);
        }
        // Long.MIN_VALUE as j2 means clip up to the window end, and a negative end becomes 0.
        long max2 = j2 == Long.MIN_VALUE ? window.durationUs : Math.max(0L, j2);
        long j3 = window.durationUs;
        // The end is clamped, and a start past the end throws reason 2, only when the window
        // duration is known. Example: duration 10_000_000, start 2_000_000, end 15_000_000 gives
        // endUs 10_000_000 and durationUs 8_000_000.
        if (j3 != -9223372036854775807L) {
            if (max2 > j3) {
                max2 = j3;
            }
            if (max > max2) {
                throw new ClippingMediaSource$IllegalClippingException(2);
            }
        }
        this.startUs = max;
        this.endUs = max2;
        this.durationUs = max2 == -9223372036854775807L ? -9223372036854775807L : max2 - max;
        // The clip stays dynamic only if the source window is dynamic and the clip runs to its
        // end, either with an unset end or with an end equal to the known duration.
        this.dynamic = window.isDynamic && (max2 == -9223372036854775807L || (j3 != -9223372036854775807L && max2 == j3));
    }

    @Override
    public final Period getPeriod(int i, Period period, boolean z) {
        this.timeline.getPeriod(0, period, z);
        // The period position moves back by startUs, and the period lasts until the clip end.
        // Example: position 0, startUs 2_000_000, durationUs 8_000_000 gives position -2_000_000
        // and duration 10_000_000.
        long positionInWindowUs = period.positionInWindowUs - this.startUs;
        long i2 = -9223372036854775807L;
        long j = this.durationUs;
        if (j != -9223372036854775807L) {
            i2 = j - positionInWindowUs;
        }
        period.set(period.id, period.uid, 0, i2, positionInWindowUs, CrashBundle.NONE, false);
        return period;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window2, long j) {
        this.timeline.getWindow(0, window2, 0L);
        long j2 = window2.positionInFirstPeriodUs;
        long j3 = this.startUs;
        window2.positionInFirstPeriodUs = j2 + j3;
        window2.durationUs = this.durationUs;
        window2.isDynamic = this.dynamic;
        long j4 = window2.defaultPositionUs;
        // A set default position is clamped into the range from startUs to endUs and then made
        // relative to startUs. With start 2_000_000 and end 10_000_000, 1_000_000 becomes 0 and
        // 12_000_000 becomes 8_000_000.
        if (j4 != -9223372036854775807L) {
            long max = Math.max(j4, j3);
            window2.defaultPositionUs = max;
            long j5 = this.endUs;
            if (j5 != -9223372036854775807L) {
                max = Math.min(max, j5);
            }
            window2.defaultPositionUs = max - j3;
        }
        // Wall-clock start and end times shift by the clip start in milliseconds; unset times stay
        // unset.
        long usToMs = DeviceSdkInfo.usToMs(j3);
        long j6 = window2.windowStartTimeMs;
        if (j6 != -9223372036854775807L) {
            window2.windowStartTimeMs = j6 + usToMs;
        }
        long j7 = window2.windowEndTimeMs;
        if (j7 != -9223372036854775807L) {
            window2.windowEndTimeMs = j7 + usToMs;
        }
        return window2;
    }
}

/*
 * Segment index for DASH manifests that describe segments by URL templates, so URLs are built on
 * demand from a segment number and start time instead of being listed. Segment count and start
 * times come from an explicit segment timeline when present. Otherwise they come from a fixed
 * per-segment duration measured in timescale units.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.manifest.UrlTemplate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public final class SegmentTemplateIndex extends SegmentBase {
    public final UrlTemplate initializationTemplate;
    public final UrlTemplate mediaTemplate;
    public final long lastNumber;

    public SegmentTemplateIndex(MediaSource2 initialization, long timescale, long presentationTimeOffset, long startNumber, long endNumber, long duration, List segmentTimeline, long periodStartUnixTimeUs, UrlTemplate initializationTemplate, UrlTemplate mediaTemplate, long startSegmentNumberMapIntervalUs, long endSegmentNumberMapIntervalUs) {
        super(initialization, timescale, presentationTimeOffset, startNumber, duration, segmentTimeline, periodStartUnixTimeUs, startSegmentNumberMapIntervalUs, endSegmentNumberMapIntervalUs);
        this.initializationTemplate = initializationTemplate;
        this.mediaTemplate = mediaTemplate;
        this.lastNumber = endNumber;
    }

    @Override
    public final MediaSource2 getInitialization(TimedEntry representation) {
        UrlTemplate urlTemplate = this.initializationTemplate;
        // With an initialization template, its URL is built from the representation's id and
        // bitrate with number and time 0; otherwise the stored initialization is returned.
        if (urlTemplate != null) {
            String builtInitializationUrl = urlTemplate.build(representation.sourceRef.id, 0L, representation.sourceRef.bitrate, 0L);
            return new MediaSource2(0L, builtInitializationUrl, -1L);
        }
        return this.initialization;
    }

    @Override
    public final long getSegmentCount(long periodDurationUs) {
        if (this.timeline != null) {
            return (long) this.timeline.size();
        }
        // An end number of -1 means none is set; otherwise the range is inclusive, so numbers 1 to
        // 5 give 5 segments.
        if (this.lastNumber != -1L) {
            return (this.lastNumber - this.startNumber) + 1L;
        }
        // -9223372036854775807L marks an unset duration
        if (periodDurationUs != -9223372036854775807L) {
            // The count is the ceiling of periodDurationUs times timescale over duration times one
            // million. A period of 11,000,000 µs, timescale 1000 and duration 2000 give 1.1e10
            // over 2e9, which is 5.5, rounded up to 6.
            BigInteger numerator = BigInteger.valueOf(periodDurationUs).multiply(BigInteger.valueOf(this.timescale));
            BigInteger denominator = BigInteger.valueOf(this.duration).multiply(BigInteger.valueOf(1000000L));
            RoundingMode mode = RoundingMode.CEILING;
            int ignored = MathSupport.value;
            // Scale 0 with ceiling rounding leaves no fraction, so toBigIntegerExact cannot fail
            // here.
            return new BigDecimal(numerator).divide(new BigDecimal(denominator), 0, mode).toBigIntegerExact().longValue();
        }
        return -1L;
    }

    @Override
    public final MediaSource2 getSegmentUrl(SegmentRequest representation, long segmentNum) {
        long segmentTimeUs;
        if (this.timeline != null) {
            segmentTimeUs = ((SegmentTimelineEntry) this.timeline.get((int) (segmentNum - this.startNumber))).startTime;
        } else {
            // Without a timeline, the start time is the offset from startNumber times duration, in
            // timescale units: startNumber 1, duration 2000 and segment 4 give 6000.
            segmentTimeUs = (segmentNum - this.startNumber) * this.duration;
        }
        String uriString = this.mediaTemplate.build(representation.format.id, segmentNum, representation.format.bitrate, segmentTimeUs);
        return new MediaSource2(0L, uriString, -1L);
    }
}

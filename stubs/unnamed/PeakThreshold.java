// Stand-in for the driving-detection SDK's Thrift struct holding the required peak threshold (field 1, i16).
package unnamed;

public final class PeakThreshold {
    public final Short peakThreshold;

    public PeakThreshold(PeakThresholdBuilder builder) {
        this.peakThreshold = builder.peakThreshold;
    }
}

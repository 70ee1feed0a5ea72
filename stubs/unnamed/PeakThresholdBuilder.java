// Stand-in for the driving-detection SDK's builder of the Thrift peak threshold struct.
package unnamed;

public final class PeakThresholdBuilder {
    public Short peakThreshold;
}

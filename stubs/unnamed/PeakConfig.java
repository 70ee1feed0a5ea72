// Stand-in for a driving-detection SDK Thrift struct of the required peak threshold and minimum peak timespan, both i16 (read and written by ProtoSerializer kind 9), with its adapter.
package unnamed;

public final class PeakConfig {
    // ProtoTypeAdapter's crash-entry writer names the same two fields peakDuration (field 1) and peakSpeed (field 2).
    public final Short peakSpeed;
    public final Short peakDuration;
    public static final ProtoSerializer ADAPTER = new ProtoSerializer(9);
    public final Short peakThreshold;
    public final Short minPeakTimespan;

    public PeakConfig(Short peakThreshold, Short minPeakTimespan) {
        this.peakThreshold = peakThreshold;
        this.minPeakTimespan = minPeakTimespan;
        this.peakDuration = peakThreshold;
        this.peakSpeed = minPeakTimespan;
    }

    public PeakConfig(RecordBuilder builder) {
        this((Short) builder.first, (Short) builder.second);
    }
}

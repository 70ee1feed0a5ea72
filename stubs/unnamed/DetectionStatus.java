// Stand-in for the driving-detection SDK's Thrift struct of a detection status (DetectionBatch field 14): its status byte (field 1) and time (field 2).
package unnamed;

public final class DetectionStatus {
    public final Byte id;
    public final Long value;

    public DetectionStatus(StatusBuilder builder) {
        this.id = builder.status;
        this.value = builder.timestamp;
    }
}

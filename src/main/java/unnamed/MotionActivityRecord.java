package unnamed;

/**
 * A detected motion activity and the confidence of the detection.
 */
public final class MotionActivityRecord {
    public final Object activity;
    public final Object confidence;

    public MotionActivityRecord(PersonPropertyBuilder builder) {
        this.activity = builder.owner;
        this.confidence = builder.value;
    }
}

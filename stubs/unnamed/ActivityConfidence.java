// Stand-in for the driving-detection SDK's Thrift struct of a motion activity's confidence (two optional bytes; the confidence of MotionActivityRecord in AppUtilities type 24).
package unnamed;

public final class ActivityConfidence {
    public final Byte a;
    public final Byte b;

    public ActivityConfidence(ActivityConfidenceBuilder builder) {
        this.a = builder.b;
        this.b = builder.c;
    }
}

// Stand-in for the driving-detection SDK's merged Thrift builder of ActivityConfidence (the int is the caller's builder kind); fields as AppUtilities type 24 fills them.
package unnamed;

public final class ActivityConfidenceBuilder {
    public final int kind;
    public Byte b;
    public Byte c;

    public ActivityConfidenceBuilder(int kind) {
        this.kind = kind;
    }

    public ActivityConfidence build() {
        return new ActivityConfidence(this);
    }
}

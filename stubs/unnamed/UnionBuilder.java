// Stand-in for the driving-detection SDK builder of the Thrift unions read by MessageAdapter kind 0 (MessageUnion) and MessageCodec kind 4 (Union); built with the kind number the carried code passes.
package unnamed;

public final class UnionBuilder {
    public final int kind;
    public Object variantA;
    public Object variantB;
    public Object variantC;
    public Object variantD;
    public Object variantE;
    public Object shortValue;
    public Object movingEvent;
    public Object permissions;
    public Object byteValue;
    public Object variantI;
    public Object powerMode;
    public Object variantK;
    public String value;

    public UnionBuilder(int kind) {
        this.kind = kind;
    }
}

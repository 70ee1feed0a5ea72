// Stand-in for the driving-detection SDK builders of several two-field Thrift structs (the int names the struct, as the callers pass it).
package unnamed;

public final class RecordBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Long start;
    public LocationInfo location;
    public Object latitude;
    public Object longitude;
    public Byte firstByte;
    public Byte secondByte;
    // MotionActivityConfidence reads its two confidences from second and third.
    public Object third;
    // TransportInfoConfig reads its two flags from firstValue and secondValue.
    public Object firstValue;
    public Object secondValue;

    public RecordBuilder(int kind) {
        this.kind = kind;
    }

    // Kind 26 builds the name-and-info struct (ProtoSerializer kind 5), kind 11 the two-byte event (BytePairEventAdapter).
    public Object build() {
        if (kind == 11) {
            return new BytePairEvent(this);
        }
        return new NamedInfoMessage(this);
    }
}

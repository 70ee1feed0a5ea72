// Stand-in for a driving-detection SDK Thrift struct of three required i16 values x, y, z (read and written by ProtoCodec3 kind 2), with its adapter.
package unnamed;

public final class PointMessage {
    public static final ProtoCodec3 ADAPTER = new ProtoCodec3(2);
    public final Short x;
    public final Short y;
    public final Short z;

    public PointMessage(StructFieldsBuilder builder) {
        this.x = (Short) builder.first;
        this.y = (Short) builder.second;
        this.z = (Short) builder.third;
    }
}

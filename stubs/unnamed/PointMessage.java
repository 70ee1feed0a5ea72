// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec3 kind 2), with its adapter.
package unnamed;

public final class PointMessage {
    public static final ProtoCodec3 ADAPTER = new ProtoCodec3(2);
    public final Short first;
    public final Short second;
    public final Short third;

    public PointMessage(ByteOptionalBuilder builder) {
        this.first = builder.first;
        this.second = builder.second;
        this.third = builder.third;
    }
}

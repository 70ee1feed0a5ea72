// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoAdapter kind 6), with its adapter.
package unnamed;

public final class CallEvent {
    public static final ProtoAdapter ADAPTER = new ProtoAdapter(6);
    public final Byte min;
    public final Byte max;

    public CallEvent(ByteRange builder) {
        this.min = builder.min;
        this.max = builder.max;
    }
}

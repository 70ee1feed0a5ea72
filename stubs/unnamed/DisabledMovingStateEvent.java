// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec kind 8), with its adapter.
package unnamed;

public final class DisabledMovingStateEvent {
    public static final ProtoCodec ADAPTER = new ProtoCodec(8);

    public DisabledMovingStateEvent() {
    }
}

// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec kind 4), with its adapter.
package unnamed;

public final class EnabledEvent {
    public static final ProtoCodec ADAPTER = new ProtoCodec(4);
    public final Boolean enabled;

    public EnabledEvent(Boolean enabled) {
        this.enabled = enabled;
    }
}

// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoTypeAdapter kind 3), with its adapter.
package unnamed;

public final class SdkStartedEvent {
    public static final ProtoTypeAdapter ADAPTER = new ProtoTypeAdapter(3);
    public final Long time;

    public SdkStartedEvent(Long time) {
        this.time = time;
    }

    public SdkStartedEvent(TimeEventBuilder builder) {
        this(builder.time);
    }
}

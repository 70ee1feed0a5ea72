// Stand-in for the driving-detection SDK's Thrift builder of a one-timestamp event struct (ProtoTypeAdapter kind 3 fills it for SdkStartedEvent; kind = the struct it builds).
package unnamed;

public final class TimeEventBuilder {
    public final int kind;
    public Long time;

    public TimeEventBuilder(int kind) {
        this.kind = kind;
    }
}

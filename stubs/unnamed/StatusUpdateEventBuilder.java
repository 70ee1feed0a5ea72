// Stand-in for the driving-detection SDK builder of the Thrift struct StatusUpdateEvent (ProtoCodec3 kind 7); the int is the caller's builder kind.
package unnamed;

public final class StatusUpdateEventBuilder {
    public final int kind;
    public Byte level;
    public Status2 status;
    public Header header;
    public DeviceStatus deviceStatus;

    public StatusUpdateEventBuilder(int kind) {
        this.kind = kind;
    }

    public StatusUpdateEvent build() {
        return new StatusUpdateEvent(this);
    }
}

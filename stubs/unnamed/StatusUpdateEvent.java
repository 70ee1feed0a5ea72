// Stand-in for a driving-detection SDK Thrift event struct (a member of EventProperty, read and written by ProtoCodec3 kind 7), with its adapter.
package unnamed;

public final class StatusUpdateEvent {
    public static final ProtoCodec3 ADAPTER = new ProtoCodec3(7);
    public final Byte level;
    public final Status2 status;
    public final Header header;
    public final DeviceStatus deviceStatus;

    public StatusUpdateEvent(StatusUpdateEventBuilder builder) {
        this.level = builder.level;
        this.status = builder.status;
        this.header = builder.header;
        this.deviceStatus = builder.deviceStatus;
    }
}

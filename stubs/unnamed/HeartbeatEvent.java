// Stand-in for a driving-detection SDK Thrift event struct (EventProperty field 35, read and written inline by ProtoCodec2 kind 9): an optional location and an optional byte level.
package unnamed;

public final class HeartbeatEvent {
    public final GeoPoint location;
    public final Byte level;

    public HeartbeatEvent(HeartbeatEventBuilder builder) {
        this.location = (GeoPoint) builder.location;
        this.level = (Byte) builder.level;
    }
}

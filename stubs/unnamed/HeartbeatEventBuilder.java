// Stand-in for the driving-detection SDK's builder of the Thrift struct HeartbeatEvent (EventProperty field 35, read inline by ProtoCodec2 kind 9).
package unnamed;

public final class HeartbeatEventBuilder {
    public Object location;
    public Object level;
}

// Stand-in for the driving-detection SDK's merged Thrift builder of the structs ProtoCodec3, ProtoSerializer, ProtoAdapter and StationaryLoader fill field by field (kind = the struct it builds: 25 stationary, 26 RegionEntry, 27 PointMessage, 28 MovingEvent, 29 BatteryEvent).
package unnamed;

public final class StructFieldsBuilder {
    public final int kind;
    public Object level;
    public Object chargingState;
    public Object chargingMethod;
    public Object value;
    public Object properties;
    public Object correlationId;
    public Object first;
    public Object second;
    public Object third;
    public Object timestamp;

    public StructFieldsBuilder(int kind) {
        this.kind = kind;
    }
}

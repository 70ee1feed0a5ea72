// Stand-in for the driving-detection SDK's Thrift struct SmartGeofenceEvent, with only the members its carried codecs use.
package unnamed;

public final class SmartGeofenceEvent {
    public static final SchemaAdapter ADAPTER = new SchemaAdapter(6);
    public String uuid;
    public Object location;
    public java.util.List<Geofence2> geofences;
    public Byte eventType;
    public SmartGeofenceEvent(SmartGeofenceEventBuilder builder) {
        this.uuid = (String) builder.uuid;
        this.location = builder.location;
        this.geofences = (java.util.List<Geofence2>) builder.geofences;
        this.eventType = (Byte) builder.eventType;
    }

}

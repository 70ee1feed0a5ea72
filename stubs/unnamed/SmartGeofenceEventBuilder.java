// Stand-in for the driving-detection SDK's builder of the Thrift struct SmartGeofenceEvent (read by SchemaAdapter kind 6).
package unnamed;

import java.util.List;

public final class SmartGeofenceEventBuilder {
    public Object uuid;
    public Object location;
    public Object geofences;
    public Object eventType;
}

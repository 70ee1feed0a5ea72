// Stand-in for the driving-detection SDK's Thrift builder of the byte-keyed map struct, and (with a kind, as the callers pass it) of the small structs built the same way: BooleanMapMessage (25), ShortListMessage (26), AppConfigChangeEvent (23), GeofenceEvent (27), KeyValue.
package unnamed;

import java.util.Map;

public final class ByteMapBuilder {
    public Map<Byte, KeyedEntry> entries;
    public Short count;
    public int kind;
    public Object flag1;
    public Object intMap;
    public Object flag2;
    public Object callEventType;
    public Object eventTimestamp;
    public Object callProtocol;
    public Object notificationsAllowed;
    public Object schedulingExactAlarmsAllowed;
    public Object autoResetPermissionsEnabled;
    public Object type;
    public Object geofence;
    public Object location;
    public Object name;
    public Object group;
    public Object version;
    public Object flavor;

    public ByteMapBuilder() {
    }

    public ByteMapBuilder(char unused, int kind) {
        this.kind = kind;
    }

    // Kind 26 is the one its caller builds through here.
    public ShortListMessage build() {
        return new ShortListMessage(this);
    }
}

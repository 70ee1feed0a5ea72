// Stand-in for the driving-detection SDK builder of the Thrift struct CrashMessage (read by ProtoTypeAdapter kind 8).
package unnamed;

import java.util.Map;

public final class CrashMessageBuilder {
    public Object third;
    public Object sixth;
    public Object second;
    public Object fourth;
    public Object first;
    public Object fifth;
    public Short maxSpeedAfterCrash;
    public Short minSpeedBeforeCrash;
    public Map<Short, PeakConfig> crashEntries;
    public BatchMessage batch;
    public Boolean enabled;
    public String label;
    // The crash struct UnionVariantE (ProtoMessageCodec kind 0) is built with the same builder.
    public Object location;
    public Object models;
    public Short maxMagnitude;
    public Byte confidence;
    public Short speedAtImpact;
    public Short deltaV;
    // The trip-property union (TripClosePairProvider) is built with the same builder: its trip-end struct.
    public Object key;
    // ... and its trip-open struct (TripOpenFactory).
    public Object payload;
    // The SmartGeofence struct is built with the same builder.
    public Object dortelorId;
    public Object latitude;
    public Object longitude;
    public Object radius;
    public Object geofenceListId;
    public Object externalId;

    // ProtoCodec2 kind 0 builds the exception report struct (six strings, fields 1 to 6) in the six slots.
    public CrashMessage build() {
        return new CrashMessage(this);
    }
}

// Stand-in for the driving-detection SDK's builder of the Thrift struct Geofence2 (read by ProtoAdapter2 kind 6).
package unnamed;

public final class GeofenceBuilder {
    public Object sdkUserId;
    public Object latitude;
    public Object longitude;
    public Object radius;
    public Object geofenceListId;
    public Object label;
}

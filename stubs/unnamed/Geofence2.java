// Stand-in for the driving-detection SDK's Thrift struct Geofence2 (a geofence of the smart geofence event), read and written by ProtoAdapter2 kind 6.
package unnamed;

public final class Geofence2 {
    public static final ProtoAdapter2 ADAPTER = new ProtoAdapter2(6);
    public final String sdkUserId;
    public final Double latitude;
    public final Double longitude;
    public final Integer radius;
    public final String geofenceListId;
    public final String label;

    public Geofence2(GeofenceBuilder builder) {
        this.sdkUserId = (String) builder.sdkUserId;
        this.latitude = (Double) builder.latitude;
        this.longitude = (Double) builder.longitude;
        this.radius = (Integer) builder.radius;
        this.geofenceListId = (String) builder.geofenceListId;
        this.label = (String) builder.label;
    }
}

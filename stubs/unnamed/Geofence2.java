// Stand-in for the driving-detection SDK's Thrift struct Geofence2, with only the members its carried codecs use.
package unnamed;

public final class Geofence2 {
    public static final ProtoAdapter2 ADAPTER = new ProtoAdapter2(6);
    public Geofence2(GeofenceBuilder arg0) {
    }

}

// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoSerializer kind 10): a required location and optional GIS features.
package unnamed;

public final class LocationWithFlagsMessage {
    public final GeoPoint location;
    public final GisFeatures features;

    public LocationWithFlagsMessage(RecordBuilder builder) {
        this.location = (GeoPoint) builder.first;
        this.features = (GisFeatures) builder.second;
    }
}

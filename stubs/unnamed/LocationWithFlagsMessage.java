// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoSerializer kind 10), with its adapter.
package unnamed;

public final class LocationWithFlagsMessage {
    public static final ProtoSerializer ADAPTER = new ProtoSerializer(10);
    public final GeoPoint first;
    public final GisFeatures second;

    public LocationWithFlagsMessage(RecordBuilder builder) {
        this.first = builder.first;
        this.second = builder.second;
    }
}

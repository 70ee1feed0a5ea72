// Stand-in for the driving-detection SDK's Thrift struct holding one required location (field 1).
package unnamed;

public final class LocationHolder {
    public final GeoPoint location;

    public LocationHolder(LocationHolderBuilder builder) {
        this.location = builder.location;
    }
}

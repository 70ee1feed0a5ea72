// Stand-in for the driving-detection SDK's builder of the Thrift location holder struct.
package unnamed;

public final class LocationHolderBuilder {
    public GeoPoint location;
}

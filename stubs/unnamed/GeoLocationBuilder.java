// Stand-in for the driving-detection SDK's builder of the Thrift struct GeoLocation: keeps the values GeoLocationCreator reads until the struct is made.
package unnamed;

public final class GeoLocationBuilder {
    public Object latitude;
    public Object longitude;
    public Object horizontalAccuracy;
    public Object verticalAccuracy;
    public Object elevation;
    public Object provider;
}

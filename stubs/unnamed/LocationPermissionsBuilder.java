// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (LocationPermissionsBuilder).
package unnamed;

public final class LocationPermissionsBuilder {
    public Object value;
    public LocationPermissionsBuilder(int arg0) {
    }

}

// Stand-in for the driving-detection SDK's Thrift struct LocationMessage2, with only the members its carried codecs use.
package unnamed;

public final class LocationMessage2 {
    public Byte secondary;
    public Byte primary;
}

// Stand-in for the driving-detection SDK's Thrift struct OverlayWrapper, with only the members its carried codecs use.
package unnamed;

public final class OverlayWrapper {
    public GeoPoint location;
    public OverlayWrapper() {
    }

}

// Stand-in for the driving-detection SDK's Thrift struct VenueStateEvent, with only the members its carried codecs use.
package unnamed;

public final class VenueStateEvent {
    public SsidWrapper wifiInfo;
    public GeoPoint stationaryCausingLocation;
    public Object location;
}

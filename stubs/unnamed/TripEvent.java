// Stand-in for the driving-detection SDK's Thrift struct TripEvent, with only the members its carried codecs use.
package unnamed;

public final class TripEvent {
    public String tripId;
    public Long startTime;
    public Long endTime;
    public TripEvent(TripBuilder arg0) {
    }

}

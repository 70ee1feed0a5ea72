// Stand-in for the driving-detection SDK's Thrift struct TripEvent, with only the members its carried codecs use.
package unnamed;

public final class TripEvent {
    public String tripId;
    public Long startTime;
    public Long endTime;
    public TripEvent(TripBuilder builder) {
        this.tripId = (String) builder.tripId;
        this.startTime = (Long) builder.startTime;
        this.endTime = (Long) builder.endTime;
    }

}

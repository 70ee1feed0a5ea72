// Stand-in for the driving-detection SDK builder of the Thrift struct TripProfileComplete (trip id, start and end time), as the struct reads it.
package unnamed;

public final class TripProfileBuilder {
    public Object tripId;
    public Object startTime;
    public Object endTime;
}

// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (TripBuilder).
package unnamed;

public final class TripBuilder {
    public Object tripId;
    public Object startTime;
    public Object endTime;
}

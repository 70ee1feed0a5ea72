// Stand-in for the driving-detection SDK builder of the Thrift struct TimezoneChangeEvent (read by MessageAdapter kind 9); built with the kind number the carried code passes.
package unnamed;

public final class TimezoneBuilder {
    public final int kind;
    public Object offsetMinutes;
    public Object zoneId;

    public TimezoneBuilder(int kind) {
        this.kind = kind;
    }
}

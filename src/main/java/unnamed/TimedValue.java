/*
 * Immutable pairing of a payload with start and end times. The constructor does not check how the
 * two times relate.
 */
package unnamed;

public final class TimedValue {

    public final Payload value;
    public final long startTime;
    public final long endTime;

    public TimedValue(Payload value, long startTime, long endTime) {
        this.value = value;
        this.startTime = startTime;
        this.endTime = endTime;
    }

}

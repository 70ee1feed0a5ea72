/*
 * Immutable value made of the stationary start, end, waypoint and discard messages, copied from
 * the four slots of a RequestDispatcher. equals compares the four fields in order with null-aware
 * checks, and hashCode mixes them in the same order so equal values hash alike.
 */
package unnamed;

public final class StationaryEventProperty implements ValueObject {
    public static final MessageCodec DEFAULT_FACTORY;
    public final StationaryStart stationaryStart;
    public final StationaryEnd stationaryEnd;
    public final Waypoint waypoint;
    public final ScheduleMessage stationaryDiscard;

    public StationaryEventProperty(final RequestDispatcher requestDispatcher) {
        // The pending, inFlight, readyQueue and queue slots are cast to the four message types. A
        // slot holding another type throws ClassCastException here, and null slots stay null.
        this.stationaryStart = (StationaryStart) requestDispatcher.pending;
        this.stationaryEnd = (StationaryEnd) requestDispatcher.inFlight;
        this.waypoint = (Waypoint) requestDispatcher.readyQueue;
        this.stationaryDiscard = (ScheduleMessage) requestDispatcher.queue;
    }

    static {
        // DEFAULT_FACTORY is created once, with argument 1.
        DEFAULT_FACTORY = new MessageCodec(1);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof StationaryEventProperty)) {
            return false;
        }
        final StationaryEventProperty value = (StationaryEventProperty)o;
        // The labelled block lets a stationaryStart mismatch skip the other three checks and reach
        // return false.
        Label_0093: {
            if (this.stationaryStart != value.stationaryStart) {
                if (this.stationaryStart == null) {
                    break Label_0093;
                }
                if (!this.stationaryStart.equals(value.stationaryStart)) {
                    break Label_0093;
                }
            }
            if (this.stationaryEnd == value.stationaryEnd || (this.stationaryEnd != null && this.stationaryEnd.equals(value.stationaryEnd))) {
                if (this.waypoint == value.waypoint || (this.waypoint != null && this.waypoint.equals(value.waypoint))) {
                    // stationaryDiscard matches when both references are the same, including both
                    // null, or when it is non-null and equal.
                    if (this.stationaryDiscard == value.stationaryDiscard) {
                        return true;
                    }
                    if (this.stationaryDiscard != null && this.stationaryDiscard.equals(value.stationaryDiscard)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // n holds the stationaryDiscard hash and stays 0 when that field is null.
        int n = 0;
        final int n2 = ((this.stationaryStart == null) ? 0 : this.stationaryStart.hashCode()) ^ 0x1000193;
        int hashCode;
        if (this.stationaryEnd == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.stationaryEnd.hashCode();
        }
        // Each step XORs a field hash, 0 for null, into the running value and multiplies by
        // -2128831035. The first hash is XORed with 0x1000193 beforehand, the same scheme
        // AccelerationElement uses.
        final int n3 = (n2 * -2128831035 ^ hashCode) * -2128831035;
        int hashCode2;
        if (this.waypoint == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = this.waypoint.hashCode();
        }
        final int n4 = (n3 ^ hashCode2) * -2128831035;
        if (this.stationaryDiscard != null) {
            n = this.stationaryDiscard.hashCode();
        }
        return (n ^ n4) * -2128831035;
    }

    @Override
    public final String toString() {
        // The labels use snake_case names rather than the Java field names.
        return "StationaryEventProperty{stationary_start=" + this.stationaryStart + ", stationary_end=" + this.stationaryEnd + ", waypoint=" + this.waypoint + ", stationary_discard=" + this.stationaryDiscard + "}";
    }
}

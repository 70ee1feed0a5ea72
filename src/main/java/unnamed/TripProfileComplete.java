/*
 * Value object holding a trip id with start and end times, copied and cast from the matching
 * TripProfileBuilder fields. equals, hashCode and toString all cover the same three fields.
 * FACTORY is a single MessageCodec shared by every instance.
 */
package unnamed;

public final class TripProfileComplete implements ValueObject {
    public static final MessageCodec FACTORY = new MessageCodec(9);
    public final Long endTime;
    public final Long startTime;
    public final String tripId;

    public TripProfileComplete(TripProfileBuilder builder) {
        // Builder values are cast here, so one of the wrong type throws ClassCastException; null
        // values are copied as null.
        this.tripId = (String) builder.tripId;
        this.startTime = (Long) builder.startTime;
        this.endTime = (Long) builder.endTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || !(o instanceof TripProfileComplete)) {
            return false;
        }
        TripProfileComplete tripProfileComplete = (TripProfileComplete) o;
        // Each field matches when the references are identical (including both null) or when
        // equals on this object's field agrees. This object's fields must therefore be non-null
        // unless the other's are the same reference.
        if (this.tripId == tripProfileComplete.tripId || this.tripId.equals(tripProfileComplete.tripId)) {
            if (this.startTime == tripProfileComplete.startTime || this.startTime.equals(tripProfileComplete.startTime)) {
                if (this.endTime == tripProfileComplete.endTime || this.endTime.equals(tripProfileComplete.endTime)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the id hash XOR 16777619, multiplies by -2128831035, then for each time XORs
        // in its hash and multiplies by the same constant again.
        return (((((this.tripId.hashCode() ^ 16777619) * (-2128831035)) ^ this.startTime.hashCode()) * (-2128831035)) ^ this.endTime.hashCode()) * (-2128831035);
    }

    @Override
    public final String toString() {
        return "TripProfileComplete{trip_id=" + this.tripId + ", start_time=" + this.startTime + ", end_time=" + this.endTime + "}";
    }
}

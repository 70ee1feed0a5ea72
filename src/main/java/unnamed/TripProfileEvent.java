/*
 * Immutable value object for one trip: id, transport segments, start and end times, filled from a
 * TripProfileEventBuilder. equals, hashCode and toString cover the same four fields, with tripId
 * required and the others allowed to be null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TripProfileEvent implements ValueObject {
    public static final SwitchableHandler DEFAULT_SEED = new SwitchableHandler(23);
    public final Long endTime;
    public final Long startTime;
    public final String tripId;
    public final List transportSegments;

    public TripProfileEvent(TripProfileEventBuilder tripProfileEventBuilder) {
        this.tripId = tripProfileEventBuilder.tripId;
        ArrayList arrayList = tripProfileEventBuilder.transportSegments;
        // The segment list is copied and made read-only so later builder changes don't leak in; a
        // null list stays null.
        this.transportSegments = arrayList == null ? null : Collections.unmodifiableList(new ArrayList(arrayList));
        this.startTime = tripProfileEventBuilder.startTime;
        this.endTime = tripProfileEventBuilder.endTime;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof TripProfileEvent)) {
            TripProfileEvent tripProfileEvent = (TripProfileEvent) obj;
            // Each field matches on the same reference or equals; tripId is dereferenced without a
            // null check, so a null id throws when the ids are different references.
            return (this.tripId == tripProfileEvent.tripId || this.tripId.equals(tripProfileEvent.tripId)) && (this.transportSegments == tripProfileEvent.transportSegments || (this.transportSegments != null && this.transportSegments.equals(tripProfileEvent.transportSegments))) && ((this.startTime == tripProfileEvent.startTime || (this.startTime != null && this.startTime.equals(tripProfileEvent.startTime))) && (this.endTime == tripProfileEvent.endTime || (this.endTime != null && this.endTime.equals(tripProfileEvent.endTime))));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed into the running value and multiplied by the same constant,
        // null fields adding 0; tripId is hashed unguarded, so it must be non-null.
        return (((((((this.transportSegments == null ? 0 : this.transportSegments.hashCode()) ^ ((this.tripId.hashCode() ^ 16777619) * (-2128831035))) * (-2128831035)) ^ (this.startTime == null ? 0 : this.startTime.hashCode())) * (-2128831035)) ^ (this.endTime != null ? this.endTime.hashCode() : 0)) * (-2128831035));
    }

    @Override
    public String toString() {
        return "TripProfileEvent{trip_id=" + this.tripId + ", transport_segment=" + this.transportSegments + ", start_time=" + this.startTime + ", end_time=" + this.endTime + "}";
    }
}

/*
 * Immutable trip record holding an id, transport segments and start and end times, copied from a
 * TripProfileEventBuilder, with a shared ProtoAdapter2 built with 9 as its ADAPTER. Its equality,
 * hashing and string form cover all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TripProfile implements ValueObject {
    public static final ProtoAdapter2 ADAPTER = new ProtoAdapter2(9);
    public final Long endTime;
    public final Long startTime;
    public final String tripId;
    public final List transportSegments;

    public TripProfile(TripProfileEventBuilder builder) {
        this.tripId = builder.tripId;
        ArrayList segments = builder.transportSegments;
        // Collections.unmodifiableList wraps the builder's list without copying it, so later
        // changes to that list show through. A null list stays null.
        this.transportSegments = segments == null ? null : Collections.unmodifiableList(segments);
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TripProfile)) {
            return false;
        }
        TripProfile tripProfile = (TripProfile) obj;
        String str = this.tripId;
        String str2 = tripProfile.tripId;
        // tripId is checked by reference first and then with equals, so it is expected to be
        // non-null. The other three fields allow null, and two nulls count as equal.
        if ((str != str2 && !str.equals(str2)) || ((this.transportSegments != tripProfile.transportSegments && (this.transportSegments == null || !this.transportSegments.equals(tripProfile.transportSegments))) || ((this.startTime != tripProfile.startTime && (this.startTime == null || !this.startTime.equals(tripProfile.startTime))) || (this.endTime != tripProfile.endTime && (this.endTime == null || !this.endTime.equals(tripProfile.endTime)))))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed into a running value that is then multiplied by the same
        // constant, so field order changes the result. Null fields contribute 0.
        int hashCode = (this.tripId.hashCode() ^ 16777619) * -2128831035;
        List list = this.transportSegments;
        hashCode = (hashCode ^ (list == null ? 0 : list.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.startTime == null ? 0 : this.startTime.hashCode())) * -2128831035;
        return (hashCode ^ (this.endTime == null ? 0 : this.endTime.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "TripProfile{trip_id=" + this.tripId + ", transport_segment=" + this.transportSegments + ", start_time=" + this.startTime + ", end_time=" + this.endTime + "}";
    }
}

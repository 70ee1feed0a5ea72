/*
 * Immutable value that records how a trip ended: stop time, closing trigger, close reason and stop
 * cause, all copied from a builder. equals checks the fields in the same order that hashCode mixes
 * them. hashCode XORs each field's hash into the running value and multiplies by a fixed constant,
 * so field order affects the result. toString prints all four fields inside TripEnd{...}.
 */
package unnamed;

import com.dortelor.core.model.thrift.DetectionTrigger;

public final class TripEndKey implements ValueObject {
    public static final DetectionEventAdapter SCHEMA = new DetectionEventAdapter();
    public final Long stopTime;
    public final DetectionTrigger closeTrigger;
    public final Byte closeReason;
    public final Byte tripStopCause;

    public TripEndKey(TripEndKeyBuilder builder) {
         this.stopTime = builder.stopTime;
         this.closeTrigger = builder.closeTrigger;
         this.closeReason = builder.closeReason;
         this.tripStopCause = builder.tripStopCause;
     }

    @Override
    public final boolean equals(Object obj) {
         if (this == obj) {
             return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TripEndKey)) {
            return false;
        }
        TripEndKey other = (TripEndKey) obj;

        // When the references differ, this object's own field is dereferenced, so stopTime and
        // closeTrigger must be non-null here and in hashCode.
        if (this.stopTime != other.stopTime && !this.stopTime.equals(other.stopTime)) {
             return false;
        }
        if (this.closeTrigger != other.closeTrigger && !this.closeTrigger.equals(other.closeTrigger)) {
             return false;
        }
        // closeReason may be null: two nulls count as equal, and null against a value counts as
        // unequal.
        if (this.closeReason != other.closeReason && (this.closeReason == null || !this.closeReason.equals(other.closeReason))) {
             return false;
        }
        // Identical references, including both being null, finish the comparison as equal without
        // calling equals.
        if (this.tripStopCause == other.tripStopCause) {
            return true;
        }
        if (this.tripStopCause == null || !this.tripStopCause.equals(other.tripStopCause)) {
             return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
         int hash = ((16777619 ^ this.stopTime.hashCode()) * -2128831035
                 ^ this.closeTrigger.hashCode()) * -2128831035;
         // A null optional field contributes 0 before the multiply, which matches equals, where
         // two nulls are equal.
         hash = (hash ^ (this.closeReason == null ? 0 : this.closeReason.hashCode())) * -2128831035;
         return (hash ^ (this.tripStopCause == null ? 0 : this.tripStopCause.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
         StringBuilder sb = new StringBuilder();
         sb.append("TripEnd{stop=");
         sb.append(this.stopTime);
         sb.append(", trip_close_trigger=");
         sb.append(this.closeTrigger);
         sb.append(", close_reason=");
         sb.append(this.closeReason);
         sb.append(", trip_stop_cause=");
         sb.append(this.tripStopCause);
         sb.append("}");
         return sb.toString();
     }
}

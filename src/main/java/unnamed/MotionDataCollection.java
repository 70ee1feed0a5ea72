/*
 * An immutable record of a motion-data window, built from a builder. It holds start and stop
 * times, a motion activity list and a pedometer range. It offers field-wise equality, a
 * multiply-and-xor hash and a readable toString, and ADAPTER is a shared ProtoTypeAdapter created
 * with argument 2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MotionDataCollection implements ValueObject {


    public static final ProtoTypeAdapter ADAPTER = new ProtoTypeAdapter(2);
    public final Long startTime;
    public final Long stopTime;

    public final List motionActivities;

    public final RangeExtra pedometer;

    public MotionDataCollection(TripEventDispatcher builder) {
        this.startTime = (Long) builder.startTime;
        this.stopTime = (Long) builder.stopTime;

        ArrayList motions = (ArrayList) builder.motionActivities;
        // unmodifiableList wraps the builder's list without copying it, so later changes to that
        // ArrayList show through; a null list stays null.
        this.motionActivities = motions == null ? null : Collections.unmodifiableList(motions);

        this.pedometer = (RangeExtra) builder.pedometer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof MotionDataCollection)) {
            return false;
        }
        MotionDataCollection other = (MotionDataCollection) obj;

        Long l1 = this.startTime;
        Long l2 = other.startTime;
        // Two nulls or the same object match; otherwise a null other value is rejected, and this
        // value's equals decides.
        if (l1 != l2 && (l2 == null || !l1.equals(l2))) {
            return false;
        }

        Long l3 = this.stopTime;
        Long l4 = other.stopTime;
        if (l3 != l4 && (l4 == null || !l3.equals(l4))) {
            return false;
        }


        List motionsObj = this.motionActivities;
        List motionsOther = other.motionActivities;
        if (motionsObj != motionsOther && (motionsObj == null || !motionsObj.equals(motionsOther))) {
            return false;
        }

        RangeExtra thisPedometer = this.pedometer;
        RangeExtra otherPedometer = other.pedometer;
        // Pedometers match when both references are the same, including both null, or when this
        // one is non-null and equals the other.
        if (thisPedometer == otherPedometer || (thisPedometer != null && thisPedometer.equals(otherPedometer))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step xors in one field's hash and multiplies by -2128831035, wrapping on overflow;
        // the first step also xors with 16777619. startTime and stopTime must be non-null here,
        // while a null list or pedometer contributes 0.
        int hash = (this.startTime.hashCode() ^ 16777619) * -2128831035;
        hash = (hash ^ this.stopTime.hashCode()) * -2128831035;


        List motions = this.motionActivities;
        hash = (hash ^ (motions != null ? motions.hashCode() : 0)) * -2128831035;

        RangeExtra pedometer = this.pedometer;
        int h = 0;
        if (pedometer != null) {
            h = pedometer.hashCode();
        }
        return (hash ^ h) * -2128831035;
    }

    @Override
    public final String toString() {
        return "M7DataCollection{start=" + this.startTime + ", stop=" + this.stopTime + ", motion_activities=" + this.motionActivities + ", pedometer=" + this.pedometer + "}";
    }
}

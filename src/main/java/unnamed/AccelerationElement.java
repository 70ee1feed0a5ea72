/*
 * Immutable acceleration record copied from an AccelerationElementBuilder, with the static FACTORY
 * codec created with argument 0. equals, hashCode and toString each walk the same seven fields in
 * the same order. A new field has to go into all three so that equal objects keep equal hashes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AccelerationElement implements ValueObject {
    public static final ElementCodec FACTORY = new ElementCodec(0);
    public final String category;
    public final Double duration;
    public final String ended;
    public final DurationMessage features;
    public final List peaks;
    public final String start;
    public final String type;

    public AccelerationElement(AccelerationElementBuilder builder) {
        category = builder.category;
        duration = builder.duration;
        ended = builder.ended;
        features = builder.features;
        ArrayList peaks = builder.peaks;
        // Collections.unmodifiableList wraps the builder's list rather than copying it, so later
        // changes to that list show through this view. A null list stays null instead of becoming
        // empty.
        this.peaks = peaks == null ? null : Collections.unmodifiableList(peaks);
        start = builder.start;
        type = builder.type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccelerationElement)) {
            return false;
        }
        AccelerationElement other = (AccelerationElement) o;
        // A field matches when both references are identical, which covers both being null, or
        // when the left one is non-null and equals the right. The first mismatch falls through to
        // return false.
        if (category == other.category || category != null && category.equals(other.category)) {
            if (duration == other.duration || duration != null && duration.equals(other.duration)) {
                if (ended == other.ended || ended != null && ended.equals(other.ended)) {
                    if (features == other.features || features != null && features.equals(other.features)) {
                        if (peaks == other.peaks || peaks != null && peaks.equals(other.peaks)) {
                            if (start == other.start || start != null && start.equals(other.start)) {
                                if (type == other.type || type != null && type.equals(other.type)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The first field's hash is XORed with 0x1000193 and then multiplied by -2128831035. Each
        // later field is XORed into the running value and multiplied by the same constant, and a
        // null field counts as 0.
        int h = ((category == null ? 0 : category.hashCode()) ^ 0x1000193) * -2128831035;
        h = (h ^ (duration == null ? 0 : duration.hashCode())) * -2128831035;
        h = (h ^ (ended == null ? 0 : ended.hashCode())) * -2128831035;
        h = (h ^ (features == null ? 0 : features.hashCode())) * -2128831035;
        h = (h ^ (peaks == null ? 0 : peaks.hashCode())) * -2128831035;
        h = (h ^ (start == null ? 0 : start.hashCode())) * -2128831035;
        return ((type != null ? type.hashCode() : 0) ^ h) * -2128831035;
    }

    @Override
    public final String toString() {
        return StringUtils2.appendLast(new StringBuilder("AccelerationElement{category=").append(category).append(", duration=").append(duration)
                .append(", ended=").append(ended).append(", features=").append(features).append(", peaks=").append(peaks)
                .append(", start=").append(start).append(", type="), type, "}");
    }
}

/*
 * Immutable record of one peak, copied field by field from a PeakElementBuilder, with null-aware
 * value equality over all seven fields and a matching hash and text form.
 */
package unnamed;

public final class PeakElement implements ValueObject {
    public final Double duration;
    public static final EventAdapter sentinel = new EventAdapter(8);
    public final String ended;
    public final Double integral;
    public final Boolean isPositive;
    public final Double max;
    public final String start;
    public final Double angle;

    public PeakElement(PeakElementBuilder builder) {
        // Fields are copied exactly as the builder holds them, and none is checked, so any of them
        // may be null.
        this.duration = builder.duration;
        this.ended = builder.ended;
        this.integral = builder.integral;
        this.isPositive = builder.isPositive;
        this.max = builder.max;
        this.start = builder.start;
        this.angle = builder.angle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (!(other instanceof PeakElement)) {
            return false;
        } else {
            PeakElement typed = (PeakElement)other;
            // A field matches when both references are the same, which covers both being null, or
            // when equals agrees; the first mismatch returns false, and later fields are not
            // compared.
            if (this.duration != typed.duration && (null == this.duration || !this.duration.equals(typed.duration))) {
                return false;
            } else if (this.ended != typed.ended && (null == this.ended || !this.ended.equals(typed.ended))) {
                return false;
            } else if (this.integral != typed.integral && (null == this.integral || !this.integral.equals(typed.integral))) {
                return false;
            } else if (this.isPositive != typed.isPositive && (null == this.isPositive || !this.isPositive.equals(typed.isPositive))) {
                return false;
            } else if (this.max != typed.max && (null == this.max || !this.max.equals(typed.max))) {
                return false;
            } else if (this.start != typed.start && (null == this.start || !this.start.equals(typed.start))) {
                return false;
            } else {
                // The result for the last field is returned directly instead of passing through
                // another false branch.
                return this.angle == typed.angle || null != this.angle && this.angle.equals(typed.angle);
            }
        }
    }

    public int hashCode() {
        // Starts from 16777619; for each field in declaration order, XORs in its hash (0 for
        // null), then multiplies by -2128831035, with int overflow wrapping around.
        int hashCode = 16777619;
        // For example, a null duration XORs in 0, so the value stays 16777619 until the first
        // multiply.
        hashCode ^= null == this.duration ? 0 : this.duration.hashCode();
        hashCode *= -2128831035;
        hashCode ^= null == this.ended ? 0 : this.ended.hashCode();
        hashCode *= -2128831035;
        hashCode ^= null == this.integral ? 0 : this.integral.hashCode();
        hashCode *= -2128831035;
        hashCode ^= null == this.isPositive ? 0 : this.isPositive.hashCode();
        hashCode *= -2128831035;
        hashCode ^= null == this.max ? 0 : this.max.hashCode();
        hashCode *= -2128831035;
        hashCode ^= null == this.start ? 0 : this.start.hashCode();
        hashCode *= -2128831035;
        // Equal elements always get equal hashes, because every field that equals compares feeds
        // in here through its own hashCode.
        return (hashCode ^ (null == this.angle ? 0 : this.angle.hashCode())) * -2128831035;
    }

    public String toString() {
        // The isPositive field is printed under the key is_positive.
        return "PeakElement{duration=" + this.duration + ", ended=" + this.ended + ", integral=" + this.integral + ", is_positive=" + this.isPositive + ", max=" + this.max + ", start=" + this.start + ", angle=" + this.angle + "}";
    }
}

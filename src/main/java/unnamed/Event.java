/*
 * Immutable point with float coordinates, equal only when both coordinates match with `==`.
 */
package unnamed;

public class Event {
    public final float x;
    public final float y;

    public Event(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Delegates to ZXing's `MathUtils.distance` with the two coordinate pairs.
     */
    public static float distance(Event a, Event b) {
        return com.google.zxing.common.detector.MathUtils.distance(a.x, a.y, b.x, b.y);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Event) {
            Event event = (Event) other;
            return this.x == event.x && this.y == event.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 × bits(x) + bits(y), so swapped points such as (1,2) and (2,1) normally hash
        // apart.
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "(" + this.x + "," + this.y + ")";
    }
}

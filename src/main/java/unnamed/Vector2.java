/*
 * Mutable pair of floats with value equality through Float.compare, so NaN equals NaN while 0.0f
 * and -0.0f differ. The hash is 31 * hash(x) + hash(y).
 */
package unnamed;

public final class Vector2 {

    /**
     * Both fields are public and mutable, so changing one changes the hash of an object already
     * stored in a hash-based collection.
     */
    public float x;

    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vector2)) {
            return false;
        }
        Vector2 other = (Vector2) obj;
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(this.y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + ((Float.hashCode(this.x)) * 31);
    }

    @Override
    public final String toString() {
        return "Vector(x=" + this.x + ", y=" + this.y + ")";
    }
}

/*
 * Value object holding one Byte copied from a builder. Equality, hash code and text form all
 * depend only on that byte.
 */
package unnamed;

public final class LocationPermissions implements ValueObject {
    public final Byte value;

    public LocationPermissions(LocationPermissionsBuilder builder) {
        // The cast throws ClassCastException if the builder's value is not a Byte.
        this.value = (Byte) builder.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof LocationPermissions)) {
            return false;
        }
        LocationPermissions that = (LocationPermissions) other;
        Byte v = this.value;
        Byte v2 = that.value;
        return v == v2 || v.equals(v2);
    }

    @Override
    public final int hashCode() {
        // XORs the byte's hash with a constant and then multiplies, wrapping in int arithmetic, so
        // equal bytes always give equal hashes.
        return (this.value.hashCode() ^ 16777619) * -2128831035;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocationPermissions{value=");
        return StringUtils.joinParts(sb, this.value, "}");
    }
}

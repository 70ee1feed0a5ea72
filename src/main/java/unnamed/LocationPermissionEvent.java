/*
 * Immutable event holding one Byte status taken from a builder, with equality and hashing based on
 * that status alone.
 */
package unnamed;

public final class LocationPermissionEvent implements ValueObject {
    public final Byte status;

    public LocationPermissionEvent(ArrayBuilder builder) {
        // builder.value must hold a Byte, or this cast throws ClassCastException.
        this.status = (Byte) builder.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof LocationPermissionEvent) {
            LocationPermissionEvent locationPermissionEvent = (LocationPermissionEvent) obj;
            Byte b = this.status;
            Byte b2 = locationPermissionEvent.status;
            // The same Byte reference, including both being null, counts as equal without calling
            // equals.
            if (b == b2) {
                return true;
            }
            return b.equals(b2);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Byte.hashCode is the byte value, so status 1 gives 1 ^ 16777619 = 16777618, which is
        // then multiplied with int wraparound.
        return (this.status.hashCode() ^ 16777619) * -2128831035;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocationPermissionEvent{status=");
        return StringUtils.concat(sb, this.status, "}");
    }
}

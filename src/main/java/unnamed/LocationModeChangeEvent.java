/*
 * Immutable value object holding one boxed byte location mode, read from the builder's type field,
 * on which equality, hashing and text form depend.
 */
package unnamed;

public final class LocationModeChangeEvent implements ValueObject {
    public final Byte locationMode;

    public LocationModeChangeEvent(ActivityBuilder builder) {
        this.locationMode = (Byte) builder.type;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other == null) {
            return false;
        } else if(!(other instanceof LocationModeChangeEvent)) {
            return false;
        } else {
            LocationModeChangeEvent that = (LocationModeChangeEvent)other;
            Byte ours = this.locationMode;
            Byte theirs = that.locationMode;
            // The same reference, both null included, counts as equal. Otherwise Byte.equals
            // compares the byte values, which needs this mode to be non-null.
            return ours == theirs || ours.equals(theirs);
        }
    }

    @Override
    public final int hashCode() {
        // Byte.hashCode is the byte value, so mode 1 hashes as (1 XOR 0x1000193) * -2128831035,
        // with int overflow wrapping.
        return (this.locationMode.hashCode() ^ 0x1000193) * -2128831035;
    }

    @Override
    public final String toString() {
        return StringUtils2.appendAndBuild(new StringBuilder("LocationModeChangeEvent{location_mode="), this.locationMode, "}");
    }
}

/*
 * Immutable wrapper around a single Byte value, taken from either of two builder types, with value
 * equality, hashing and a string form.
 */
package unnamed;

public final class PowerMode implements ValueObject {

    public final Byte value;

    public PowerMode(BuddyTripListener buddyPowerModeBuilder) {
        this.value = (Byte) buddyPowerModeBuilder.value;
    }

    public PowerMode(PowerModeBuilder builder) {
        this.value = (Byte) builder.value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof PowerMode)) {
            return false;
        }
        PowerMode buddyPowerMode = (PowerMode) o;
        // The values are equal when both references are the same, which covers both being null, or
        // when Byte.equals agrees.
        return this.value == buddyPowerMode.value || this.value.equals(buddyPowerMode.value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A Byte hashes to its own value. For example, 2 ^ 16777619 gives 16777617, which is then
        // multiplied by -2128831035 with int overflow.
        return (this.value.hashCode() ^ 16777619) * -2128831035;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringUtils.buildString(new StringBuilder("PowerMode{value="), this.value, "}");
    }
}

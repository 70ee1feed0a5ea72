/*
 * Immutable pair of ints with value equality on both fields.
 */
package unnamed;

public class IntPair {
    public final int major;
    public final int minor;

    public IntPair(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntPair) {
            return this.major == ((IntPair) obj).major && this.minor == ((IntPair) obj).minor;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR makes swapped pairs collide: (1,2) and (2,1) both hash to 3, though equals tells
        // them apart.
        return this.major ^ this.minor;
    }

    @Override
    public final String toString() {
        // Formats as major(minor), e.g. 3(1).
        return this.major + "(" + this.minor + ')';
    }
}

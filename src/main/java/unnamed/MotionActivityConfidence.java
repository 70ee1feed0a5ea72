/*
 * Immutable pair of nullable Byte confidence values taken from a RecordBuilder, with null-aware
 * value equality, a multiply-and-XOR hash and a readable toString.
 */
package unnamed;

public final class MotionActivityConfidence implements ValueObject {
    public final Byte iosConfidence;
    public final Byte androidConfidence;


    /**
     * Reads the builder's second and third slots and casts them to Byte. A value of another type
     * there throws ClassCastException, while a null is kept as null.
     */
    public MotionActivityConfidence(RecordBuilder builder) {
        iosConfidence = (Byte) builder.second;
        androidConfidence = (Byte) builder.third;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof MotionActivityConfidence)) {
            return false;
        }
        MotionActivityConfidence o = (MotionActivityConfidence) other;
        // Two fields match when both are null or both are the same object, or when equals says so.
        // Byte compares by value, so two separately boxed equal bytes match.
        if (iosConfidence == o.iosConfidence || (iosConfidence != null && iosConfidence.equals(o.iosConfidence))) {
            if (androidConfidence == o.androidConfidence || (androidConfidence != null && androidConfidence.equals(o.androidConfidence))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 16777619 and, for each field in order, XORs in its hash (0 for null) and then
        // multiplies by -2128831035 with int wraparound. Swapping the two values therefore
        // generally changes the hash.
        int hash = 16777619;
        hash = (hash ^ (iosConfidence == null ? 0 : iosConfidence.hashCode())) * -2128831035;
        hash = (hash ^ (androidConfidence == null ? 0 : androidConfidence.hashCode())) * -2128831035;

        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MotionActivityConfidence{");
        sb.append("ios_confidence=").append(iosConfidence).append(", ");
        sb.append("android_confidence=").append(androidConfidence);
        sb.append("}");

        return sb.toString();
    }
}

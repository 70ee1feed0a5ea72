/*
 * Immutable value that copies five crash fields from a builder and compares, hashes and prints
 * them field by field. Equality and hashing cover the same five fields, each null-aware, so equal
 * instances always produce equal hash codes. The static pool is created once when the class loads.
 */
package unnamed;

public final class CrashElement implements ValueObject {
    public final String category;
    public final String ended;
    public final String start;
    public final Double magnitude;
    public final String type;
    public static final ProtoCodec2 pool = new ProtoCodec2(10);

    public CrashElement(CrashElementBuilder builder) {
        this.category = builder.category;
        this.ended = builder.ended;
        this.start = builder.start;
        this.magnitude = builder.magnitude;
        this.type = builder.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CrashElement)) {
            return false;
        }
        CrashElement other = (CrashElement) obj;
        String category2 = this.category;
        String category3 = other.category;
        // Fields are compared in the order category, ended, start and magnitude, and type last.
        // Each pair matches if both are null or equals() holds. Because magnitude uses
        // Double.equals, NaN equals NaN, but 0.0 and -0.0 are different.
        if ((category2 == category3 || (category2 != null && category2.equals(category3))) && ((this.ended == other.ended || (this.ended != null && this.ended.equals(other.ended))) && ((this.start == other.start || (this.start != null && this.start.equals(other.start))) && (this.magnitude == other.magnitude || (this.magnitude != null && this.magnitude.equals(other.magnitude))))))
            if (this.type == other.type || (this.type != null && this.type.equals(other.type))) {
                return true;
            }
        return false;
    }

    @Override
    public final int hashCode() {
        // The type field uses i as its hash when it is null, so every null field adds 0, as the
        // other fields do.
        int i = 0;
        // The hash starts from 16777619. For each field in declaration order, it XORs in that
        // field's hash (0 for null) and then multiplies by -2128831035, letting int overflow wrap.
        // Field order therefore changes the result, and it must match the order used in equals.
        return (((((((((16777619 ^ (this.category == null ? 0 : this.category.hashCode())) * (-2128831035)) ^ (this.ended == null ? 0 : this.ended.hashCode())) * (-2128831035)) ^ (this.start == null ? 0 : this.start.hashCode())) * (-2128831035)) ^ (this.magnitude == null ? 0 : this.magnitude.hashCode())) * (-2128831035)) ^ (this.type != null ? this.type.hashCode() : i)) * -2128831035;
    }

    @Override
    public final String toString() {
        return "CrashElement{category=" + this.category + ", ended=" + this.ended + ", start=" + this.start + ", magnitude=" + this.magnitude + ", type=" + this.type + "}";
    }
}

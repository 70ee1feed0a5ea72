/*
 * Immutable value holding five crash element fields (category, duration, ended, start and type)
 * copied from a CrashElementBuilder at construction. equals and hashCode both cover exactly these
 * five fields with null-safe checks, so two instances with equal field values behave as the same
 * key in hash-based collections. toString lists the fields in the same order.
 */
package unnamed;

public final class CrashElementData implements ValueObject {
    public static final ProtoAdapter FACTORY = new ProtoAdapter(2);
    public final String category;
    public final Double duration;
    public final String ended;
    public final String start;
    public final String type;

    /**
     * Copies each field reference from the builder once, so later changes to the builder's fields
     * do not reach this object; a null builder throws NullPointerException.
     */
    public CrashElementData(CrashElementBuilder anomalyElementBuilder) {
        this.category = anomalyElementBuilder.category;
        this.duration = anomalyElementBuilder.duration;
        this.ended = anomalyElementBuilder.ended;
        this.start = anomalyElementBuilder.start;
        this.type = anomalyElementBuilder.type;
    }

    @Override
    public final boolean equals(Object obj) {
        Double duration;
        Double otherDuration;
        String start;
        String otherStart;
        // Each field matches when both sides hold the same reference, including both null, or when
        // equals holds. For example, category null on both sides passes, but null on only one side
        // returns false.
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CrashElementData)) {
            return false;
        }
        CrashElementData other = (CrashElementData) obj;
        String category = this.category;
        String otherCategory = other.category;
        if ((category != otherCategory && (category == null || !category.equals(otherCategory))) || ((duration = this.duration) != (otherDuration = other.duration) && (duration == null || !duration.equals(otherDuration)))) {
            return false;
        }
        String ended = this.ended;
        String otherEnded = other.ended;
        if ((ended != otherEnded && (ended == null || !ended.equals(otherEnded))) || ((start = this.start) != (otherStart = other.start) && (start == null || !start.equals(otherStart)))) {
            return false;
        }
        String type = this.type;
        String otherType = other.type;
        return (type == otherType || (type != null && type.equals(otherType)));
    }

    @Override
    public final int hashCode() {
        String category = this.category;
        // Each step XORs the running value with the next field's hash (0 for null) and multiplies
        // by -2128831035, letting int overflow wrap; the category step starts from 16777619.
        // Fields are folded in a fixed order, so swapping the values of start and ended generally
        // changes the hash.
        int hash = ((((category == null ? 0 : category.hashCode()) ^ 16777619) * (-2128831035)) ^ (this.duration == null ? 0 : this.duration.hashCode())) * (-2128831035);
        String ended = this.ended;
        int hash2 = (hash ^ (ended == null ? 0 : ended.hashCode())) * (-2128831035);
        String start = this.start;
        int hash3 = (hash2 ^ (start == null ? 0 : start.hashCode())) * (-2128831035);
        String type = this.type;
        return ((type != null ? type.hashCode() : 0) ^ hash3) * (-2128831035);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnomalyElement{category=");
        sb.append(this.category);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", ended=");
        sb.append(this.ended);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", type=");
        return StringUtils2.appendAndBuild(sb, this.type, "}");
    }
}

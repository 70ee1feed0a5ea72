/*
 * Immutable pair of nullable Boolean settings copied from a RecordBuilder, with value equality, a
 * hash over both fields and a readable toString.
 */
package unnamed;

public final class TransportInfoConfig implements ValueObject {
    public final Boolean includeTags;

    public final Boolean omitLocationData;

    public TransportInfoConfig(RecordBuilder s) {
        // The builder's two values are cast to Boolean, so a value of any other type fails here
        // with ClassCastException.
        this.includeTags = (Boolean) s.firstValue;
        this.omitLocationData = (Boolean) s.secondValue;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (object instanceof TransportInfoConfig) {
            TransportInfoConfig other = (TransportInfoConfig) object;
            Boolean mine = this.includeTags;
            Boolean theirs = other.includeTags;
            // A field matches when both are null or both are equal, so two configs with both
            // fields null are equal.
            if (mine == theirs || mine != null && mine.equals(theirs)) {
                mine = this.omitLocationData;
                theirs = other.omitLocationData;
                return mine == theirs || mine != null && mine.equals(theirs);
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Boolean include = this.includeTags;
        // Each field is hashed as 0 when null, XORed into the running value and multiplied by the
        // same constant, with int overflow wrapping; includeTags is mixed in first.
        int i = ((include == null ? 0 : include.hashCode()) ^ 0x1000193) * -2128831035;
        Boolean omit = this.omitLocationData;
        return ((omit != null ? omit.hashCode() : 0) ^ i) * -2128831035;
    }

    @Override
    public String toString() {
        return "TransportInfoConfig{include_tags=" + this.includeTags + ", omit_location_data=" + this.omitLocationData + "}";
    }
}

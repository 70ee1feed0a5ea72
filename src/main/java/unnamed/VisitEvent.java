/*
 * Value object holding a Byte type and an Integer latitude and longitude taken from an ApiRequest.
 * equals and hashCode both use all three fields, so equal objects hash alike, and toString lists
 * the three fields.
 */
package unnamed;

public final class VisitEvent implements ValueObject {
    public static final RecordFactory factory;

    public final Byte type;
    public final Integer latitude;
    public final Integer longitude;

    /**
     * primary, secondary and tertiary must hold a Byte, an Integer and an Integer; any other type
     * throws ClassCastException.
     */
    public VisitEvent(ApiRequest apiRequest) {
        this.type = (Byte) apiRequest.primary;
        this.latitude = (Integer) apiRequest.secondary;
        this.longitude = (Integer) apiRequest.tertiary;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof VisitEvent)) {
            return false;
        }
        VisitEvent record = (VisitEvent) object;
        Byte b = this.type;
        Byte other = record.type;
        // Each field gets a reference check and then equals; the fields are assumed non-null,
        // since equals and hashCode call methods on them directly.
        if (!(b == other || b.equals(other))) {
            return false;
        }
        Integer i = this.latitude;
        Integer other1 = record.latitude;
        if (!(i == other1 || i.equals(other1))) {
            return false;
        }
        i = this.longitude;
        Integer other2 = record.longitude;
        return i == other2 || i.equals(other2);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the type's hash xored with 0x1000193, then multiplies by
        // -2128831035 and xors in the next field's hash, and ends with a final multiply; integer
        // overflow simply wraps around.
        return (((this.type.hashCode() ^ 0x1000193) * -2128831035 ^ this.latitude.hashCode()) * -2128831035 ^ this.longitude.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "VisitEvent{type=" + this.type + ", latitude=" + this.latitude + ", longitude=" + this.longitude + "}";
    }

    static {
        // Created once, when the class is first loaded.
        factory = new RecordFactory(29);
    }
}

/*
 * Immutable value holding a Byte value, a Detail properties object and a correlation id, copied
 * from a StructFieldsBuilder. equals and hashCode use all three fields, and toString prints them
 * in a Moving{...} form.
 */
package unnamed;

public final class MovingEvent implements ValueObject {
    public static final ProtoSerializer KEY_SERIALIZER = new ProtoSerializer(4);
    public final Byte value;
    public final Detail properties;
    public final String correlationId;

    public MovingEvent(StructFieldsBuilder builder) {
        // These casts throw ClassCastException if the builder holds values of other types.
        this.value = (Byte) builder.value;
        this.properties = (Detail) builder.properties;
        this.correlationId = (String) builder.correlationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof MovingEvent)) {
            return false;
        }
        MovingEvent movingEvent = (MovingEvent) obj;
        // value is compared without a null check, so it must be non-null here and in hashCode;
        // properties and correlationId may be null.
        if (!(this.value == movingEvent.value || this.value.equals(movingEvent.value))) {
            return false;
        }
        if (!(this.properties == movingEvent.properties || this.properties != null && this.properties.equals(movingEvent.properties))) {
            return false;
        }
        return this.correlationId == movingEvent.correlationId || this.correlationId != null && this.correlationId.equals(movingEvent.correlationId);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed in and then multiplied by -2128831035 in turn; a null field
        // adds 0, so equal objects hash alike.
        int i = (this.value.hashCode() ^ 0x1000193) * -2128831035;
        i = (i ^ (this.properties == null ? 0 : this.properties.hashCode())) * -2128831035;
        return (i ^ (this.correlationId == null ? 0 : this.correlationId.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("Moving{value=").append(this.value).append(", properties=").append(this.properties)
                .append(", correlation_id="), this.correlationId, "}");
    }
}

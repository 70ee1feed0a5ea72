/*
 * Value object for a call event, copied from a builder: an event type, a timestamp and an optional
 * protocol. equals and hashCode treat type and timestamp as required and protocol as nullable.
 * toString labels the object CallEvent.
 */
package unnamed;

public final class ShortListMessage implements ValueObject {
    public static final ProtoSerializer DEFAULT_KEY = new ProtoSerializer(8);
    public final Byte callEventType;
    public final Long eventTimestamp;
    public final Byte callProtocol;

    /**
     * Casts each builder value to its field type; a wrong type throws ClassCastException, and
     * nulls pass through.
     */
    public ShortListMessage(ByteMapBuilder builder) {
        this.callEventType = (Byte) builder.callEventType;
        this.eventTimestamp = (Long) builder.eventTimestamp;
        this.callProtocol = (Byte) builder.callProtocol;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ShortListMessage)) {
            return false;
        }
        ShortListMessage other = (ShortListMessage) obj;
        Byte callEventTypeOther = this.callEventType;
        Byte callEventTypeOther2 = other.callEventType;
        // Type and timestamp are assumed non-null. When the references differ, a null here throws
        // NullPointerException instead of returning false.
        if (callEventTypeOther != callEventTypeOther2) {
            if (!callEventTypeOther.equals(callEventTypeOther2)) {
                return false;
            }
        }
        Long eventTimestamp = this.eventTimestamp;
        Long eventTimestampOther = other.eventTimestamp;
        if (eventTimestamp != eventTimestampOther) {
            if (!eventTimestamp.equals(eventTimestampOther)) {
                return false;
            }
        }
        Byte callProtocolOther = this.callProtocol;
        Byte callProtocolOther2 = other.callProtocol;
        if (callProtocolOther != callProtocolOther2) {
            // Only the protocol gets a null check, so two null protocols match and a null against
            // a value fails.
            if (callProtocolOther == null || !callProtocolOther.equals(callProtocolOther2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the odd seed 16777619. Each field is then XORed in and multiplied by the
        // constant, with int overflow wrapping. A null protocol contributes 0, while a null type
        // or timestamp throws NullPointerException.
        int hash = 16777619;
        int hash1 = (hash ^ this.callEventType.hashCode()) * -2128831035;
        Long eventTimestamp = this.eventTimestamp;
        int hash2 = (hash1 ^ eventTimestamp.hashCode()) * -2128831035;
        Byte callProtocol = this.callProtocol;
        return (hash2 ^ (callProtocol != null ? callProtocol.hashCode() : 0)) * -2128831035;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CallEvent{call_event_type=");
        sb.append(this.callEventType);
        sb.append(", timestamp=");
        sb.append(this.eventTimestamp);
        sb.append(", call_protocol=");
        // The timestamp prints under the label timestamp, not event_timestamp.
        return StringUtils.appendAndFinish(sb, this.callProtocol, "}");
    }
}

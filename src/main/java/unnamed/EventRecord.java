/*
 * Immutable pair of an integer event type and a long timestamp. It has value equality on both
 * fields and a hash that mixes them.
 */
package unnamed;

public final class EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(int i, long j) {
        this.eventType = i;
        this.eventTimestamp = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventRecord)) {
            return false;
        }
        EventRecord eventRecord = (EventRecord) obj;
        return this.eventType == eventRecord.eventType && this.eventTimestamp == eventRecord.eventTimestamp;
    }

    @Override
    public final int hashCode() {
        long j = this.eventTimestamp;
        // The timestamp's high and low 32 bits are XORed to fold it into an int, so a timestamp
        // below 2^32 keeps its low bits unchanged. The result is then XORed with the type, which
        // is scrambled by a constant.
        return ((int) ((j >>> 32) ^ j)) ^ ((this.eventType ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventRecord{eventType=");
        sb.append(this.eventType);
        sb.append(", eventTimestamp=");
        return StringUtils.appendWithSuffix(sb, this.eventTimestamp, "}");
    }
}

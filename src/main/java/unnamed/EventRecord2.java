/*
 * An immutable value holding six event fields copied from a TripRecord. Its equals compares field
 * by field, its hashCode mixes the same fields, and toString gives a readable form of them.
 */
package unnamed;

public final class EventRecord2 implements ValueObject {

	public static final SchemaAdapter SIZE_ESTIMATOR = new SchemaAdapter(8);

	public final Long ingestionTime;
	public final Long eventTime;
	public final EventProperty eventProperty;
	public final Integer correlationId;
	public final Long eventId;
	public final Long triggeringEventId;

	/**
	 * Each field reference is copied as is, with no null checks, so a null in the TripRecord stays
	 * null here.
	 */
	public EventRecord2(TripRecord other) {
		this.ingestionTime = other.ingestionTime;
		this.eventTime = other.eventTime;
		this.eventProperty = other.eventProperty;
		this.correlationId = other.correlationId;
		this.eventId = other.eventId;
		this.triggeringEventId = other.triggeringEventId;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		
		if (!(obj instanceof EventRecord2)) {
			return false;
		}
		
		EventRecord2 event = (EventRecord2) obj;
		// Reference equality is tried first, which covers the same boxed Long or two nulls;
		// otherwise equals decides.
		if (this.ingestionTime != event.ingestionTime && !this.ingestionTime.equals(event.ingestionTime)) {
			return false;
		}
		
		if (this.eventTime != event.eventTime && !this.eventTime.equals(event.eventTime)) {
			return false;
		}
		
		if (this.eventProperty != event.eventProperty && !this.eventProperty.equals(event.eventProperty)) {
			return false;
		}
		
		// These last three fields may be null on either side. Two nulls are equal, and a null
		// against a non-null value is unequal.
		if (this.correlationId != event.correlationId && (this.correlationId == null || !this.correlationId.equals(event.correlationId))) {
			return false;
		}
		
		if (this.eventId != event.eventId && (this.eventId == null || !this.eventId.equals(event.eventId))) {
			return false;
		}
		
		if (this.triggeringEventId != event.triggeringEventId && (this.triggeringEventId == null || !this.triggeringEventId.equals(event.triggeringEventId))) {
			return false;
		}
		
		return true;
	}

	@Override
	public final int hashCode() {
		// Starts by XOR-ing the ingestion time's hash with 0x1000193. For each later field it
		// multiplies by -2128831035 and XORs in that field's hash, and it multiplies once more
		// after the last field. The int multiplications wrap on overflow.
		int hash = (((this.ingestionTime.hashCode() ^ 0x1000193) * -2128831035 ^ this.eventTime.hashCode()) * -2128831035
				^ this.eventProperty.hashCode()) * -2128831035;
		// A null optional field contributes 0, which keeps the hash consistent with equals
		// treating two nulls as equal.
		hash = (hash ^ ((this.correlationId == null) ? 0 : this.correlationId.hashCode())) * -2128831035;
		hash = (hash ^ ((this.eventId == null) ? 0 : this.eventId.hashCode())) * -2128831035;
		hash = (hash ^ ((this.triggeringEventId == null) ? 0 : this.triggeringEventId.hashCode())) * -2128831035;
		
		return hash;
	}

	@Override
	public final String toString() {
		// The output looks like Event{ingestion_time=1, event_time=2, ...,
		// triggering_event_id=null}, because StringBuilder.append writes a null field as the text
		// null.
		StringBuilder builder = new StringBuilder("Event{ingestion_time=");
		builder.append(ingestionTime);
		builder.append(", event_time=");
		builder.append(eventTime);
		builder.append(", event_property=");
		builder.append(eventProperty);
		builder.append(", correlation_id=");
		builder.append(correlationId);
		builder.append(", event_id=");
		builder.append(eventId);
		builder.append(", triggering_event_id=");
		builder.append(triggeringEventId);
		builder.append('}');
		
		return builder.toString();
	}
}

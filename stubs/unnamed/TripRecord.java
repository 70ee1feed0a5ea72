// Stand-in for the driving-detection SDK's builder of the Thrift event struct EventRecord2 (filled by SchemaAdapter kind 8).
package unnamed;

public final class TripRecord {
    public Long ingestionTime;
    public Long eventTime;
    public EventProperty eventProperty;
    public Integer correlationId;
    public Long eventId;
    public Long triggeringEventId;

    public EventRecord2 build() {
        return new EventRecord2(this);
    }
}

/*
 * Holds a key, label, timestamp, urgency and ttl, all final. The short constructor sets urgent to
 * false and ttl to 0.
 */
package unnamed;

public final class TimedRecord {
    public final long timestamp, ttl;
    public final String key, label;
    public final boolean urgent;
    /**
     * The only mutable field; it starts false and is changed only by outside code.
     */
    public boolean sent;

    public TimedRecord(String key, String label, long timestamp) {
        this(key, label, timestamp, false, 0);
    }

    public TimedRecord(String key, String label, long timestamp, boolean urgent, long ttl) {
        this.key = key;
        this.label = label;
        this.timestamp = timestamp;
        this.sent = false;
        this.urgent = urgent;
        this.ttl = ttl;
    }
}

/*
 * Holds a report event's timestamp, type string, app, device and optional log and rollouts parts
 * in final fields. Equals, hashCode and toString cover all six, and toBuilder copies them into a
 * ReportEventBuilder.
 */
package unnamed;

public final class ReportEventImpl extends ReportEvent {

    public final long timestamp;
    public final String eventType;
    public final EventApp app;
    public final EventDevice device;
    public final EventLog log;
    public final EventRollouts rollouts;

    public ReportEventImpl(long timestamp, String eventType, EventApp app, EventDevice device, EventLog log, EventRollouts rollouts) {
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReportEvent) {
            // Any ReportEvent is cast to ReportEventImpl to read its fields. The type, app and
            // device are compared directly and must be non-null, while for log and rollouts two
            // nulls count as equal.
            ReportEventImpl other = (ReportEventImpl) ((ReportEvent) obj);
            if (this.timestamp == other.timestamp && this.eventType.equals(other.eventType) && this.app.equals(other.app) && this.device.equals(other.device)) {
                EventLog ownLog = this.log;
                if (ownLog == null ? other.log == null : ownLog.equals(other.log)) {
                    EventRollouts ownRollouts = this.rollouts;
                    EventRollouts otherRollouts = other.rollouts;
                    if (ownRollouts == null ? otherRollouts == null : ownRollouts.equals(otherRollouts)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long time = this.timestamp;
        int deviceHash = this.device.hashCode();
        int appHash = this.app.hashCode();
        int typeHash = this.eventType.hashCode();
        EventLog ownLog = this.log;
        int logHash = ownLog == null ? 0 : ownLog.hashCode();
        EventRollouts ownRollouts = this.rollouts;
        // Folds in the timestamp, type, app, device, log and rollouts in that order. Each step
        // multiplies by 1000003 and XORs in the next hash. The long timestamp is reduced to an int
        // by XORing its high and low halves, and a null log or rollouts contributes 0.
        return ((((((((((((int) (time ^ (time >>> 32))) ^ 1000003) * 1000003) ^ typeHash) * 1000003) ^ appHash) * 1000003) ^ deviceHash) * 1000003) ^ logHash) * 1000003) ^ (ownRollouts != null ? ownRollouts.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Event{timestamp=" + this.timestamp + ", type=" + this.eventType + ", app=" + this.app + ", device=" + this.device + ", log=" + this.log + ", rollouts=" + this.rollouts + "}";
    }

    /**
     * The builder gets the same references, not copies, and its setBits is set to 1.
     */
    public final ReportEventBuilder toBuilder() {
        ReportEventBuilder builder = new ReportEventBuilder();
        builder.timestamp = this.timestamp;
        builder.type = this.eventType;
        builder.app = this.app;
        builder.device = this.device;
        builder.log = this.log;
        builder.rollouts = this.rollouts;
        builder.setBits = 1;
        return builder;
    }
}

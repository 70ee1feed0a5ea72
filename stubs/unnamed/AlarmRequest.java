// Stand-in for the driving-detection SDK's alarm request: the id an alarm is set under and the time it goes off (ms since the epoch).
package unnamed;

public final class AlarmRequest {
    public final String id;
    public final long triggerAt;

    public AlarmRequest(String id, long triggerAt) {
        this.id = id;
        this.triggerAt = triggerAt;
    }
}

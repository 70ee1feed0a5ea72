package unnamed;

import java.util.HashMap;

public final class TimeCountRecorder implements EventHandler {

    public final RecordKey source;
    public final int count;
    public final long durationMs;

    public TimeCountRecorder(RecordKey source, int count, long durationMs, long start) {
        this.source = source;
        this.count = count;
        this.durationMs = durationMs;
    }

    @Override
    public final void invoke(Object event) {
        Snapshot snapshot = (Snapshot) event;
        RecordKey source = this.source;
        // With no periodKey, nothing is recorded.
        if (source.periodKey != null) {
            String key = snapshot.keyResolver.resolveKey(source.scope, source.periodKey);
            HashMap durationTotals = snapshot.durationTotals;
            Long previousDuration = (Long) durationTotals.get(key);
            HashMap countTotals = snapshot.countTotals;
            Long previousCount = (Long) countTotals.get(key);
            durationTotals.put(key, (previousDuration == null ? 0L : previousDuration.longValue()) + this.durationMs);
            countTotals.put(key, (previousCount != null ? previousCount.longValue() : 0L) + this.count);
        }
    }
}

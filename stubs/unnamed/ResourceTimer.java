// Stand-in for the driving-detection SDK's per-resource timer of UsageLogger: the pending operations' start times and the resource's first start.
package unnamed;

import java.util.Map;

public final class ResourceTimer {
    public Map<String, Long> entries;
    public long startTime;

    /** The operation's duration and the time since the resource's first pending start; -1 when the operation was not started. */
    public long[] computeDurations(long currentTimeMs, String operationName) {
        Long start = entries.remove(operationName);
        if (start == null) {
            return new long[]{-1, -1};
        }
        return new long[]{currentTimeMs - start, currentTimeMs - startTime};
    }
}

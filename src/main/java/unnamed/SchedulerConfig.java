/*
 * A retry-delay policy with one ConfigValue per Priority. computeDelay grows the delay with each
 * attempt, keeps it at least as long as the elapsed time, and caps it at the priority's
 * maxAllowedDelay. equals, hashCode and toString cover both the clock and the map.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

public final class SchedulerConfig {

    public final Clock clock;
    public final HashMap<Priority, ConfigValue> values;

    public SchedulerConfig(Clock clock, HashMap<Priority, ConfigValue> values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * Example: delta=1000, attemptNumber=2 gives i=1 and j=1000, log(10000)/log(1000)≈1.333, and
     * pos=3000, so the result is about 4000 before the clamps. For attempt 1, j*i is 0, so the log
     * ratio is -0.0 and max picks 1.0, giving just delta. The priority must be in the map, or
     * configValue is null and this throws.
     */
    public final long computeDelay(Priority priority, long now, int attemptNumber) {
        // This difference is used as a lower bound on the returned delay.
        long elapsedTime = now - this.clock.getTime();
        ConfigValue configValue = this.values.get(priority);
        long delta = configValue.delta;

        int i = attemptNumber - 1;
        long j = delta > 1 ? delta : 2;
        double calculatedNumber = Math.max(1.0d, Math.log(10000.0d) / Math.log(j * i));
        double pos = delta * Math.pow(3.0d, i);

        return Math.min(Math.max((long) (pos * calculatedNumber), elapsedTime), configValue.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig jobPolicy = (SchedulerConfig) obj;
        return this.clock.equals(jobPolicy.clock) && this.values.equals(jobPolicy.values);
    }

    @Override
    public final int hashCode() {
        return ((((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode()));
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }

}

/*
 * Value type for a fixed duration of 1 second. Every instance equals every other instance, all
 * share one hash built from TimeUnit.SECONDS and 1, and all print as Emitter(duration=1,
 * timeUnit=SECONDS).
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class EmitterDuration {

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof EmitterDuration)) {
                return false;
            }
            ((EmitterDuration)o).getClass();
            final TimeUnit timeUnit = TimeUnit.SECONDS;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return TimeUnit.SECONDS.hashCode() + Long.hashCode(1L) * 31;
    }
    
    @Override
    public String toString() {
        return "Emitter(duration=1, timeUnit=" + TimeUnit.SECONDS + ')';
    }
}

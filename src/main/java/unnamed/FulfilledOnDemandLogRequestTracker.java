/*
 * Tracks fulfilled request ids in the injected cache within a thirty-day window. markFulfilled
 * walks the ids from cache.j and reads a time for each through cache.c. It passes every id more
 * than RETENTION_MILLIS older than now to cache.u, then hands the new id and the current time to
 * cache.l. isFulfilled asks cache.t about the id.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.dortelor.sdk.InjectUsing;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@InjectUsing(cacheName = "FulfilledRequestsTracker", componentName = "FulfilledOnDemandLogRequestTracker")
public class FulfilledOnDemandLogRequestTracker {

    static final long RETENTION_MILLIS = TimeUnit.DAYS.toMillis(30L);
    private final com.dortelor.sdk.util.c cache;
    private final Clock clock;

    public FulfilledOnDemandLogRequestTracker(com.dortelor.sdk.util.c cache, Clock clock) {
        this.cache = cache;
        this.clock = clock;
    }

    public final void markFulfilled(String requestId) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList requestIds = cache.j();
        int size = requestIds.size();
        int i = 0;
        while (i < size) {
            String str = (String) requestIds.get(i);
            i++;
            long createdAt = cache.c(0L, str);
            // The comparison is strict. With now at 3,000,000,000 ms and a window of 2,592,000,000
            // ms, a time of 407,999,999 is pruned and 408,000,000 is kept.
            if (currentTimeMillis - RETENTION_MILLIS > createdAt) {
                cache.u(str);
            }
        }
        cache.l(System.currentTimeMillis(), requestId);
    }

    public final boolean isFulfilled(@NonNull String requestId) {
        return cache.t(requestId);
    }
}

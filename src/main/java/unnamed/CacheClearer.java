/*
 * Empties the object cache and resets the shared state's size and entry map inside one
 * synchronized block, so code locking the same object never sees a cleared cache with stale
 * counts.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class CacheClearer implements CacheClearable {
    public final ObjectCache cache;
    public final CacheState cacheState;
    public final Object lock = new Object();

    public CacheClearer(ObjectCache objectCache, CacheState cacheState) {
        this.cache = objectCache;
        this.cacheState = cacheState;
    }

    public final void clearCache() {
        synchronized (this.lock) {
            this.cache.clear();
            CacheState cacheState = this.cacheState;
            cacheState.size = 0;
            ((LinkedHashMap) cacheState.entries).clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}

/*
 * LRU cache of Glide resources, where each entry's size is its resource's reported size. Evicted
 * resources are handed to the engine when one is attached.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public final class LruResourceCache extends LruCacheBase {

    public com.bumptech.glide.load.engine.Engine engine;

    @Override
    public final int getSize(Object item) {
        Resource resource = (Resource) item;
        // A null item counts as size 1, so it still takes up part of the budget.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object item) {
        CacheKey cacheKey = (CacheKey) key;
        Resource resource = (Resource) item;
        // When no engine is set, evicted resources are dropped without notifying anyone.
        if (engine != null && resource != null) {
            engine.onResourceRemoved(resource);
        }
    }

    public LruResourceCache(long size) {
        super(size);
    }
}

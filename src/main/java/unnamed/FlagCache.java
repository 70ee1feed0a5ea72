/*
 * Resolves one flag's value in order: an explicit override, then the default when no context is
 * set, then the cached value on the main thread. On a worker thread it first refreshes the cached
 * value of every flag in ConfigKey.ALL_FLAGS from its loader and then loads its own value
 * directly.
 */
package unnamed;

import java.util.List;

public final class FlagCache {
    /**
     * Shared by all instances, it orders each cachedValue write during a refresh against the
     * main-thread read.
     */
    public static final Object STATIC_LOCK = new Object();
    public final String key;
    public final Object defaultValue;
    public final Object cacheLock = new Object();
    /**
     * Volatile so a value written by a worker thread is visible to the main thread; null means
     * nothing is cached yet and the default is used.
     */
    public volatile Object cachedValue = null;
    public final DefaultsProvider loader;

    public FlagCache(String key, Object defaultValue, DefaultsProvider loader) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.loader = loader;
    }

    public final Object resolveValue(Object override) {
        synchronized (this.cacheLock) {
        }
        if (override != null) {
            return override;
        }
        if (CleverTapUtils.context == null) {
            return this.defaultValue;
        }
        synchronized (STATIC_LOCK) {
            // on the main thread only the cached value is used
            if (ProtoCodec3.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        try {
            // Refreshes every registered flag, not just this one; a loader that throws
            // IllegalStateException stores null, which clears that flag's cache.
            for (FlagCache flagCache : (List<FlagCache>) ConfigKey.ALL_FLAGS) {
                if (ProtoCodec3.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object loaded = null;
                try {
                    DefaultsProvider defaultsProvider = flagCache.loader;
                    if (defaultsProvider != null) {
                        loaded = defaultsProvider.load();
                    }
                } catch (IllegalStateException e) {
                }
                synchronized (STATIC_LOCK) {
                    flagCache.cachedValue = loaded;
                }
            }
        } catch (SecurityException e) {
        }
        // Without a loader, the default is returned even after the refresh.
        if (this.loader == null) {
            return this.defaultValue;
        }
        try {
            return this.loader.load();
        } catch (SecurityException e) {
            return this.defaultValue;
        } catch (IllegalStateException e) {
            return this.defaultValue;
        }
    }
}

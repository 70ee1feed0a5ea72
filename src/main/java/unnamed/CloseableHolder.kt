package unnamed

import java.io.Closeable

/**
 * Holds [AutoCloseable] instances, keyed or not, and closes them once [clear] is called.
 */
abstract class CloseableHolder {
    private val impl: CloseableRegistry? = CloseableRegistry()

    /**
     * Stores [closeable] under [key]. A closeable previously stored under the same key is closed.
     * If the holder is already cleared, [closeable] is closed immediately.
     */
    fun addCloseable(key: String, closeable: AutoCloseable) {
        // Without a registry every add is silently ignored.
        val impl: CloseableRegistry = this.impl ?: return
        // After clear, a new closeable is never stored; it is closed at once.
        if (impl.closed) {
            CloseableRegistry.closeQuietly(closeable)
            return
        }
        // Only the map update holds the lock. The replaced closeable is closed outside it.
        val previous = synchronized(impl.lock) { impl.namedCloseables.put(key, closeable) }
        CloseableRegistry.closeQuietly(previous)
    }

    open fun addCloseable(closeable: AutoCloseable) {
        impl?.register(closeable)
    }

    @Deprecated("Use addCloseable(AutoCloseable)")
    open fun addCloseable(closeable: Closeable) {
        impl?.register(closeable)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : AutoCloseable> getCloseable(key: String): T? {
        val impl: CloseableRegistry = this.impl ?: return null
        return synchronized(impl.lock) { impl.namedCloseables[key] as T? }
    }

    /**
     * Marks the holder as closed, closes every held closeable once and then calls [onCleared].
     */
    internal fun clear() {
        // The closed flag makes the closing step run once, but onCleared runs on every call.
        impl?.takeUnless { it.closed }?.let { impl: CloseableRegistry ->
            impl.closed = true
            synchronized(impl.lock) {
                for (autoCloseable: AutoCloseable in impl.namedCloseables.values) {
                    CloseableRegistry.closeQuietly(autoCloseable)
                }
                for (autoCloseable: AutoCloseable in impl.closeables) {
                    CloseableRegistry.closeQuietly(autoCloseable)
                }
                // Only unkeyed closeables are dropped. Keyed ones stay in the map, so getCloseable
                // still returns them after clear.
                impl.closeables.clear()
            }
        }
        onCleared()
    }

    /**
     * Called at the end of [clear], after the held closeables have been closed.
     */
    open fun onCleared() {}
}

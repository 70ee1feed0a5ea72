/*
 * Collects AutoCloseable objects under a lock until the registry is marked closed. After that,
 * each new registration is closed at once instead of stored.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class CloseableRegistry() {
    val lock = Action2(25)
    val namedCloseables = LinkedHashMap<String, AutoCloseable>()
    val closeables = LinkedHashSet<AutoCloseable>()

    @Volatile
    var closed: Boolean = false

    fun register(closeable: AutoCloseable) {
        // Because closed is volatile, this check sees a flag set on another thread without taking
        // the lock.
        if (closed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) { closeables.add(closeable) }
    }

    companion object {
        fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable != null) {
                // Any exception from the close is rethrown wrapped in a RuntimeException.
                try {
                    MiscUtils.closeQuietly(closeable)
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}

/*
 * Runs one of two actions chosen by type: 18 passes the payload and false to c on the target, and
 * 19 updates the user id. Other types do nothing.
 */
package unnamed

import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Crashlytics steps (library internal: the crash handler call of type 18 and the user id update
 * of type 19), moved out of ContextMessageRunnable.
 */
class CrashlyticsUserIdTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    private fun updateUserId() {
        val eventLogger = target as EventLogger
        val userId = payload as String?
        val metadata = eventLogger.controller.metadata
        val sanitized = AttributeSanitizer.sanitize(1024, userId)
        @Suppress("UNCHECKED_CAST")
        val reference = metadata.userId as AtomicMarkableReference<String?>
        // Compare and set happen under the reference's lock. An id equal to the stored one returns
        // before anything is queued; a changed id sets the mark to true.
        synchronized(reference) {
            val current = reference.getReference()
            if (sanitized == current) {
                return
            }
            reference.set(sanitized, true)
        }
        (metadata.workers as com.google.firebase.crashlytics.internal.concurrency.a).b.a(IndexedTask(metadata, 13))
    }

    override fun run() {
        when (type) {
            18 -> (target as com.google.firebase.crashlytics.internal.common.a).c(payload as String?, false)
            19 -> updateUserId()
        }
    }
}

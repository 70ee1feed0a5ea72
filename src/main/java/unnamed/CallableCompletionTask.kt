package unnamed

import java.util.concurrent.Callable

/**
 * Library task step (runs a Callable and completes its holder with the result or the
 * exception), moved out of ContextMessageRunnable (its default type).
 */
class CallableCompletionTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    override fun run() {
        when (type) {
            else -> {
                // This is the default branch for any type outside 0 to 28. Only Exception is
                // caught and stored on the completion; an Error from call() propagates.
                val callable = target as Callable<*>
                val completionHolder = (payload as ResultHolder).completion as CompletionHolder
                try {
                    completionHolder.setResult(callable.call())
                } catch (e: Exception) {
                    completionHolder.setException(e)
                }
            }
        }
    }
}

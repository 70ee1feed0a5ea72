package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@Suppress("UNCHECKED_CAST")
abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : TaskNodeBase(0L, false) {
    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    open fun onCancellation(cause: CancellationException?) {}

    /**
     * Returns continuation for this dispatched task with the proper result type.
     */
    abstract fun getContinuation(): Continuation<T>

    /**
     * Takes state of the task that is needed to resume the execution.
     */
    abstract fun takeState(): Any?

    /**
     * Extracts original exception from the state.
     */
    open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    open fun <T> getSuccessfulResult(state: Any?): T = state as T

    @OptIn(InternalCoroutinesApi::class)
    final override fun run() {
        try {
            val delegate = getContinuation() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            // Runs the resume with the continuation's context (countOrElement) installed, and
            // restores it afterwards.
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                // resume modes 1 and 2 are the cancellable ones
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) context[Job] else null
                // Only a cancellable mode with an inactive Job resumes with cancellation; an
                // already exceptional state skips this test.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            }
        } catch (e: Throwable) {
            // Any throwable here is a fault in the dispatch machinery, not in user code, so it is
            // reported through the context's exception handler rather than rethrown.
            handleFatalException(e)
        }
    }

    fun handleFatalException(exception: Throwable) {
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception)
        handleCoroutineException(getContinuation().context, reason)
    }
}

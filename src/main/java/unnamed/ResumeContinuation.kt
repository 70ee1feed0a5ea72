/*
 * A scoped coroutine that hands its final state to a waiting continuation. afterCompletion resumes
 * that continuation through its interceptor in cancellable mode, while afterResume resumes it
 * directly. It reports the wrapped continuation as its caller frame and gives no stack trace
 * element of its own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class ResumeContinuation<T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext
) : AbstractCoroutine<T>(
    context,
    true
), CoroutineStackFrame {

    final override val isScopedCoroutine: Boolean
        get() = true

    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun afterCompletion(state: Any?) {
        @Suppress("UNCHECKED_CAST")
        continuation.intercepted().resumeCancellableWith(unwrap(state) as Result<T>)
    }

    override fun afterResume(state: Any?) {
        @Suppress("UNCHECKED_CAST")
        continuation.resumeWith(unwrap(state) as Result<T>)
    }
}

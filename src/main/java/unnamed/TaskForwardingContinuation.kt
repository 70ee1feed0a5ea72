/*
 * Passes a finished task's outcome on to the TaskCompletionSource held in primary, using the try
 * variants so a source that is already complete stays as it is. A task with neither a result nor
 * an exception instead sets the AtomicBoolean in secondary, and may cancel the
 * CancellationTokenSource in tertiary.
 */
package unnamed

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Firebase task forwarding step (library internal: passes a finished task's outcome into a
 * TaskCompletionSource, cancelling once), moved out of SendTask (then kind 12).
 */
class TaskForwardingContinuation : Continuation<Any?, Any?> {

    @JvmField
    val kind: Int
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val tertiary: Any?

    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        this.kind = i; this.primary = o; this.secondary = o1; this.tertiary = o2
    }

    override fun then(task: Task<Any?>): Any? {
        // This branch is reached by a cancelled task. tertiary is cancelled only when getAndSet
        // finds the flag already true before this call.
        if (task.isSuccessful) {
            (primary as TaskCompletionSource<Any?>).trySetResult(task.result)
        } else if (task.exception != null) {
            (primary as TaskCompletionSource<Any?>).trySetException(task.exception!!)
        } else if ((secondary as AtomicBoolean).getAndSet(true)) {
            (tertiary as CancellationTokenSource).cancel()
        }
        // The outcome reaches the chain only through primary; what is returned is an already
        // finished null task.
        return Tasks.forResult<Any?>(null)
    }
}

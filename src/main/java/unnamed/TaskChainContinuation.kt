package unnamed

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * A task continuation that chains to the task the [captured] supplier returns.
 */
class TaskChainContinuation(val captured: Any?) : Continuation<Any?, Any?> {
    /**
     * The finished task's result is ignored. The chain continues with the task that the supplier
     * returns.
     */
    override fun then(task: Task<Any?>): Any? {
        return (captured as TaskSupplier).call() as Task<*>
    }
}

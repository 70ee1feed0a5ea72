package unnamed

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Firebase task step (library internal: a success continuation that answers with a fixed,
 * already complete result), moved out of DialogCallback.
 */
class TaskResultContinuation(val target: Any, val kind: Int) : SuccessContinuation<ContinuationInput, ContinuationOutput> {

    override fun then(task: ContinuationInput?): Task<ContinuationOutput> {
        // The input is ignored. The result is the target itself, already complete.
        return Tasks.forResult(target as ContinuationOutput)
    }
}

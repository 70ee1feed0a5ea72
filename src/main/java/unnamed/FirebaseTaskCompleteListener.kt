/*
 * Acts on a task's completion by kind, whatever the task's outcome: kind 15 passes the target
 * Intent to gj5.a, kind 16 calls trySetResult(null) on the target's b, and any other kind cancels
 * the target ScheduledFuture.
 */
package unnamed

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.ScheduledFuture

/**
 * Library task-completion callbacks moved out of CallbackDispatcher4 (its onComplete() kinds 15, 16 and default).
 */
class FirebaseTaskCompleteListener(val target: Any?, val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {

            15 -> gj5.a(target as Intent)


            16 -> {
                (target as zl5).b.trySetResult(null)
            }

            else -> {
                val future = target as ScheduledFuture<*>
                // Passing false lets the scheduled work finish if it is already running.
                future.cancel(false)
            }
        }
    }
}

/*
 * For actionType 13 only, runs an EnhancedIntentService's handleIntent on the given Intent and
 * then completes the given TaskCompletionSource with a null result; any other actionType does
 * nothing.
 */
package unnamed

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService

/**
 * Runs EnhancedIntentService.handleIntent and completes its task (Firebase Messaging internal), moved from MultiActionRunnable kind 13.
 */
class FirebaseIntentServiceRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            13 -> {
                val intent = firstArg as Intent
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = secondArg as TaskCompletionSource<Void?>
                val enhancedIntentService = target as EnhancedIntentService
                try {
                    enhancedIntentService.handleIntent(intent)
                } finally {
                    // Because this sits in finally, the task completes even when handleIntent
                    // throws, so waiters are released while the exception still leaves run.
                    taskCompletionSource.setResult(null)
                }
            }
        }
    }
}

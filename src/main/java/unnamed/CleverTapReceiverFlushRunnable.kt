/*
 * Flushes the CleverTap event queue synchronously for the account named in a push's extras, then
 * calls the push receiver with a done message whether the flush ran, was skipped or threw.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapAPI.LogLevel
import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver

/**
 * Flushes the CleverTap queue for a push receiver (CleverTap SDK internal), moved from MultiActionRunnable kind 5.
 */
class CleverTapReceiverFlushRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        // Only kind 5 does any work; any other actionType makes run return at once.
        when (actionType) {
            5 -> {
                // These casts sit outside the try, so wrong argument types throw out of run and
                // the finally never runs.
                val context = firstArg as Context
                val extras = secondArg as Bundle
                val receiver = target as CTFirebaseMessagingReceiver
                try {
                    // The account id falls back to an empty string when the extra is missing; a
                    // null instance skips the flush.
                    val client = CleverTapAPI.getGlobalInstance(context, extras.getString("wzrk_acct_id", ""))
                    if (client != null) {
                        CleverTapTaskRunner.flushQueueSync(client, context, "CTRM#flushQueueSync", "PI_R")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogLevel.DEBUG.intValue()
                } finally {
                    // This sits in finally, so it runs after a failed lookup or flush as well.
                    receiver.a("flush from receiver is done!")
                }
            }
        }
    }
}

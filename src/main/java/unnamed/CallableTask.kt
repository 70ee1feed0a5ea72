/*
 * Runs one of two jobs against a CleverTapAPI instance when an executor calls it, chosen by which
 * constructor built it. The first constructor sets taskType 0, which synchronously flushes the
 * push-notification-viewed event group for the given caller string. The second sets taskType 1,
 * which installs a push callback and hands the notification bundle to the push handler. payload
 * and extras hold different types in each mode, so call casts them back according to taskType.
 * Both jobs return null.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.events.EventGroup
import java.util.concurrent.Callable

class CallableTask : Callable<Any?> {
    val taskType: Int
    val registry: com.clevertap.android.sdk.CleverTapAPI
    val context: Context
    val payload: Any
    val extras: Any

    constructor(registry: com.clevertap.android.sdk.CleverTapAPI, context: Context, caller: String, logTag: String) {
        this.taskType = 0
        this.registry = registry
        this.context = context
        this.payload = caller
        this.extras = logTag
    }

    constructor(registry: com.clevertap.android.sdk.CleverTapAPI, pushCallback: PushCallback, bundle: Bundle, context: Context) {
        this.taskType = 1
        this.registry = registry
        this.payload = pushCallback
        this.extras = bundle
        this.context = context
    }

    override fun call(): Any? {
        when (this.taskType) {
            0 -> {
                val caller = this.payload as String
                try {
                    this.registry.coreState.baseEventQueueManager.flushQueueSync(this.context, EventGroup.PUSH_NOTIFICATION_VIEWED, caller)
                } catch (e: Exception) {
                    val accountId: String = this.registry.coreState.config.accountId
                    AppSupportUtils.logInfoFlag()
                }
                return null
            }
            else -> {
                val pushCallback = this.payload as PushCallback
                val bundle = this.extras as Bundle
                // Holding the push handler's lock keeps the callback assignment and the processing
                // together, so another holder of the same lock cannot swap the callback in
                // between.
                synchronized(this.registry.coreState.pushHandler.lock) {
                    this.registry.coreState.pushHandler.callback = pushCallback
                    if (bundle.containsKey("notificationId")) {
                        this.registry.coreState.pushHandler.processNotification(this.context, bundle, bundle.getInt("notificationId"))
                    } else {
                        // -1000 is passed in place of an id when the bundle carries no
                        // notificationId key.
                        this.registry.coreState.pushHandler.processNotification(this.context, bundle, -1000)
                    }
                }
                return null
            }
        }
    }
}

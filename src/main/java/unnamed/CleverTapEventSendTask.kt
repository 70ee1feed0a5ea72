package unnamed

import android.content.Context
import com.clevertap.android.sdk.events.EventGroup
import org.json.JSONArray

/**
 * CleverTap SDK's queued event send (library internal), moved out of MultiTaskRunnable2 kind 4.
 * Nothing in the app constructs it.
 */
class CleverTapEventSendTask(@JvmField val arg1: Any?, @JvmField val arg2: Any?, @JvmField val arg3: Any?, @JvmField val arg4: Any?) : Runnable {

    override fun run() {
        (arg1 as CleverTapHelper).eventSender.send(arg2 as Context?, arg3 as EventGroup?, arg4 as JSONArray?, null)
    }
}

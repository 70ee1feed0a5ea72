/*
 * Hands a pending call's outcome to an HttpCallback, taking the call from the PendingCallTask in
 * target. An actionType of 7 reports the response in secondArg, or a failure if the call was
 * canceled. An actionType of 8 reports the Throwable in secondArg, and other values do nothing.
 */
package unnamed

import java.io.IOException

/**
 * Delivers an HTTP call result or failure to its callback (okhttp internal), moved from MultiActionRunnable kinds 7 and 8.
 */
class HttpCallbackRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            7 -> {
                val call = (target as PendingCallTask).call as HttpCall
                // Cancellation is checked when run executes, so a call canceled after its response
                // arrived reports an IOException "Canceled" and the response is never delivered.
                val canceled = call.cancellation.isCanceled()
                val callback = firstArg as HttpCallback
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, secondArg as HttpResponse)
                }
            }
            8 -> {
                val call = (target as PendingCallTask).call as HttpCall
                (firstArg as HttpCallback).onFailure(call, secondArg as Throwable)
            }
        }
    }
}

/*
 * Dispatches a failure-log batch in one of two ways chosen by mode: mode 0 runs every listener as
 * a plain function at most once per batch when an App Launched event arrives on the main thread,
 * and any other mode forwards the whole batch to each listener as an EventBatchListener.
 */
package unnamed

import java.util.ArrayList

class EventBatchDispatcher(private val mode: Int) : EventBatchListener {
    val listeners = ArrayList<Any>()

    override fun onEventBatch(batch: FailureLogBatch, isRunningOnMainThread: Boolean) {
        if (mode == 0) {
            val n = batch.items.size
            var i = 0
            while (i < n) {
                val event = batch.getItem(i)
                if (event.optString("evtName", "") == "App Launched" && isRunningOnMainThread) {
                    val iter = listeners.iterator()
                    while (iter.hasNext()) {
                        (iter.next() as () -> Unit).invoke()
                    }
                    break
                }
                i++
            }
            return
        } else {
            // The size is read once, so listeners added while forwarding are not called for this
            // batch.
            val n = listeners.size
            var i = 0
            var listener: EventBatchListener
            while (i < n) {
                listener = listeners[i] as EventBatchListener
                listener.onEventBatch(batch, isRunningOnMainThread)
                i++
            }
            return
        }
    }
}

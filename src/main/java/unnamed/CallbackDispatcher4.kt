/*
 * Runs a callback chosen by kind: as a Runnable with kind 5 it blocks on the Analytics instance's
 * monitor until ready is set, then passes the target response to the registered callback; as a
 * task continuation it counts down the target latch.
 */
package unnamed

import io.reactivex.functions.Action
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

class CallbackDispatcher4(val target: Any?, val kind: Int) : Action, Runnable, Continuation<Any?, Any?> {
    override fun run() {
        when (kind) {
            5 -> {
                val eventData = target as OtoMessageResponse
                val dispatcher = Analytics.instance
                synchronized(dispatcher) {
                    try {
                        // Rechecks ready after each wakeup; another thread must notify this
                        // monitor.
                        while (!dispatcher.ready) {
                            (dispatcher as java.lang.Object).wait()
                        }
                        Analytics.callback?.onReady(dispatcher, eventData)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }
}

/*
 * A runnable that stores a target, an int arg, a payload and an opcode, and on run picks a
 * dispatch routine by opcode. Each routine casts the target and payload to the types it needs.
 * Opcodes 0 and 1 deliver activity results through an ActivityResultRegistry, 2 to 5 call
 * listeners or dispatch targets, and any other value goes to the else branch. If the target or
 * payload does not have the type its opcode expects, the cast throws ClassCastException when run
 * is called, not at construction.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import androidx.activity.result.ActivityResultRegistry
import com.dortelor.sdk.Dortelor
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId

class MultiTaskRunnable4(private val target: Any?, private val arg: Int, private val payload: Any?, private val opcode: Int) : Runnable {

    /**
     * Takes payload before arg and forwards both to the primary constructor in its own order.
     */
    constructor(target: Any?, payload: Any?, arg: Int, opcode: Int) : this(target, arg, payload, opcode)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.opcode) {
            5 -> {
                val holder = this.target as PersonPropertyBuilder
                val viewHolder = holder.value as ConfigHolder
                val pair = this.payload as Pair<*, *>
                // The pair's first item must be a boxed Int and its second a MediaPeriodId, or the
                // casts throw.
                val targetId = pair.first as Int
                val effectCode = pair.second as MediaPeriodId
                (viewHolder.dispatchTarget as DispatchTarget).dispatch(targetId, effectCode, this.arg)
            }

            4 -> {
                // Each entry not marked removed gets onIndex(arg), unless arg is -1, is then
                // marked notified, and has the payload event invoked with its value.
                // CopyOnWriteArraySet iterates over a snapshot, so entries added or removed during
                // the loop do not disturb it.
                for (listenerInfo in this.target as CopyOnWriteArraySet<ListenerEntry>) {
                    if (!listenerInfo.removed) {
                        if (this.arg != -1) {
                            listenerInfo.listener.onIndex(this.arg)
                        }
                        listenerInfo.notified = true
                        (this.payload as ListenerEvent).invoke(listenerInfo.value)
                    }
                }
            }

            3 -> {
                val options = this.target as MediaOptions
                (this.payload as ListenerCallback).onDispatch(options.position, options.request, this.arg)
            }

            2 -> ((this.target as ResultHolder).listener as ResultListener).onResultReceived(this.arg, this.payload as Serializable)
            // For request code arg, delivers result code 0 (RESULT_CANCELED) with an intent that
            // carries the send-intent exception as an extra.
            1 -> {
                (this.target as ActivityResultRegistry).dispatchResult(this.arg, 0, Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (this.payload as IntentSender.SendIntentException)))
            }

            0 -> {
                // The payload's target field is the result value handed to the registry for
                // request code arg.
                val result = (this.payload as CallbackAdapter3).target
                // An arg with no key mapped is dropped without effect; without a registered
                // callback the result is kept until one registers.
                (this.target as ActivityResultRegistry).dispatchResult(this.arg, result)
            }

            else -> {
                Dortelor.`U`(this.target as Dortelor, this.arg, this.payload as DortelorEvent)
            }
        }
    }
}

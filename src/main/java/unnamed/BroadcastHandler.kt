package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Delivers the broadcasts queued on a local broadcast manager (message 1) on its looper's thread.
 */
class BroadcastHandler(
    @JvmField val owner: ActCheckInBinding,
    looper: Looper,
    @JvmField val kind: Int
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        if (msg.what != 1) {
            super.handleMessage(msg)
            return
        }
        while (true) {
            // The queue is taken under the receivers lock, the same lock sendBroadcast holds.
            val batch = synchronized(owner.secondary as HashMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val pending = owner.items as ArrayList<Any>
                if (pending.isEmpty()) {
                    return
                }
                val copy = ArrayList(pending)
                pending.clear()
                copy
            }
            for (item in batch) {
                val broadcast = item as PendingBroadcast
                for (record in broadcast.receivers) {
                    if (!record.dead) {
                        record.receiver.onReceive(owner.primary as Context, broadcast.intent)
                    }
                }
            }
        }
    }
}

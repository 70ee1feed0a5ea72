package unnamed

import android.content.Intent

/**
 * A broadcast waiting for delivery, with the receivers whose filters matched it.
 */
class PendingBroadcast(
    @JvmField val kind: Int,
    @JvmField val intent: Intent,
    @JvmField val receivers: ArrayList<ReceiverRecord>
)

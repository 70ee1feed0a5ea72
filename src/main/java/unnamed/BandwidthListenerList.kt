package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The bandwidth meter listener list role (kind 18) moved out of DashboardConsumer.
 */
class BandwidthListenerList {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            18 -> CopyOnWriteArrayList<Any>()

            else -> Any()
        }
    }
}

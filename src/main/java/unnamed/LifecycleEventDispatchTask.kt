package unnamed

import androidx.lifecycle.Lifecycle

/**
 * Dispatches [event] to [registry] once; later runs do nothing.
 */
class LifecycleEventDispatchTask(@JvmField val registry: LifecycleRegistry, @JvmField val event: Lifecycle.Event) : Runnable {
    @JvmField
    var dispatched = false

    override fun run() {
        if (!dispatched) {
            registry.handleLifecycleEvent(event)
            // Set only after dispatch, so if the handler throws, a later run tries again.
            dispatched = true
        }
    }
}

/*
 * One observer class holds five behaviours chosen by kind, and target and next are untyped slots
 * whose meaning depends on that kind. Kind 0 adapts a DefaultLifecycleObserver and then chains to
 * an optional further observer. Kind 1 hands a holder to an attach callback. Kind 2 removes a
 * posted task from a handler on destroy. Kind 3 runs a pending action on start. Kind 4 dispatches
 * to reflectively found callbacks. Kinds 2 and 3 can be built only through the general
 * constructor. The casts in onStateChanged throw if its arguments do not match the kind.
 */
package unnamed

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Dispatch lifecycle events.
 */
class LifecycleEventDispatcher : LifecycleEventObserver {

    /**
     * Selects the branch in onStateChanged. Any value other than 0 to 3 takes the reflective path.
     */
    val kind: Int
    val target: Any
    val next: Any?

    constructor(observer: DefaultLifecycleObserver, nextObserver: LifecycleEventObserver?) {
        this.kind = 0
        this.target = observer
        this.next = nextObserver
    }

    constructor(observer: ObserverTarget) {
        this.kind = 4
        this.target = observer
        // Callback info is cached per observer class. An existing entry is reused; otherwise the
        // cache's createInfo supplies one.
        val cache = ClassInfoCache.INSTANCE
        val cls = observer.javaClass
        val info = cache.callbackMap[cls] as CallbackInfo?
        this.next = info ?: cache.createInfo(cls, null)
    }

    /**
     * Here next holds the callback and target holds the holder, the reverse of the argument order.
     */
    constructor(callback: AttachCallback, holder: AttachedHolder) {
        this.kind = 1
        this.next = callback
        this.target = holder
    }

    constructor(kind: Int, target: Any, next: Any?) {
        this.kind = kind
        this.target = target
        this.next = next
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            // Forwards each event to the matching DefaultLifecycleObserver callback, then to the next observer
            0 -> {
                val observer = target as DefaultLifecycleObserver

                // Dispatch goes by ordinal, which follows the declaration order of
                // Lifecycle.Event: ON_CREATE is 0, ON_DESTROY is 5 and ON_ANY is 6.
                when (event.ordinal) {
                    0 -> observer.onCreate(source)
                    1 -> observer.onStart(source)
                    2 -> observer.onResume(source)
                    3 -> observer.onPause(source)
                    4 -> observer.onStop(source)
                    5 -> observer.onDestroy(source)
                    6 -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }

                // After the adapted observer, the chained observer receives the same source and
                // event.
                val nextObserver = next as LifecycleEventObserver?
                if (nextObserver != null) nextObserver.onStateChanged(source, event)
            }

            // Runs the pending action once the lifecycle has started
            3 -> {
                // The observer removes itself before executing, so the action runs at most once
                // from this observer.
                if (event == Lifecycle.Event.ON_START) {
                    (target as Lifecycle).removeObserver(this)
                    (next as PendingAction).execute()
                }
            }

            // Places the holder once state can be changed and its container is attached
            1 -> {
                val callback = next as AttachCallback

                // The observer detaches on the first event that arrives while the owner is not
                // destroyed, whether or not the view is attached. A holder whose view is not yet
                // attached then is never passed on from here.
                if (!callback.owner.isDestroyed) {
                    source.lifecycle.removeObserver(this)

                    val holder = target as AttachedHolder
                    // The cast throws if the holder's item view is not a FrameLayout.
                    val itemView: View = holder.itemView as FrameLayout

                    if (itemView.isAttachedToWindow) {
                        callback.onAttached(holder)
                    }
                }
            }

            // Cancels the posted task when the owner is destroyed
            2 -> {
                // Only ON_DESTROY acts here. Earlier events leave the task posted and the observer
                // registered.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (target as Handler).removeCallbacks(next as CancelableTask)
                    source.lifecycle.removeObserver(this)
                }
            }

            // Invokes the reflective callbacks for the event and for ON_ANY
            else -> {
                val handlers = (next as CallbackInfo).handlers
                // Handlers for the specific event run before those registered for ON_ANY, and both
                // receive the actual event.
                CallbackInfo.invokeCallbacks(handlers[event], source, event, target as ObserverTarget)
                CallbackInfo.invokeCallbacks(handlers[Lifecycle.Event.ON_ANY], source, event, target as ObserverTarget)
            }
        }
    }
}

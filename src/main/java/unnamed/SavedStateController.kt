/*
 * Registers a SavedStateHolder's provider under a key and observes the lifecycle. attach may run
 * once per lifecycle, since ON_DESTROY clears the flag and removes the observer.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import java.io.Closeable

class SavedStateController(
    val key: String,
    val handle: SavedStateHolder
) : Closeable, LifecycleEventObserver {

    var attached = false

    fun attach(registry: SavedStateRegistry, lifecycle: Lifecycle) {
        // A second attach before ON_DESTROY throws IllegalStateException.
        if (attached) error("Already attached to lifecycleOwner")
        attached = true
        lifecycle.addObserver(this)
        registry.registerSavedStateProvider(key, handle.provider)
    }

    override fun close() = Unit

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            attached = false
            source.lifecycle.removeObserver(this)
        }
    }

}

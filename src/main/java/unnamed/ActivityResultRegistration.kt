/*
 * Ties one registry key's result delivery to a lifecycle. On start it puts the contract and
 * callback under the key in the registry's callback map. It then delivers any result stored for
 * that key while no callback was present. On stop it removes only that map entry, and on destroy
 * it unregisters the key. Other events are ignored.
 */
package unnamed

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer for a key of an [ActivityResultRegistry].
 *
 * On start the [callback] is registered and any pending result is delivered to it,
 * on stop the callback is removed and on destroy the key is unregistered.
 */
class ActivityResultRegistration(
    val registry: ActivityResultRegistry,
    val key: String,
    val callback: ActivityResultConsumer,
    val contract: androidx.activity.result.contract.ActivityResultContract<*, *>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_START == event) {
            // The holder is stored first, so the key already has a live callback when the stored
            // results below are delivered.
            registry.keyToCallback[key] = ActivityResultHolder(contract, callback)

            val parsedPendingResults = registry.parsedPendingResults
            // Uses containsKey rather than a null check, so a stored null result is still
            // delivered. The entry is removed before the callback runs, so it is delivered only
            // once.
            if (parsedPendingResults.containsKey(key)) {
                val obj = parsedPendingResults[key]
                parsedPendingResults.remove(key)
                callback.accept2(obj)
            }

            val pendingResults: Bundle = registry.pendingResults
            // Raw results still need parsing. The entry is removed, then the contract turns its
            // result code and intent data into the value passed to the callback. Both a parsed and
            // a raw result can be delivered in one start.
            val activityResult =
                BundleUtils.getParcelable(pendingResults, key) as ActivityResult?
            if (activityResult != null) {
                pendingResults.remove(key)
                val resultCode = activityResult.resultCode
                val parsed = contract.parseResult(resultCode, activityResult.data)
                callback.accept2(parsed)
                return
            }
            return
        }
        // Stop drops only the callback entry. The key stays registered until destroy.
        if (Lifecycle.Event.ON_STOP == event) {
            registry.keyToCallback.remove(key)
            return
        }
        if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }
}

package unnamed

import android.util.Log

/**
 * Firebase Crashlytics: sets the deferred component once its provider is ready.
 */
class CrashlyticsDeferredHandler(val captured: Any?) : ProviderReadyHandler {
    /**
     * Once the provider is ready, its value becomes the target of the captured delegate.
     */
    override fun onSubscriberReady(sy: ComponentProvider) {
        val delegate = (captured as ReferenceDelegate)
        Log.isLoggable("FirebaseCrashlytics", 3)
        val resource = sy.get() as ReferenceDelegate
        delegate.delegate.set(resource)
    }
}

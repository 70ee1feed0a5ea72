package unnamed

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.EMPTY_BYTE_ARRAY

/**
 * Gives every call the same EventListener; moved out of CallbackDispatcher4 (its create()).
 */
class OkHttpEventListenerFactory(val target: Any?) : EventListener.Factory {
    override fun create(call: Call): EventListener {
        EMPTY_BYTE_ARRAY
        // Every call gets the same listener instance.
        return target as EventListener
    }
}

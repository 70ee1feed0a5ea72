package unnamed

import android.os.Bundle

/**
 * Receives an analytics event: its parameters and its name (CallbackAdapter3).
 */
interface AnalyticsEventReceiver {
    fun logEvent(bundle: Bundle, str: String?)
}

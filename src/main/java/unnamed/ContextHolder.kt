package unnamed

import android.content.Context

/**
 * Holds the context that ConnectivityProvider looks the connectivity manager up in
 * (BuddyUpdateCallback's connectivity monitor).
 */
class ContextHolder {
    @JvmField
    var context: Context? = null
}

package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * Supplies the connectivity manager of the holder's context, looked up on the first get and kept
 * (BuddyUpdateCallback registers its network callback with it).
 */
class ConnectivityProvider(private val holder: ContextHolder) {
    @Volatile
    private var manager: ConnectivityManager? = null

    fun get(): ConnectivityManager {
        manager?.let { return it }
        synchronized(this) {
            val found = manager
                ?: holder.context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager = found
            return found
        }
    }
}

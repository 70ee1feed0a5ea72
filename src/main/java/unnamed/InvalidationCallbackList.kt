/*
 * When a registered client's process dies, removes that callback's cookie from the service's b;
 * the cookie must be an Int or the cast throws.
 */
package unnamed

import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class InvalidationCallbackList(private val service: MultiInstanceInvalidationService) : RemoteCallbackList<InvalidationCallback>() {
    override fun onCallbackDied(callback: InvalidationCallback, cookie: Any) {
        service.b.remove(cookie as Int)
    }
}

package unnamed

import android.location.Location
import android.os.Handler
import android.os.Looper
import com.bellezo.app.eventbus.messages.AppsFlyScreen

/**
 * Background work of the family map. Kind 13: a deep link naming a buddy's trip opens it once the
 * buddy list is loaded. Kind 14: the user's own new location moves the user's marker. Written from
 * callers.
 */
class LocationTask(@JvmField val kind: Int, @JvmField val fragment: BuddiesMapFragment, @JvmField val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            13 -> {
                val screen = payload as AppsFlyScreen
                if (screen.userBuddyId.isEmpty() || screen.buddyTripID.isEmpty()) return
                val lock = BuddyListMonitor.lock
                synchronized(lock) {
                    if (fragment.buddyList.isEmpty()) {
                        (lock as java.lang.Object).wait()
                    }
                }
                Handler(Looper.getMainLooper()).post { fragment.openBuddyTrip(screen.userBuddyId, screen.buddyTripID) }
            }
            else -> {
                val location = payload as Location
                val own = fragment.myBuddyData ?: return
                own.latitude = location.latitude.toString()
                own.longitude = location.longitude.toString()
                own.course = location.bearing.toString()
                fragment.pushBuddyUpdate(own)
            }
        }
    }
}

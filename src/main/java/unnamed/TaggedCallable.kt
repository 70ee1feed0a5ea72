package unnamed

import android.os.Handler
import android.os.Looper
import com.bellezo.app.framework.notificationhistory.PerBuddyNotificationHistoryData
import io.reactivex.functions.Action

/**
 * Work handed off a callback thread (kind 16: a buddy's trip history from
 * BuddyTripHistoryCallback is stored as drive alerts, then the trip list is loaded from it on the
 * main thread).
 */
class TaggedCallable(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val data: Any?) : Action {
    override fun run() {
        if (kind == 16) {
            RecordFactory.updateDriveAlerts((data as PerBuddyNotificationHistoryData).notificationTripHistoryData, null)
            val fragment = (owner as BuddyTripHistoryCallback).target as BuddyTripFragment
            Handler(Looper.getMainLooper()).post { fragment.loadTripData(0) }
        }
    }
}

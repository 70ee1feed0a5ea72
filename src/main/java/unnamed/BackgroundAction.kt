package unnamed

import android.os.Handler
import android.os.Looper
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.eventbus.messages.ReportIssueEvent
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import io.reactivex.functions.Action

/**
 * Background work of the buddy drive score screen. Kind 3: an issue reported on the trip on
 * screen rereads its stored alert and redraws the trip. Kind 4: a trip that needs a path
 * estimate has its path redrawn on the main thread (DispatchRunnable4 kind 10). Written from
 * callers.
 */
class BackgroundAction(@JvmField val kind: Int, @JvmField val listener: Any?, @JvmField val payload: Any?) : Action {

    override fun run() {
        when (kind) {
            3 -> {
                val activity = listener as ActBuddyDriveScore
                val event = payload as ReportIssueEvent
                if (activity.pastTrip?.UUID == event.tripId) {
                    val list = App.instance.database.getBuddyDriveAlertDao().queryByUserAndType(App.getUserId(), event.tripId)
                    if (!list.isEmpty()) {
                        activity.pastTrip = AppUtils.toBuddyAlertItem(list[0] as BuddyDriveAlertData)
                        activity.runOnUiThread { activity.bindTripData() }
                    }
                }
            }
            else -> Handler(Looper.getMainLooper()).post(DispatchRunnable4(10, this, payload))
        }
    }
}

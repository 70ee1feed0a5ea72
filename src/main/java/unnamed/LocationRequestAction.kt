package unnamed

import android.location.Location
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse

/**
 * Kind 3: "Send" on the dashboard's location-request dialog answers every request in the response
 * with one fix of the current location (status "1"), as the notification list does for one.
 * Kind 2: the same for the single request of a location-request push.
 */
class LocationRequestAction(
    @JvmField val target: Any?,
    @JvmField val response: Any?,
    @JvmField val names: String,
    @JvmField val kind: Int
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        AddressFormatter.getInstance().requestLocation(this)
    }

    fun onLocationChanged(location: Location) {
        // Kind 2 answers the one request of a push; kind 3 every request in the response.
        val requests = if (kind == 2) listOf(response as NotificationHistoryClass) else (response as NotificationHistoryResponse).data
        val request = CommonRequest()
        request.userId = App.getUserId()
        request.userBuddyIdList = ArrayList()
        request.pushIdList = ArrayList()
        for (notification in requests) {
            request.userBuddyIdList.add(notification.userBuddyId)
            request.pushIdList.add(notification.pushId)
        }
        request.status = "1"
        request.latitude = "" + location.latitude
        request.longitude = "" + location.longitude
        ApiClient.getInstance().sendLocationResponse(request).subscribe(
            { AppUtils.showToast(App.instance, "Your current location was sent to $names.") },
            { e -> (e as Throwable).printStackTrace() })
    }
}

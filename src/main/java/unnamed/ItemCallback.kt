/*
 * Sends a check-in built from the screen's current state and reacts to the reply on the main
 * thread. onSuccess reads checkInData and selectedUsers at call time, so both must be set before
 * it runs.
 */
package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.checkin.ActCheckIn
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import velretor.com.blellibrary.clever.CleverTapConstant.CheckInModule.CheckInEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule

// Check-in callback: holds the check-in screen for its list and dialog. The dialog's send (the
// place named in CheckInData) goes to the picked members as a check-in; once sent the screen closes.
class ItemCallback(@JvmField val activity: ActCheckIn) : SuccessCallback {
    override fun onSuccess() {
        // Without check-in data, nothing is sent and no loader is shown.
        val data = activity.checkInData ?: return
        val request = CommonRequest()
        request.userId = App.getUserId()
        // Each selected member is turned into its string form; an empty selection sends an empty
        // list.
        request.userBuddyIdList = ArrayList(activity.selectedUsers.map { it.toString() })
        request.checkInAddress = data.title
        request.checkInDistance = data.selectedLocationDistance
        request.location_type = data.locationType
        // Coordinates go as strings through toString, e.g. 12.5 becomes "12.5".
        request.latitude = data.latitude.toString()
        request.longitude = data.longitude.toString()
        // Shown before the call; both reply paths below hide it again.
        activity.showLoading()
        ApiClient.getInstance().api().checkIn(request)
            .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: CommonClass ->
                activity.hideLoading()
                // A reply marked unsuccessful shows its message and leaves the screen open.
                if (!response.success) {
                    AppUtils.showToastOnMain(activity, response.msg)
                    return@subscribe
                }
                CleverTapTracker.getInstance().trackEvent(CleverTapModule.CHECK_IN, HashMap<String, Any>(), CheckInEvents.CHECK_IN_SUCCESSFULLY)
                AppUtils.showToastOnMain(activity, "Checked in at " + data.title + ".")
                activity.finish()
            }, { e ->
                activity.hideLoading()
                AppUtils.showToastOnMain(activity, e.message ?: "")
            })
    }
}

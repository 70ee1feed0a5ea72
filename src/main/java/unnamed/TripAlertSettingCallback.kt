package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * Told by the trip sound sheet that the buddy's trip start/end statuses and sounds were changed
 * (kind 7): sends them to the server for the Notify Me screen in [owner], whose rows are rebound
 * once the server accepts them (CallbackHandler 28).
 */
class TripAlertSettingCallback(@JvmField val owner: FragNotifyMe, @JvmField val kind: Int) {
    fun onTripAlertSettingUpdate(buddyData: GetBuddyData?) {
        val request = CommonRequest()
        request.tripStartStatus = buddyData?.tripStartStatus
        request.tripStopStatus = buddyData?.tripStopStatus
        request.tripStartSound = buddyData?.tripStartSound
        request.tripStopSound = buddyData?.tripStopSound
        owner.showLoader()
        request.userId = App.getUserId()
        request.userBuddyId = buddyData?.userBuddyId
        request.startEndNotifyApiVersion = "1"
        ApiClient.getInstance().api().updateTripAlert(request.userId, request.userBuddyId, request)
            .subscribeOn(RxSchedulers.io)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(CallbackHandler(owner, request, false, 28))
    }
}

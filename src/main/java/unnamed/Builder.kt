package unnamed

import android.location.Location
import android.location.LocationListener
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.framework.commonclass.CommonRequest

/**
 * Kind 14: the live buddy screen's one-time share: one fix of the user's location goes to the
 * screen's buddy (status "1", as a location request is answered), with no updates after it.
 */
class Builder(@JvmField val kind: Int) : LocationListener {
    @JvmField var context: ActBase? = null

    fun show() {
        AddressFormatter.getInstance().requestLocation(this)
    }

    override fun onLocationChanged(location: Location) {
        val buddy = (context as? ActTripDetail)?.buddyData ?: return
        val request = CommonRequest()
        request.userId = App.getUserId()
        request.userBuddyIdList = ArrayList()
        request.userBuddyIdList.add(buddy.userBuddyId)
        request.status = "1"
        request.latitude = "" + location.latitude
        request.longitude = "" + location.longitude
        ApiClient.getInstance().sendLocationResponse(request).subscribe(
            { AppUtils.showToast(App.instance, "Your current location was sent to ${buddy.name}.") },
            { e -> (e as Throwable).printStackTrace() })
    }
}

package unnamed

import androidx.fragment.app.FragmentActivity
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * Kind 0: the place-alert list's "add a new place" row: the address screen opens, and once a place
 * is saved listener gets the saved places.
 */
class DialogBuilder(@JvmField val kind: Int) {
    @JvmField var context: FragmentActivity? = null
    @JvmField var cancelable = true
    @JvmField var listener: LocationsListener? = null

    fun show() {
        val request = AddressRequest()
        request.activity = context
        request.dismissible = cancelable
        request.callback = LocationSavedListener { _: LocationClassResponse? -> listener?.onLocationsReceived(AppUtils.getUntypedLocations()) }
        request.show()
    }
}

package unnamed

import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.getbuddy.SelectedPlaceData
import io.reactivex.functions.Action

/**
 * Bound to the trip alert screen. Kinds 0 and 1 are the background step before a launch screen or
 * push navigation action runs on the main thread. Kind 2 is the place dialogs' listener: places
 * received rebind the fragment's place rows. Kind 3 is the place-row listener, read back through
 * fragment.
 */
class TripAlertCallback(@JvmField val fragment: FragNotifyMe, @JvmField val kind: Int) : Action,
    LocationsListener, SelectionListener {
    override fun run() {
    }

    override fun getFragment(): FragNotifyMe = fragment

    override fun onLocationsReceived(locations: ArrayList<LocationClassResponse>) {
        fragment.bindMyLocalData(null)
    }

    override fun onFailure() {
    }

    /** Kind 3: a tap on a saved place row opens its notify dialog, the saved alert if there is one. */
    override fun onSelectionChange(position: Int, location: LocationClassResponse, selectedPlaces: ArrayList<*>): Boolean {
        if (!fragment.hasLocationPermission()) return false
        val selected = AppUtils.findSelectedPlace(location, fragment.buddyData?.tripAlertByMe?.myLocalSavedPlacesList)
        fragment.showPlaceNotifyDialog(true, selected ?: SelectedPlaceData().also {
            it.uniqueID = location.locationId
            it.address = location.address
            it.title = location.title
            it.latitude = location.latitude
            it.longitude = location.longitude
            it.locationType = "5"
        })
        return false
    }
}

package unnamed

import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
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

    /**
     * Kind 3: a tap on a place row runs the row's click (PlaceAlertRowClickListener) on its holder: the "-1" row opens
     * the address screen, any other the place's notify dialog.
     */
    override fun onSelectionChange(position: Int, location: LocationClassResponse, selectedPlaces: ArrayList<*>): Boolean {
        val holder = fragment.binding!!.rcvMyLocalPlaces.findViewHolderForAdapterPosition(position)
        PlaceAlertRowClickListener(fragment.placesAdapter, holder, position).onClick(null)
        return false
    }
}

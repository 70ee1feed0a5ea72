package unnamed

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * Receives the places fetched with the buddy list (ActBase.fetchBuddyData), or the failure.
 */
interface LocationsListener {
    fun onLocationsReceived(locations: ArrayList<LocationClassResponse>)

    fun onFailure()
}

/** The name ActBase and the place-alert dialog give the same listener. */
typealias BuddyCallback = LocationsListener

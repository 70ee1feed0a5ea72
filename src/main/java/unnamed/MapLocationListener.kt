package unnamed

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * A map screen asking for the current location, and the location it gets back.
 */
interface MapLocationListener {
    fun onLocationRequested()

    fun onLocationReceived(response: LocationClassResponse)
}

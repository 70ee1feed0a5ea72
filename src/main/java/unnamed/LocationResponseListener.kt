package unnamed

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * Told the saved-locations response: refreshView once it is shown, onLocationChanged when a
 * location of it changed.
 */
interface LocationResponseListener {
    fun refreshView(`object`: LocationClassResponse?)

    fun onLocationChanged(`object`: LocationClassResponse?)
}

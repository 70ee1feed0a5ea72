package unnamed

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * Told when a place is selected, saved or cleared, and asked to close the screen that saved it
 * (CallbackAdapter3).
 */
interface LocationSaveCallback {
    fun onLocationSelected(locationResponse: LocationClassResponse?)

    fun onLocationSaved(locationResponse: LocationClassResponse)

    fun onLocationCleared(locationResponse: LocationClassResponse?)

    fun closeScreen()
}

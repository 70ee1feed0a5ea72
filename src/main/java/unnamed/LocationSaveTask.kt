package unnamed

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import java.util.concurrent.Callable

/**
 * Run off the main thread once a place is saved from the trip's place dialog (kind 3: owner is
 * CallbackAdapter3 holding AddAddressDialog): stored trips ending near it take its label, as
 * MultiActionCallback kind 22 does for a picked type. Returns the location.
 */
class LocationSaveTask(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val location: LocationClassResponse) : Callable<Any> {
    override fun call(): Any {
        ((owner as CallbackAdapter3).defaultValue as AddAddressDialog).updateTripLocations(location.title, "5")
        return location
    }
}

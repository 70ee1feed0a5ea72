package unnamed

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * A map screen that shows the user's saved (fixed) locations once they have loaded.
 */
interface MapScreen {
    fun showLocations(locations: ArrayList<LocationClassResponse>)

    companion object {
        @JvmStatic
        fun showLocation(screen: MapScreen, locations: ArrayList<LocationClassResponse>) {
            screen.showLocations(locations)
        }
    }
}

package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * The parked-car place of the family map (BuddiesMapFragment.updateDestinationMarkers): the saved
 * place of location type "10" is looked up, and when openScreen is set (a parking push) its park
 * screen is opened. Written from callers.
 */
class ParkingLocationTask(
    @JvmField val fragment: BuddiesMapFragment,
    @JvmField val openScreen: Boolean,
    @JvmField val context: Context?
) : Runnable {

    override fun run() {
        val places = ArrayList<LocationClassResponse?>()
        places.addAll(App.getFixedLocation().myLocation)
        places.addAll(AppUtils.getUntypedLocations())
        val park = places.firstOrNull { it?.location_type == "10" } ?: return
        if (openScreen && context != null) {
            Handler(Looper.getMainLooper()).post { BuddiesMapFragment.openFavoritePlace(context, park) }
        }
    }
}

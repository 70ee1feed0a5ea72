package unnamed

import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse

/**
 * Item listener of the choose-destination lists (kind 0 other places, 1 buddy places, 2 search
 * results): a chosen place is returned as the destination.
 */
class NearbyPlaceHolder(@JvmField val activity: ActChooseETANearbyPlaceForTrip, @JvmField val kind: Int) {

    fun onItemClick(item: Any?) {
        if (item is LocationClassResponse) {
            activity.onLocationSelected(item)
        }
    }
}

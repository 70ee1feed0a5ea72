package unnamed

import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.googleplace.GoogleAutoCompleteClass

/**
 * Item listener of the choose-destination lists (kind 0 other places, 1 buddy places, 2 search
 * results): a chosen place is returned as the destination; a search result is first looked up by
 * its place id (DashboardConsumer kind 5 returns it).
 */
class NearbyPlaceHolder(@JvmField val activity: ActChooseETANearbyPlaceForTrip, @JvmField val kind: Int) {

    fun onItemClick(item: Any?) {
        if (item is LocationClassResponse) {
            activity.onLocationSelected(item)
        } else if (item is GoogleAutoCompleteClass) {
            activity.showProgress()
            val request = CommonRequest()
            request.placeId = item.placeId
            request.key = "YOUR_GOOGLE_API_KEY"
            ApiClient.forGoogleMaps().fetchPlaceDetails(request).subscribe(DashboardConsumer(activity, 5))
        }
    }
}

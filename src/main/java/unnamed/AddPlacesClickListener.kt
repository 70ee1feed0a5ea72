package unnamed

import android.content.Intent
import android.view.View
import com.bellezo.app.activities.location.labellocation.ActAddLocation
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.framework.SearchPlaceAddLocationClass
import com.bellezo.app.framework.notificationhistory.NotificationTripData

/**
 * "Add place" on the start (kind 0) or end (kind 1) point of a buddy's trip: opens the add
 * location screen at that point.
 */
class AddPlacesClickListener(val activity: ActBuddyDriveScore, val point: NotificationTripData, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val place = SearchPlaceAddLocationClass()
        place.address = point.startEndLocationAddress
        place.latitude = point.startEndLocationLatitude
        place.longitude = point.startEndLocationLongitude
        val intent = Intent(activity, ActAddLocation::class.java)
        intent.putExtra("searchPlaceData", place)
        activity.startActivity(intent)
    }
}

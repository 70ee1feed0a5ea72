/*
 * Handles a tap on a place alert row. When the buddy is still under the place alert limit, the
 * device is online and the fragment allows it, the tap opens a dialog. The "-1" row opens a fixed
 * DialogBuilder; any other row opens the place notify dialog for that place. target is cast to
 * LocalLocationBuddyAdapter, owner to LocationViewHolder, and position indexes the fragment's
 * locationList.
 */
package unnamed

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.AlertSoundHelper
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper.NotificationSoundType
import com.bellezo.app.framework.PersonaModel
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.getbuddy.SelectedPlaceData
import com.bellezo.app.framework.notificationssound.SoundsOptions

// Place alert row click, moved out of ClickDispatcher (its action 0, which nothing constructs).
class PlaceAlertRowClickListener(val target: Any?, val owner: Any?, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapterX = target as LocalLocationBuddyAdapter
        val holderX = owner as LocationViewHolder
        
        // Only a false result from checkPlaceAlertLimit lets the tap do anything; a true result
        // ends the click here.
        if (!AppUtils.checkPlaceAlertLimit(holderX.nearbyIcon, adapterX.activity, adapterX.buddyData)) {
            // Nothing happens when the adapter has no listener. Inside this lambda, holderX is the
            // adapter's listener, not the row holder from above.
            adapterX.listener?.let { holderX ->
                val activity = (holderX).fragment
                // With &&, showCannotSetDialog runs only after checkConnection passes.
                if (activity.checkConnection() && activity.showCannotSetDialog()) {
                    val item = activity.locationList[position]
                    // A locationId equal to "-1", ignoring case, gets a non-cancelable
                    // DialogBuilder of kind 0 with TripAlertCallback kind 2, then the click
                    // returns.
                    if (item.locationId.equals("-1", ignoreCase = true)) {
                        val dialogBuilder = DialogBuilder(0)
                        dialogBuilder.context = activity.getBaseActivity()
                        dialogBuilder.cancelable = false
                        dialogBuilder.listener = TripAlertCallback(activity, 2)
                        dialogBuilder.show()
                        return
                    }
                    var notification: SelectedPlaceData? = null
                    val selectedLocs = (activity.buddyData?.tripAlertByMe?.myLocalSavedPlacesList)
                    // Looks for the tapped row among the places in the buddy's tripAlertByMe; a
                    // null buddyData or list reaches findSelectedPlace as null.
                    val selectedLoc = AppUtils.findSelectedPlace(item, selectedLocs)
                    // A place already found is passed as is; otherwise a new SelectedPlaceData is
                    // filled from the row. Without location permission, neither branch shows the
                    // dialog.
                    if (selectedLoc != null && activity.hasLocationPermission()) activity.showPlaceNotifyDialog(true, selectedLoc)
                    else if (activity.hasLocationPermission()) {
                        notification = SelectedPlaceData()
                        notification.uniqueID = item.locationId
                        notification.address = item.address
                        notification.title = item.title
                        notification.latitude = item.latitude
                        notification.longitude = item.longitude
                        notification.locationType = "5"
                        activity.showPlaceNotifyDialog(true, notification)
                    }
                }
            }
            return
        }
    }
}

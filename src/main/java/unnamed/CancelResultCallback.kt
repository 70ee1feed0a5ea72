package unnamed

import android.app.Activity
import android.content.Intent
import android.location.Location
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.location.maplocation.ActAddLabelLocationMap
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.helper.geteversegeocodingaddress.ReverseGeocodeRequest

/**
 * Answers bound to a screen. Kind 3: the current location becomes the trip's destination. Kind 7:
 * the onboarding place screen keeps the location of the place being added and saves the place.
 * Both listen once. Kind 10: the answer of an SOS cancel closes the cancel screen (with RESULT_OK
 * on success). Kind 8: the contact typed into the add-contact sheet of the onboarding share flow
 * is sent. Kind 9: once the buddy places are fetched, the share-ETA screen works out the ETA from
 * the current location. Kind 1: the place named on the label screen is saved, and the screen
 * returns it.
 */
class CancelResultCallback(@JvmField val target: Any?, @JvmField val kind: Int) : SuccessFailureCallback, ManualContactCallback, LocationsListener {

    fun onLocationChanged(location: Location) {
        AddressFormatter.getInstance().removeListener(this)
        when (kind) {
            3 -> {
                val activity = target as ActChooseETANearbyPlaceForTrip
                activity.hideLoading()
                val destination = PerformDestinationLocationClass()
                destination.destLatitude = location.latitude
                destination.destLongitude = location.longitude
                destination.userBuddyId = ""
                destination.isBuddyLocation = false
                // The viewer's own position is type "9", as LiveLocationCallbacks.sendLocation marks it
                // (EtaCallback reads the type of every destination).
                destination.locationType = "9"
                activity.returnResult(destination)
            }
            7 -> {
                val activity = target as ActOnboardingAddFavPlace
                activity.location = location
                activity.hideLoading()
                // The place is saved under the address found for it (DialogCallback.onAddressChosen).
                ReverseGeocodeRequest(false, location, DialogCallback(activity, 0))
            }
        }
    }

    override fun onSuccess() {
        if (kind == 1) {
            // The label screen's save (SaveClickListener 0): the saved place goes back to the map picker.
            val activity = (target as SaveClickListener).target as ActAddLabelLocationMap
            activity.hideLoading()
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", activity.locationData))
            activity.finish()
            return
        }
        val activity = target as ActBase
        activity.hideLoading()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onFailure() {
        ((if (kind == 1) (target as SaveClickListener).target else target) as ActBase).hideLoading()
    }

    override fun onLocationsReceived(locations: ArrayList<LocationClassResponse>) {
        (target as ActShareETA).fetchEtaFromCurrentLocation()
    }

    override fun onContactAdded(addContactManuallyData: AddContactManuallyData) {
        ActShareBuddyFlow.addContactManually(target as ActShareBuddyFlow, addContactManuallyData)
    }
}

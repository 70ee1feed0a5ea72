/*
 * Handles GPS state and location updates for the parking screen held in activity. Every outcome
 * hides the loading indicator, and a disabled GPS opens a settings prompt. Each update is stored
 * and compared with the park's coordinates.
 */
package unnamed

import android.location.Location
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bellezo.app.activities.trip.ActMyPark
import com.bellezo.app.helper.LocationSettingFragment

class DestinationLocationCallback(@JvmField val activity: ActMyPark) : LocationCallback {

    override fun onGpsEnabled() {
        activity.hideLoading()
    }

    override fun onGpsDisabled() {
        activity.hideLoading()
        // Once the setting is switched on, this callback is registered again for fixes.
        val callbackListener = ReportCallbackThree(this, 1)
        // The fragment is added headless, tagged by its class name. commitAllowingStateLoss lets
        // the add run after the activity has saved its state, but the add is then lost on restore.
        val fragment = LocationSettingFragment()
        fragment.resultListener = callbackListener
        fragment.hostActivity = activity
        val fragmentManager = activity.supportFragmentManager
        val fragmentTransactions = fragmentManager.beginTransaction()
        fragmentTransactions.add(fragment, LocationSettingFragment::class.java.name)
        fragmentTransactions.commitAllowingStateLoss()
    }

    override fun onLocationChanged(lastLocation: Location?) {
        val distanceInMeters: Double

        activity.location = lastLocation
        val locationA = Location("Destination")
        locationA.setLatitude(activity.parkLatLng.latitude)
        locationA.setLongitude(activity.parkLatLng.longitude)

        val currentLocation = activity.location
        if (currentLocation != null) {
            distanceInMeters = locationA.distanceTo(currentLocation).toDouble()
        } else {
            distanceInMeters = 0.0
        }

        // 1609.34 m is one mile. At 2000 m the indicator is selected and at 800 m it is cleared; a
        // null location counts as 0 m and also clears it.
        val locationCoordinate = distanceInMeters > 1609.34


        (activity.binding?.distanceIndicator as ImageView?)?.let {
            it.isSelected = locationCoordinate
        }


        (activity.binding?.distanceLayout as LinearLayout?)?.let {
            it.visibility = View.VISIBLE
        }

        activity.hideLoading()
    }
}

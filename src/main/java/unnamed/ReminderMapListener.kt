package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Marker taps on the reminder map of [fragment] (written from its caller): the tapped reminder's
 * info window is shown, drawn by the fragment's info window adapter from the marker snippet.
 */
class ReminderMapListener(val fragment: RemindersMapFragment) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        marker.showInfoWindow()
        return true
    }
}

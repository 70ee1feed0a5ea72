package unnamed

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Info window adapter that leaves the map's own window in place (both methods return null);
 * kind is kept from the callers and changes nothing.
 */
class DefaultInfoWindowAdapter(val kind: Int) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? = null
}

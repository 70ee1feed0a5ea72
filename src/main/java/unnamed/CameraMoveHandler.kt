package unnamed

import com.bellezo.app.activities.trip.ActFavPlaces
import com.google.android.gms.maps.GoogleMap

/**
 * Keeps the favourite place map's type in step with its zoom while the camera moves.
 */
class CameraMoveHandler(private val activity: ActFavPlaces) : GoogleMap.OnCameraMoveListener {

    override fun onCameraMove() {
        activity.updateMapZoom()
    }
}

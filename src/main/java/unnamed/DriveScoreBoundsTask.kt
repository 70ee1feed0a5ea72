package unnamed

import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * Fits the drive score map's camera to the trip's bounds (start, end and every path point),
 * posted to the main looper by DialogConfirmListener.run.
 */
class DriveScoreBoundsTask(
    val activity: ActMyDriveScore,
    val animate: Boolean,
    val bounds: LatLngBounds.Builder
) : Runnable {
    override fun run() {
        val map = activity.googleMap ?: return
        val width = activity.mapFragment?.view?.width ?: 0
        val height = activity.mapFragment?.view?.height ?: 0

        // Before layout the map view has no size, so the camera is left unmoved.
        if (width > 0 && height > 0) {
            val padding = AppUtils.getMarkerSize(0.2f, width, height)
            val update = CameraUpdateFactory.newLatLngBounds(bounds.build(), width, height, padding)
            if (animate) map.animateCamera(update) else map.moveCamera(update)
        }
    }
}

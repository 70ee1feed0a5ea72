package unnamed

import com.google.android.gms.maps.model.LatLngBounds

/**
 * Posted to the buddies map container once it is laid out (BuddiesMapFragment.zoomToBuddies, when
 * more than one member has a position): the camera takes in every member's marker
 * (BuddyMarkersFitTask, which holds this task).
 */
class BoundsZoomTask(
    val fragment: BuddiesMapFragment,
    val boundsBuilder: LatLngBounds.Builder,
    val kind: Int
) : Runnable {
    override fun run() {
        val width = fragment.mapContainer?.width ?: 0
        val height = fragment.mapContainer?.height ?: 0
        // Before layout the container has no size, so the camera is left unmoved.
        if (width > 0 && height > 0) {
            BuddyMarkersFitTask(this, 24).run()
        }
    }
}

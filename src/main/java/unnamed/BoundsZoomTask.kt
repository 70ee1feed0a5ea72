package unnamed

import com.google.android.gms.maps.model.LatLngBounds

/**
 * Posted to the buddies map container once it is laid out: moves the camera to show every point
 * put into boundsBuilder, padded like the other map screens (0.2 of the view size).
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
            val padding = AppUtils.getMarkerSize(0.2f, width, height)
            fragment.googleMap?.animateCamera(CameraUpdates.newLatLngBounds(boundsBuilder.build(), width, height, padding))
        }
    }
}

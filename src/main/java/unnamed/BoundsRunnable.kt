/*
 * Fits the map camera to the bounds from a BoundsProvider once the map fragment's view has a size,
 * then animates the move with a callback that carries the emitter. Kind 0 passes a
 * MapCameraCallback with 15, and any other kind passes a MapAnimationCallback with false and 11.
 */
package unnamed

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory

class BoundsRunnable(
    val owner: MapRouteDrawer,
    val boundsBuilder: BoundsProvider,
    val emitter: BoundsEmitter,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val width = owner.mapFragment.view?.width ?: 0
                val height = owner.mapFragment.view?.height ?: 0

                // A missing view, or one not yet laid out, gives 0 here, and the run then does
                // nothing.
                if (width > 0 && height > 0) {
                    val bounds: LatLngBounds = boundsBuilder.build()
                    val padding = AppUtils.getMarkerSize(0.2.toFloat(), width, height)

                    val update = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)

                    // The duration of 1 ms makes the move nearly instant while still reaching the
                    // callback.
                    owner.googleMap.animateCamera(update, 1, MapCameraCallback(15, owner, emitter))
                }
            }

            else -> {
                val width = owner.mapFragment.view?.width ?: 0
                val height = owner.mapFragment.view?.height ?: 0
                if (width > 0 && height > 0) {
                    val bounds: LatLngBounds = boundsBuilder.build()
                    val padding = AppUtils.getMarkerSize(0.2.toFloat(), width, height)
                    val update = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
                    owner.googleMap.animateCamera(update, 1, MapAnimationCallback(owner, emitter, false, 11))
                }
            }
        }
    }
}

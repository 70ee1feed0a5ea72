package unnamed

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLngBounds
import io.reactivex.SingleEmitter
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * Kind 1 (SendTask kind 25): once the trip map's view is laid out, fits the camera to the drawn
 * route and hands a snapshot of the loaded map to the emitter.
 */
class FitBoundsTask(
    @JvmField val target: Any,
    @JvmField val bounds: Any,
    @JvmField val emitter: SingleEmitter<Bitmap>,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        val drawer = target as MapRouteDrawer
        val map = drawer.googleMap
        val width = drawer.mapFragment.view?.width ?: 0
        val height = drawer.mapFragment.view?.height ?: 0
        if (width > 0 && height > 0) {
            val padding = AppUtils.getMarkerSize(0.2f, width, height)
            map.moveCamera(CameraUpdateFactory.newLatLngBounds((bounds as LatLngBounds.Builder).build(), width, height, padding))
        }
        map.setOnMapLoadedCallback {
            map.snapshot { bitmap ->
                if (bitmap != null) emitter.onSuccess(bitmap) else emitter.onError(IllegalStateException("no map snapshot"))
            }
        }
    }
}

package unnamed

import android.view.View
import android.view.ViewTreeObserver

/**
 * Once the family map's layout has run, stops listening and posts the map-height fit
 * (BackUpTask's map-layout branch) to the SOS frame, so it runs after that frame is laid out.
 */
class MapLayoutReadyListener(@JvmField val owner: BuddiesMapFragment, @JvmField val sosFrame: View?) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        owner.mapLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        sosFrame?.post(BackUpTask(this, 29))
    }
}

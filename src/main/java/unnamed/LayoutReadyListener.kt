package unnamed

import android.view.ViewTreeObserver
import com.bellezo.app.activities.sos.ActSosButtonCancel

/**
 * Waits for the SOS cancel track to be laid out, then wires the swipe-to-cancel slider; a release
 * within the left quarter of the track cancels.
 */
class LayoutReadyListener(@JvmField val views: ActSosButtonCancelBinding, @JvmField val activity: ActSosButtonCancel) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        views.swipeButtonBackground.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val maxCancelDrag = views.swipeButtonBackground.width / 4f
        views.slider.setOnTouchListener(SosCancelTouchListener(views, activity, maxCancelDrag))
    }
}

package unnamed

import android.view.View
import android.view.ViewTreeObserver
import com.bellezo.app.framework.SpotlightModel

/**
 * Once the overlay is laid out, puts the step's card just above the highlighted target (isTop) or
 * just below it, measured from the target's centre and the highlight's height.
 */
class SpotlightLayoutListener(
    private val overlay: View,
    private val model: SpotlightModel,
    private val card: View,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        overlay.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val view = model.view
        val centreY: Float
        var highlightHeight: Float
        if (model.isCarIconOnMap && model.markerPoints != null) {
            centreY = model.markerPoints!!.y.toFloat()
            highlightHeight = 0f
        } else {
            val point = IntArray(2)
            view!!.getLocationInWindow(point)
            centreY = point[1] + view.height / 2f
            highlightHeight = view.height.toFloat()
        }
        model.roundedRectangle?.let { highlightHeight = it.height }
        if (model.isTop) {
            card.y = centreY - highlightHeight / 2 - card.height
        } else {
            card.y = centreY + highlightHeight / 2
        }
    }
}

package unnamed

import android.view.View
import android.view.ViewTreeObserver
import com.bellezo.app.framework.SpotlightModel

/**
 * Once the overlay is laid out, puts the step's card just above the highlighted target (isTop) or
 * just below it, measured from the target's centre and the highlight's height; a card that would
 * pass the overlay's edge there goes on the target's other side, and stays within the overlay.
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
        val above = centreY - highlightHeight / 2 - card.height
        val below = centreY + highlightHeight / 2
        val room = (overlay.height - card.height).toFloat().coerceAtLeast(0f)
        var y = if (model.isTop) above else below
        if (y < 0 || y > room) {
            y = if (model.isTop) below else above
        }
        card.y = y.coerceIn(0f, room)
    }
}

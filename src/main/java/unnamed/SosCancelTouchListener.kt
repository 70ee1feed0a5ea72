/*
 * Drives a horizontal swipe-to-cancel slider. A press records positions, a move drags the slider
 * inside its track and changes the text alpha, and a release either requests cancel or animates
 * the slider back. startX and touchOffsetX are carried between events, so MOVE and UP rely on an
 * earlier DOWN.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.bellezo.app.activities.sos.ActSosButtonCancel

class SosCancelTouchListener(
    val views: ActSosButtonCancelBinding,
    val activity: ActSosButtonCancel,
    val maxCancelDrag: Float
) : View.OnTouchListener {
    var startX = 0f
    var touchOffsetX = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        with(activity) {
            with(views) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = slider.x
                        // The offset between the view's x and the finger's screen x keeps the grab
                        // point under the finger. A null v throws here.
                        touchOffsetX = v!!.x - event.rawX
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val newX = event.rawX + touchOffsetX
                        // Keeps the slider more than 8 px from the left and wholly inside the
                        // background. Moves outside that range are consumed but have no effect.
                        if (newX > 8f && newX + slider.width < swipeButtonBackground.width) {
                            slider.x = newX
                            // For example, maxCancelDrag 100 and slider.x 400 give 1 - 100/200 =
                            // 0.5.
                            swipeButtonText.alpha =
                                (1 - maxCancelDrag / (slider.x * 0.5)).toFloat()
                        }
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        // Releasing left of maxCancelDrag calls onCancelRequested(false).
                        // Otherwise the slider returns to startX and the text to full opacity over
                        // 300 ms.
                        if (slider.x < maxCancelDrag) {
                            onCancelRequested(false)
                        } else {
                            slider.animate().x(startX).setDuration(300).start()
                            swipeButtonText.animate().alpha(1f).setDuration(300).start()
                        }
                        return true
                    }
                }
            }
        }
        // Other actions, such as ACTION_CANCEL, are not consumed and leave the slider where it is.
        return false
    }
}

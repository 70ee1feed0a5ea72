package unnamed

import android.animation.ObjectAnimator
import android.view.View
import com.bellezo.app.activities.sos.ActSosButton
import com.bellezo.app.customview.CustomImageView

class SosButtonRunnable(val act: ActSosButton, val type: Int) : Runnable {
    override fun run() {
        // Type 1 re-enables clicks on the button image, and any other type starts the stored
        // animation.
        when (type) {
            1 -> {
                // A null binding skips re-enabling, so nothing is made clickable.
                val imageView: View? = if (act.binding == null) null else act.binding!!.imgSosButton as CustomImageView
                imageView?.isClickable = true
            }

            else -> {
                val animator: ObjectAnimator? = act.pulseAnimator
                animator?.start()
            }
        }
    }
}

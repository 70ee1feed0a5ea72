package unnamed

import android.animation.ValueAnimator
import android.view.View
import com.takusemba.spotlight.SpotlightView

/**
 * kind selects both the target's class and the animated property; a mismatched target throws
 * ClassCastException.
 */
class AnimatorUpdateHandler(
    val target: Any,
    val kind: kotlin.Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val b = target as View
                val intValue = animator.animatedValue as Int
                val layoutParams = b.layoutParams
                layoutParams.width = intValue
                // A change to layout params takes effect only after a layout request.
                b.requestLayout()
            }
            4 -> {
                val b = target as MaterialCardViewHelper
                val floatValue = animator.animatedValue as Float
                // Progress 0 to 1 maps to alpha 0 to 255; 0.5 gives 127.
                b.checkedIcon.setAlpha((255.0f * floatValue).toInt())
                b.checkedAnimationProgress = floatValue
            }
            else -> {
                val b = target as SpotlightView
                b.invalidate()
            }
        }
    }
}

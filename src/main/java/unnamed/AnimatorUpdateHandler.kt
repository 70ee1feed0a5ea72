/*
 * Reacts to each animation frame in one of two ways chosen by kind: kind 0 resizes a view's width,
 * and any other kind redraws a SpotlightView.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import com.takusemba.spotlight.SpotlightView

class AnimatorUpdateHandler(
    val target: Any,
    val kind: kotlin.Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val b = target as View
                // The animator must produce Int values, such as one built with
                // ValueAnimator.ofInt; a Float value makes this cast throw.
                val intValue = animator.animatedValue as Int
                val layoutParams = b.layoutParams
                layoutParams.width = intValue
                // Changing layoutParams alone does not lay the view out again; requestLayout
                // applies the new width.
                b.requestLayout()
            }
            else -> {
                (target as SpotlightView).invalidate()
            }
        }
    }
}

package unnamed

import android.animation.ValueAnimator

/**
 * MaterialCardView's checked-icon fade step (Material Components internal), moved out of AnimatorUpdateHandler.
 */
class CardCheckedIconUpdateListener(val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val b = target as MaterialCardViewHelper
        val floatValue = animator.animatedValue as Float
        // Progress 0 to 1 maps to alpha 0 to 255; 0.5 gives 127.
        b.checkedIcon.setAlpha((255.0f * floatValue).toInt())
        b.checkedAnimationProgress = floatValue
    }
}

package unnamed

import android.animation.ValueAnimator

/**
 * Library-internal kind 2 of AnimatorUpdateHandler (nothing in the app constructs it), moved out
 * verbatim: fades the holder's animated view with the animated value.
 */
class ViewAlphaUpdateListener(
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val b = target as ViewAnimatorHolder
        val floatValue = animator.animatedValue as Float
        b.animatedView.alpha = floatValue
    }
}

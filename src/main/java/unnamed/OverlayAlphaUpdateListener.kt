package unnamed

import android.animation.ValueAnimator

/**
 * An overlay view's alpha animation step (library internal), moved out of AnimatorUpdateHandler.
 */
class OverlayAlphaUpdateListener(val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val b = target as AnimatedOverlayView
        b.overlayAlpha = animator.animatedValue as Float?
        val rect = b.dirtyRect
        b.invalidate(rect)
    }
}

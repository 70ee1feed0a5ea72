/*
 * Detaches every listener and update listener from the stored ValueAnimator once it ends or is
 * cancelled, so the animator holds no callbacks after it stops. The removal acts on the
 * constructor's animator, not on the one passed to the callback, and it also removes this
 * listener.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class AnimatorEndCleanupListener(val animator: ValueAnimator, val actionType: Int) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animator: Animator) {
        // All three actionType branches run the same two removals, so actionType does not change
        // the result.
        when (actionType) {
            0 -> {
                (this.animator).removeAllListeners()
                this.animator.removeAllUpdateListeners()
            }
            1 -> {
                (this.animator).removeAllListeners()
                this.animator.removeAllUpdateListeners()
            }
            else -> {
                this.animator.removeAllListeners()
                this.animator.removeAllUpdateListeners()
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (actionType) {
            0 -> {
                (this.animator).removeAllListeners()
                this.animator.removeAllUpdateListeners()
            }
            1 -> {
                (this.animator).removeAllListeners()
                this.animator.removeAllUpdateListeners()
            }
            else -> {
                this.animator.removeAllListeners()
                this.animator.removeAllUpdateListeners()
            }
        }
    }
}

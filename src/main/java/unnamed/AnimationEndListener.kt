package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs function once the animator it listens to ends (StreakAdapter.animateGrowth).
 */
class AnimationEndListener(val function: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        function()
    }
}

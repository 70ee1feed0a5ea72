/*
 * Runs when an animator ends. It calls endViewTransition for the animated view, and applies the
 * operation's final state to that view only when the flag is set. Only then does it call a() on
 * the cancellation object.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FragmentTransitionEndListener(
    val fragment: androidx.fragment.app.f,
    val viewToAnimate: View,
    val useFastOutSlowInterpolator: Boolean,
    val operation: androidx.fragment.app.b0,
    val cancellationSignal: androidx.fragment.app.d
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(anim: Animator) {
        fragment.a.endViewTransition(viewToAnimate)
        if (useFastOutSlowInterpolator) {
            val finalState = operation.a
            finalState.applyState(viewToAnimate)
        }
        cancellationSignal.a()
        // Verbose logging check; the formatted operation is not used further.
        if (androidx.fragment.app.u.I(2)) {
            operation.toString()
        }
    }
}

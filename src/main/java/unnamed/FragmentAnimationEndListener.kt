/*
 * An animation listener that, when the animation ends, posts a FragmentAnimationEndRunnable built
 * from the handler, the view and innerHandler. At both start and end it also evaluates
 * Objects.toString(scoped) when u.I(2) returns true.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.b0
import androidx.fragment.app.c0
import androidx.fragment.app.d
import androidx.fragment.app.f
import androidx.fragment.app.u
import java.util.Objects

class FragmentAnimationEndListener(
    val scoped: b0,
    val multiReceiverHandler: f,
    val requestCode: View,
    val innerHandler: d
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (u.I(2)) {
            Objects.toString(scoped)
        }
    }

    /**
     * Repeats are ignored, so the end work runs only at onAnimationEnd.
     */
    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        val handler: c0 = multiReceiverHandler
        val container = handler.a
        // The runnable goes through container.post instead of running directly, with 10 passed
        // unchanged.
        container.post(FragmentAnimationEndRunnable(handler, requestCode, innerHandler, 10))
        if (u.I(2)) {
            Objects.toString(scoped)
        }
    }
}

/*
 * Runs one of two view steps chosen by actionType. With 9 it passes the Rect and the View to
 * TransitionBoundsHelper.computeBoundsOnScreen. With 10 it calls endViewTransition on the target's
 * field a for the view, then calls a() on the second argument. Any other value does nothing.
 */
package unnamed

import android.graphics.Rect
import android.view.View

/**
 * Fragment transition bounds / animation-end work (androidx.fragment internal), moved from MultiActionRunnable kinds 9 and 10.
 */
class FragmentAnimationEndRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            9 -> {
                TransitionBoundsHelper.computeBoundsOnScreen(secondArg as Rect, firstArg as View)
            }
            10 -> {
                val transition = target as androidx.fragment.app.f
                val animationInfo = secondArg as androidx.fragment.app.d
                transition.a.endViewTransition(firstArg as View)
                animationInfo.a()
            }
        }
    }
}

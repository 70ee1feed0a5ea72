/*
 * Reacts to an animator's end, start or cancel according to mode, and each mode expects target to
 * be a different type: an action bar overlay layout, a listener source, an AnimatorSet, a slider,
 * bottom and side sheet behaviors, a view animator holder, a hide-on-scroll behavior, a slide
 * helper or a releasable object. If mode and target don't match, the first cast throws a
 * ClassCastException. Only mode 2 handles start and only mode 1 handles cancel. Every other
 * callback falls through to the adapter's empty defaults.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.ViewGroup
import android.view.ViewOverlay
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.slider.c
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import java.util.ArrayList

// Library animator listeners (AppCompat ActionBarOverlayLayout, Material slider labels, bottom and side sheets, hide-on-scroll, transitions): modes 1 to 10 moved verbatim from MultiModeAnimatorListener (library kinds; the libraries' own copies do this work at run time).
class LibraryAnimatorListener(
    val target: Any,
    val mode: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            1 -> {
                // Mode 1 resets P and w in the same way on end and on cancel, so a cancel followed
                // by the end callback just repeats the reset.
                val layout = target as ActionBarOverlayLayout
                layout.P = null
                layout.w = false
            }
            2 -> {
                val source = target as ListenerSource
                // The loop runs over a copy, so a listener that adds or removes listeners during
                // its callback does not disturb the iteration.
                ArrayList(source.listeners).forEach { listener ->
                    (listener as ListenerCallback).onEnd(source)
                }
            }
            3 -> {
                // Starting the set again from its own end callback makes it play again each time
                // it ends.
                super.onAnimationEnd(animation)
                (target as AnimatorSet).start()
            }
            4 -> {
                super.onAnimationEnd(animation)
                val slider = target as c
                // Each drawable in the slider's y list is removed, one by one, from the overlay of
                // the group found for this slider.
                val group: ViewGroup? = MarkerIconFactory.findOverlayGroup(slider)
                val wrapper = if (group == null) null else OverlayWrapper(group)
                val labels = slider.y
                for (i in 0 until labels.size) {
                    val label = labels[i] as OverlayDrawable
                    (wrapper!!.overlay as ViewOverlay).remove(label)
                }
            }
            5 -> {
                val bottomSheet = target as BottomSheetBehavior<*>
                // After the state is set to 5, the view reached through U, if there is one, is
                // asked to lay out again.
                bottomSheet.state = 5
                bottomSheet.U?.get()?.requestLayout()
            }
            6 -> {
                val animatorHolder = target as ViewAnimatorHolder
                // The holder's state is cleared before the animator restarts, so the new run
                // begins from a reset holder.
                animatorHolder.clearState()
                animatorHolder.animator.start()
            }
            7 -> {
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                behavior.h = null
            }
            8 -> {
                val slideHelper = target as SlideHelper
                // The view's translation and the helper's offset both go back to 0, so the view
                // ends at its resting position.
                slideHelper.view.translationY = 0f
                slideHelper.setOffset(0f)
            }
            9 -> {
                val sideSheet = target as SideSheetBehavior<*>
                // This follows the same pattern as mode 5: set the state to 5, then request a
                // layout on the view reached through p, if present.
                sideSheet.w(5)
                sideSheet.p?.get()?.requestLayout()
            }
            else -> {
                (target as Releasable).release()
                // Any mode outside 1 to 9 releases target and then detaches this listener, so this
                // branch runs at most once per animator.
                animation.removeListener(this)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            2 -> {
                val source = target as ListenerSource
                ArrayList(source.listeners).forEach { listener ->
                    (listener as ListenerCallback).onStart(source)
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            1 -> {
                val layout = target as ActionBarOverlayLayout
                layout.P = null
                layout.w = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }
}

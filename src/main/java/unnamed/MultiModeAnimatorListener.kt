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
import com.bellezo.app.activities.otomesssage.ActOtoMessage

import java.util.ArrayList

// Animator listener whose behaviour depends on the mode it was created with.
class MultiModeAnimatorListener(
    val target: Any,
    val mode: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                // The blink animation is started again when it ends, so it repeats indefinitely.
                super.onAnimationEnd(animation)
                (target as ActOtoMessage).blinkAnimator.start()
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            else -> super.onAnimationCancel(animation)
        }
    }
}

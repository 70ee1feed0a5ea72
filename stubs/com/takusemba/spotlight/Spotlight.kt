// Stand-in for the Spotlight library's Spotlight (com.takusemba.spotlight, not served here): lays a SpotlightView over the screen and steps through its targets.
package com.takusemba.spotlight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

class Spotlight(
    private val spotlightView: SpotlightView,
    private val targets: Array<Target>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val container: ViewGroup,
    private val spotlightListener: OnSpotlightListener?,
) {
    /** Index of the step on screen; -1 before the first step and after the end. */
    @JvmField
    var position: Int = -1

    init {
        container.addView(spotlightView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Ends the step on screen and shows step [index]; past the last step the tour ends. */
    fun goToStep(index: Int) {
        endCurrent()
        if (index < 0 || index >= targets.size) {
            finish()
            return
        }
        position = index
        val target = targets[index]
        spotlightView.startTarget(target)
        target.listener?.onStarted()
    }

    /** Ends the step on screen, fades the view out, removes it and tells the listener. */
    fun finish() {
        endCurrent()
        spotlightView.animate().alpha(0f).setDuration(duration).setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    container.removeView(spotlightView)
                    spotlightListener?.onEnded()
                }
            }).start()
    }

    fun close() {
        finish()
    }

    private fun endCurrent() {
        if (position >= 0 && position < targets.size) {
            val ended = targets[position]
            position = -1
            spotlightView.finishTarget()
            ended.listener?.onEnded()
        }
    }

    /** Listens to the fade-in of the view: the tour starts with it, the first step follows it. */
    class StartListener(private val spotlight: Spotlight) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            spotlight.spotlightListener?.onStarted()
        }

        override fun onAnimationEnd(animation: Animator) {
            spotlight.goToStep(0)
        }
    }

    /** Collects the tour's settings before the Spotlight is made from them. */
    class Builder {
        @JvmField var targets: Array<Target>? = null
        @JvmField var duration: Long = DEFAULT_DURATION
        @JvmField var interpolator: TimeInterpolator = DEFAULT_ANIMATION
        @JvmField var backgroundColor: Int = DEFAULT_OVERLAY_COLOR
        @JvmField var listener: OnSpotlightListener? = null

        companion object {
            const val DEFAULT_DURATION = 1000L
            @JvmField val DEFAULT_ANIMATION: TimeInterpolator = DecelerateInterpolator(2f)
            const val DEFAULT_OVERLAY_COLOR = 0x6000000
        }
    }
}

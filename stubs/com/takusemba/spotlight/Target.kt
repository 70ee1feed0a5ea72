// Stand-in for the Spotlight library's Target (com.takusemba.spotlight, not served here): one step's anchor, highlight shape, overlay view and listener.
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import unnamed.RoundedRectangle

class Target(
    @JvmField val anchor: PointF,
    @JvmField val shape: RoundedRectangle,
    @JvmField val effect: Any?,
    @JvmField val overlay: View?,
    @JvmField val listener: OnTargetListener?,
) {
    /** Collects a step's parts before the Target is made from them. */
    class Builder {
        @JvmField var anchor: PointF = PointF(0f, 0f)
        @JvmField var shape: RoundedRectangle = RoundedRectangle(100f, 100f, 0f, 0)
        @JvmField var effect: Any? = null
        @JvmField var overlay: View? = null
    }
}

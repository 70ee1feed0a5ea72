/*
 * Supplies fixed animation timing and a circle drawing for a point indicator. Every instance
 * reports a 500 ms duration and a decelerating interpolator, and draws a circle at the point whose
 * radius scales with the factor.
 */
package unnamed

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

/**
 * Draws a circle indicator whose radius scales with the given factor.
 */
class DefaultStrategy2 : PointStrategy {

    private val duration = DEFAULT_DURATION
    private val interpolator = DEFAULT_INTERPOLATOR

    override fun getDuration(): Long {
        return duration
    }

    override fun getInterpolator(): TimeInterpolator {
        return interpolator
    }

    override fun drawIndicator(canvas: Canvas, point: PointF, f: Float, paint: Paint) {
        // The radius is the factor times 100 canvas units, so a factor of 0.5 gives a radius of
        // 50.
        canvas.drawCircle(point.x, point.y, f * 100f, paint)
    }

    companion object {
        @JvmField
        val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        @JvmField
        val DEFAULT_INTERPOLATOR = DecelerateInterpolator(2f)
    }
}

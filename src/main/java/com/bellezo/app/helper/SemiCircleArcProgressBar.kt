/*
 * Draws a half-circle gauge from a stored percent. Every setter changes a paint or the percent and
 * calls invalidate, so onDraw redraws from the current state. setPercentWithAnimation moves
 * percent frame by frame through a ValueAnimator, and setPercent cancels any running sweep before
 * setting its value.
 */
package com.bellezo.app.helper

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A half-circle gauge: a grey track from left to right over the top, and a coloured arc covering
 * percent of it (0 to 100).
 */
class SemiCircleArcProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var percent = 0f
    /**
     * Kept so that a later call can cancel a running sweep.
     */
    private var animator: ValueAnimator? = null
    private val oval = RectF()

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#E6E6E6")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#2F80ED")
    }

    init {
        setStrokeWidthDp(8f)
    }

    /** Stroke width of both arcs, in dp. */
    fun setStrokeWidthDp(widthDp: Float) {
        // Converts dp to px; for example, 8 dp at density 2.0 gives 16 px.
        val px = widthDp * resources.displayMetrics.density
        trackPaint.strokeWidth = px
        progressPaint.strokeWidth = px
        invalidate()
    }

    fun setProgressBarColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setPercent(value: Int) {
        // Without the cancel, the next animation frame would overwrite the new value.
        animator?.cancel()
        percent = value.coerceIn(0, 100).toFloat()
        invalidate()
    }

    fun setPercentWithOutDelay(value: Int) = setPercent(value)

    /** Sweeps the arc from its current value to value. */
    fun setPercentWithAnimation(value: Int) {
        animator?.cancel()
        // The sweep starts from the current percent, so a call made mid-sweep continues from where
        // the arc is.
        animator = ValueAnimator.ofFloat(percent, value.coerceIn(0, 100).toFloat()).apply {
            duration = 800L
            addUpdateListener {
                percent = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = trackPaint.strokeWidth
        val width = width - paddingLeft - paddingRight - stroke
        // Height is doubled because only the top half of the circle is drawn; for example, a
        // 200x100 view with stroke 10 gives width 190, height 190 and size 190.
        val height = (height - paddingTop - paddingBottom) * 2f - stroke
        val size = minOf(width, height)
        val left = paddingLeft + stroke / 2f + (width - size) / 2f
        val top = paddingTop + stroke / 2f
        oval.set(left, top, left + size, top + size)
        // The arc starts at 180 degrees (the left side) and sweeps 180 degrees clockwise over the
        // top to the right.
        canvas.drawArc(oval, 180f, 180f, false, trackPaint)
        if (percent > 0f) {
            // For example, 50 percent sweeps 90 degrees, ending at the top.
            canvas.drawArc(oval, 180f, 180f * percent / 100f, false, progressPaint)
        }
    }
}

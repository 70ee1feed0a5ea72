// Stand-in for the Spotlight library's SpotlightView (com.takusemba.spotlight, not served here): dims the screen, cuts a rounded hole around the current target and shows its overlay.
package com.takusemba.spotlight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.ViewGroup
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
class SpotlightView(context: Context, private val backgroundColor: Int) : FrameLayout(context) {

    private val backgroundPaint = Paint().apply { color = backgroundColor }
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private var target: Target? = null

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // the dimmed screen takes the touches, so the screen below is not used during the tour
        isClickable = true
    }

    /** Shows [target]: its hole is drawn around the anchor and its overlay is laid over the dim. */
    fun startTarget(target: Target) {
        removeAllViews()
        this.target = target
        val overlay = target.overlay
        if (overlay != null) {
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        invalidate()
    }

    fun finishTarget() {
        removeAllViews()
        target = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        val current = target ?: return
        val shape = current.shape
        val rect = RectF(
            current.anchor.x - shape.width / 2, current.anchor.y - shape.height / 2,
            current.anchor.x + shape.width / 2, current.anchor.y + shape.height / 2
        )
        canvas.drawRoundRect(rect, shape.radius, shape.radius, holePaint)
    }
}

/*
 * Draws a scrolling strip of vertical bars, one per stored amplitude, and asks for a redraw on
 * every animation frame so the strip keeps moving.
 */
package com.bellezo.app.activities.otomesssage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

class AudioWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint().apply {
        color = Color.BLUE
        strokeWidth = 8f
        isAntiAlias = true
    }


    private val amplitudes = mutableListOf<Int>()
    private val barCount = 50
    private var scrollOffset = 0f
    private val scrollStep = 5f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        val centerY = height / 2
        val spacing = width / barCount

        // The offset moves left 5 px per frame and wraps after one bar spacing: with a width of
        // 500 the spacing is 10, so the offset runs 0, then -5, then -10, which wraps back to 0.
        scrollOffset -= scrollStep
        if (scrollOffset <= -spacing) {
            scrollOffset += spacing
        }


        for ((i, amp) in amplitudes.withIndex()) {
            // Full scale is Short.MAX_VALUE, so an amplitude of 32767 gives a bar 40% of the view
            // height, centered on the middle line; bar 0 sits at the right edge.
            val normalizedAmp = abs(amp.toFloat()) / Short.MAX_VALUE
            val barHeight = normalizedAmp * height * 0.4f
            val xLeft = width - (i * spacing) + scrollOffset
            canvas.drawLine(xLeft, centerY + barHeight / 2, xLeft, centerY - barHeight / 2, paint)
        }

        // Continuously invalidate
        postInvalidateOnAnimation()
    }
}

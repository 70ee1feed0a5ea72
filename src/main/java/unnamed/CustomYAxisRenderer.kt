/*
 * Draws a fixed list of value and text pairs as y-axis labels to the right of the chart content.
 * It replaces the default labels, because super is not called. Each value becomes a pixel y
 * through the transformer, and labelColorMap picks the color.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue

import com.bellezo.app.R
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.bellezo.app.activities.application.App

class CustomYAxisRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer,
    val customLabels: List<Pair<Number, String>>,
    val labelColorMap: Map<Number, Int>
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            11f,
            Resources.getSystem().displayMetrics
        )
        textAlign = Paint.Align.RIGHT
        isAntiAlias = true
        typeface = FontLoader.load(R.font.manrope_bold, App.instance)
    }

    override fun renderAxisLabels(canvas: Canvas) {
        // Holds x,y pairs and fills only the y slots, so labels at 0 and 100 give [0,0,0,100].
        val positions = FloatArray(customLabels.size * 2)
        for ((index, pair) in customLabels.withIndex()) {
            positions[index * 2 + 1] = pair.first.toFloat()
        }
        // Converts the pairs in place, so each odd slot now holds a screen y.
        transformer.pointValuesToPixel(positions)

        val xOffset = (viewPortHandler as ViewPortHandler).contentRect.right + 15f

        for ((index, label) in customLabels.withIndex()) {
            val yPosition = positions[index * 2 + 1]

            labelPaint.apply {
                // The lookup uses Number equality, so an Int key 50 misses a Float 50f, and the
                // label falls back to black.
                labelColorMap[label.first]?.let { labelColor ->
                    color = labelColor
                } ?: run {
                    color = Color.BLACK
                }
                textAlign = Paint.Align.LEFT
            }

            // The 5 px shift moves the baseline below the value's pixel y.
            canvas.drawText(label.second, xOffset, yPosition + 5f, labelPaint)
        }
    }
}

/*
 * Draws x labels only at fixed indexes in place of evenly spaced ones. Each index in xStrings is
 * turned into a pixel x through the chart's transformer, and only labels inside the viewport
 * horizontally are drawn.
 */
package unnamed

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws the family chart's x labels only at the indexes in xStrings (key = index, value = label).
 */
class FamilyXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    val xAxis: XAxis,
    trans: Transformer,
    val xStrings: Map<Int, String>
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabels(canvas: Canvas, pos: Float, anchor: MPPointF) {
        val pointValues = FloatArray(2)
        // Labels are drawn in the map's own iteration order; an index with no key gets no label.
        for ((index, label) in xStrings) {
            pointValues[0] = index.toFloat()
            pointValues[1] = 0f
            // The array is converted in place, and its y of 0 plays no part in the bounds check.
            mTrans.pointValuesToPixel(pointValues)
            if (mViewPortHandler.isInBoundsX(pointValues[0])) {
                // Each label keeps the axis's rotation angle.
                drawLabel(canvas, label, pointValues[0], pos, anchor, xAxis.labelRotationAngle)
            }
        }
    }
}

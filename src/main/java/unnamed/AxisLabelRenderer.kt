/*
 * Draws a chart's y-axis labels at values the caller supplies, in place of the axis's own computed
 * values, and formats them by label type. The constructor builds one paint (11sp text in a loaded
 * font) that every draw reuses. renderAxisLabels converts all label values to pixel heights in one
 * transformer call, then draws each label just right of the content area.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.hasFractionalPart
import com.bellezo.app.helper.insights.InsightHelper.WDSType
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class AxisLabelRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer,
    customLabels: List<Number>,
    labelType: Int
) : YAxisRenderer(viewPortHandler, yAxis, trans) {
    private val customLabels: List<Number>
    private val labelType: Int
    private val labelPaint: Paint

    init {
        labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        labelPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            11f, Resources.getSystem().displayMetrics
        )
        labelPaint.textAlign = Paint.Align.RIGHT
        labelPaint.isAntiAlias = true
        labelPaint.typeface =
            FontLoader.getFont(R.font.manrope_semibold, App.instance)
        this.customLabels = customLabels
        this.labelType = labelType
    }

    /**
     * Labels whose type is not drive score, speeding or phone usage are not drawn, but they still
     * advance the index.
     */
    override fun renderAxisLabels(c: Canvas) {
        // Only the y slots are filled; they are turned into pixel positions
        val entries = FloatArray(customLabels.size * 2)
        var index = 0
        // Value k goes in slot 2k+1, so labels [0, 50, 100] give [0,0, 0,50, 0,100].
        for (v in customLabels) entries[index++ * 2 + 1] = v.toFloat()
        // Converts chart values to screen pixels in place, so the y slots now hold the heights
        // used below.
        transformer.pointValuesToPixel(entries)
        // Labels begin at the content's right edge, plus a 10 to 20 pixel offset that depends on
        // the type.
        val xoffset: Float =
            viewPortHandler.contentRect.right.toFloat()
        var i = 0
        for (label in customLabels) {
            val v = label.toFloat()
            // i moves in step with index above, so each label reads its own converted height.
            val yPos = entries[i * 2 + 1]
            labelPaint.color = App.instance.getColor(R.color.axis_text_color)
            labelPaint.textAlign = Paint.Align.LEFT
            // Drive scores are truncated, so 87.6 prints as 87.
            if (labelType == WDSType.DRIVE_SCORE.id) {
                c.drawText(v.toInt().toString(), xoffset + 20, yPos + 5f, labelPaint)
            } else if (labelType == WDSType.SPEEDING.id || labelType == WDSType.PHONE_USAGE.id) {
                // Zero and negative values both print as 0/hr.
                if (v > 0f) {
                    // 1.5 prints as 1.5/hr at offset 10, while 2.0 prints as 2/hr at offset 15.
                    if (v.hasFractionalPart()) {
                        c.drawText(
                            v.toString() + "/hr", xoffset + 10, yPos + 5f,
                            labelPaint
                        )
                    } else {
                        c.drawText(
                            MiscUtils.concatIntAndString(
                                v.toInt(),
                                "/hr"
                            ), xoffset + 15, yPos + 5f, labelPaint
                        )
                    }
                } else {
                    c.drawText("0/hr", xoffset + 15, yPos + 5f, labelPaint)
                }
            }
            i++
        }
    }
}

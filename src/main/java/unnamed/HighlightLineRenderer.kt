/*
 * Extends the library's line chart renderer so that, after its usual drawing, the point at one
 * chosen entry index is marked with two filled concentric circles. The caller sets highlightIndex,
 * and each drawExtras pass reads chart.lineData, walks every data set whose circles are enabled
 * and paints the marker at that index in each of them.
 */
package unnamed

import android.graphics.Canvas

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.chart.ReportChart

class HighlightLineRenderer(
    val chart: ReportChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Index into each data set's entries. The default -1 matches nothing because indices start at
     * 0. A new value appears on the next draw pass.
     */
    var highlightIndex: Int = -1

    override fun drawExtras(c: Canvas) {
        // The base extras are drawn first, so the marker sits on top of them.
        super.drawExtras(c)

        val data = chart.lineData ?: return

        for (item in data.dataSets) {
            val dataSet = item as LineDataSet
            if (!dataSet.isDrawCirclesEnabled) continue
            val entries = dataSet.entries
            if (entries.isEmpty()) continue

            for (i in entries.indices) {
                val entry = dataSet.getEntryForIndex(i)
                val isHighlighted = (i == highlightIndex)

                if (isHighlighted) {
                    // For every data set, the entry's values are turned into screen pixels through
                    // the right-axis transformer.
                    val pixel = chart.getTransformer(YAxis.AxisDependency.RIGHT)
                        .getPixelForValues(entry.x, entry.y)

                    // Outer glow
                    val glow = android.graphics.Paint().apply {
                        color = App.instance.getColor(R.color.new_blue_color_light)
                        style = android.graphics.Paint.Style.FILL
                    }
                    c.drawCircle(pixel.x.toFloat(), pixel.y.toFloat(), 20f, glow)

                    // Center circle
                    val center = android.graphics.Paint().apply {
                        color = App.instance.getColor(R.color.new_blue_color)
                        style = android.graphics.Paint.Style.FILL
                    }
                    c.drawCircle(pixel.x.toFloat(), pixel.y.toFloat(), 10f, center)
                }
            }
        }
    }
}

package unnamed

import android.graphics.Canvas

import com.github.mikephil.charting.components.YAxis
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.chart.ReportChart

/**
 * Draws circles over the highlighted entry after the base renderer has drawn.
 */
class HighlightLineRenderer(
    val chart: ReportChart,
    animator: xi0,
    viewPortHandler: ch5
) : lw2(chart, animator, viewPortHandler) {

    /**
     * -1 matches no index, so nothing is highlighted until a valid entry index is set.
     */
    var highlightIndex: Int = -1

    override fun H(c: Canvas) {
        // The base drawing runs first so the circles sit on top of it.
        super.H(c)

        val data = chart.lineData ?: return

        for (item in data.i) {
            val dataSet = item as ow2
            // Data sets that fail this flag are skipped, and so are empty ones, so they never get
            // a marker.
            if (!dataSet.n) continue
            val entries = dataSet.o
            if (entries.isEmpty()) continue

            for (i in entries.indices) {
                val entry = dataSet.d(i)
                val isHighlighted = (i == highlightIndex)

                if (isHighlighted) {
                    // Positions are converted with the right axis, so the circle lands correctly
                    // only when the data is plotted against that axis.
                    val pixel = chart.i(YAxis.AxisDependency.RIGHT)
                        .o(entry.a(), entry.b())

                    // Outer glow
                    val glow = android.graphics.Paint().apply {
                        color = App.instance.getColor(R.color.new_blue_color_light)
                        style = android.graphics.Paint.Style.FILL
                    }
                    // A 20 px glow is drawn first and a 10 px center second, leaving a 10 px ring
                    // of glow around the center.
                    c.drawCircle(pixel.b.toFloat(), pixel.c.toFloat(), 20f, glow)

                    // Center circle
                    val center = android.graphics.Paint().apply {
                        color = App.instance.getColor(R.color.new_blue_color)
                        style = android.graphics.Paint.Style.FILL
                    }
                    c.drawCircle(pixel.b.toFloat(), pixel.c.toFloat(), 10f, center)
                }
            }
        }
    }
}

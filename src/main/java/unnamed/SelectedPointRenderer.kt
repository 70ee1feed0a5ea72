/*
 * After the normal line chart is drawn, adds a marker at each selected entry. The marker is an
 * outer circle of radius 20 and an inner dot of radius 10, placed at the entry's right-axis pixel
 * position. Colours depend on whether the entry's user passes the drive-score check and on the
 * data set held as the second item of selectedPair.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.chart.CustomLineDataSet
import com.bellezo.app.framework.insights.FamilyInsightWDSSelectedModel

class SelectedPointRenderer(
    private val chart: com.github.mikephil.charting.charts.LineChart,
    animator: com.github.mikephil.charting.animation.ChartAnimator,
    viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler,
    private val entries: ArrayList<FamilyInsightWDSSelectedModel>,
    private val selectedPair: Pair<*, *>,
) : com.github.mikephil.charting.renderer.LineChartRenderer(chart, animator, viewPortHandler) {

    override fun drawExtras(c: Canvas) {
        super.drawExtras(c)

        for (selectedEntry in entries) {
            val entry = selectedEntry.selectedEntry
            val selectedWDSModel = selectedEntry.selectedWDSModel
            val selectedDataModel = selectedEntry.selectedDataModel

            // Entries missing any of the three parts are skipped and not drawn.
            if (entry != null && selectedWDSModel != null && selectedDataModel != null) {
                val point = chart.getTransformer(AxisDependency.RIGHT).getPixelForValues(entry.x, entry.y)
                // If the entry's user id equals App.userId, one paid driver trip is enough.
                // Otherwise the user also needs a trip with drive-score permission.
                val driverDriveScorePermission =
                    if (selectedDataModel.userId == App.userId) (selectedWDSModel.totalPaidDriverTrip > 0)
                    else (selectedWDSModel.totalPaidDriverTrip > 0 && selectedWDSModel.tripsWithDriveScorePermission > 0)
                // The per-user set is looked up by the label userId + "NA_Data", ignoring case,
                // and may be absent.
                val message = chart.lineData.getDataSetByLabel(selectedDataModel.userId + "NA_Data", true) as CustomLineDataSet?
                val selectedMessage = selectedPair.second as CustomLineDataSet?

                val outerCircleAlpha = if (message != null && message.isHandled || selectedMessage == null) {
                    // The outer ring is fainter (0.25) when that set is handled or nothing is
                    // selected, and 0.5 otherwise.
                    0.25f
                } else {
                    0.5f
                }

                val segmentColor: Int
                val backgroundColor: Int
                if (driverDriveScorePermission) {
                    segmentColor = selectedEntry.selectedDataSetColors
                    backgroundColor = segmentColor.withAlpha(outerCircleAlpha)
                } else if ((message == null || !message.isHandled) && selectedMessage != null) {
                    // When a set is selected but not handled, the user named by its message is
                    // drawn in solid gray and everyone else is faded. For example, gray at alpha
                    // 255 becomes 25 for the dot and 12 for a 0.5 ring.
                    if (selectedMessage.message != null && selectedMessage.message == selectedDataModel.userId) {
                        segmentColor = App.instance.getColor(R.color.chart_selected_point_gray)
                        backgroundColor = App.instance.getColor(R.color.chart_selected_point_gray).withAlpha(0.25f)
                    } else {
                        segmentColor = App.instance.getColor(R.color.chart_selected_point_gray).withAlpha(0.1f)
                        backgroundColor = segmentColor.withAlpha(outerCircleAlpha)
                    }
                } else {
                    segmentColor = App.instance.getColor(R.color.chart_selected_point_gray)
                    backgroundColor = App.instance.getColor(R.color.chart_selected_point_gray).withAlpha(0.25f)
                }

                val circlePaint = Paint().apply {
                    color = backgroundColor
                    style = Paint.Style.FILL
                }

                val pointPaint = Paint().apply {
                    color = segmentColor
                    style = Paint.Style.FILL
                }

                c.drawCircle(point.x.toFloat(), point.y.toFloat(), 20f, circlePaint)
                c.drawCircle(point.x.toFloat(), point.y.toFloat(), 10f, pointPaint)
            }
        }
    }

    private fun Int.withAlpha(alpha: Float): Int {
        // Scales the colour's existing alpha rather than replacing it. Alpha 255 times 0.25 gives
        // 63 after truncation, and 200 times 0.5 gives 100.
        val newAlpha = (Color.alpha(this) * alpha).toInt()
        return Color.argb(newAlpha, Color.red(this), Color.green(this), Color.blue(this))
    }
}

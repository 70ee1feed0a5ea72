/*
 * Reacts to point selection on a ReportChart. On a tap it gives haptic feedback and highlights the
 * point's index. It then draws one dashed vertical line at the point's x and shows a marker with
 * the period that point covers, taken from the insight model's array for the chart's data
 * resolution. Deselecting clears the highlight and removes the marker view.
 */
package unnamed

import android.graphics.DashPathEffect
import com.github.mikephil.charting.data.Entry
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.helper.chart.ReportChart
import com.bellezo.app.helper.insights.InsightHelper.DataResolution

class ReportChartMarkerListener(
    val chart: ReportChart,
    val insightModel: InsightBaseModel
) : com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry?, bf: com.github.mikephil.charting.highlight.Highlight?) {
        e?.let { entry ->
            with(chart) {
                AppUtils.performHapticTap(this)

                // The data set comes from the highlight, or the first set when the highlight is
                // null. indexOf returns -1 if the entry is not in that set.
                val selectedIndex =
                    (lineData.getDataSetByIndex(bf?.dataSetIndex ?: 0) as com.github.mikephil.charting.data.LineDataSet).entries.indexOf(entry)

                renderer?.highlightIndex = selectedIndex

                // The dashes are 10 units on and 10 off, starting at phase 0.
                val limitLine = com.github.mikephil.charting.components.LimitLine(entry.x).apply {
                    lineWidth = 2f
                    enableDashedLine(10f, 10f, 0f)
                    lineColor = App.instance.getColor(R.color.new_black_out_color)
                }

                xAxis.apply {
                    // Clearing first keeps exactly one line, so earlier selections leave no lines
                    // behind.
                    removeAllLimitLines()
                    addLimitLine(limitLine)
                }

                invalidate()

                // An existing marker view is reused, and a new overlay is created only when none
                // is set.
                val myMarkerView =
                    customMarkerView ?: ChartMarkerOverlay()

                setCustomMakerView(myMarkerView)
                // x is truncated to an index into the array matching the resolution. Seven days
                // and one month use the daily array, three months the weekly one, and one year the
                // monthly one. For example, x = 3.0 at ONE_YEAR reads monthly[3]. Any other
                // resolution gives null, and no marker is shown.
                val time = when (dataResolution) {
                    DataResolution.SEVEN_DAYS,
                    DataResolution.ONE_MONTH -> insightModel.tripReportDailyArrayDummyMe[
                        entry.x.toInt()
                    ]

                    DataResolution.THREE_MONTH -> insightModel.tripReportWeeklyArrayDummyMe[
                        entry.x.toInt()
                    ]

                    DataResolution.ONE_YEAR -> insightModel.tripReportMonthlyArrayDummyMe[
                        entry.x.toInt()
                    ]
                    else -> null
                }

                // Without a period, the highlight and line still show but no marker is added.
                if (time != null) {
                    myMarkerView.addMarkerView(
                        chartMainLayout, entry, bf, this, time , showMinutes, dataResolution, onMarkerClickListener
                    )
                    // hide chart info window (if set)
                    onChartInfoWindowListener?.onShow(false)
                }
            }
        }
    }

    override fun onNothingSelected() {
        with(chart) {
            clearHighlight()
            // remove marker view (if needed)
            customMarkerView?.removeMarkerView(chartMainLayout)
        }
    }
}

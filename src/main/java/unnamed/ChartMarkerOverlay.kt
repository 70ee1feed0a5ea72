package unnamed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.chart.ReportChart
import com.bellezo.app.helper.insights.InsightHelper
import com.bellezo.app.helper.setBoldFont
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.framework.insights.TripDailyReportsInsightModel
import com.bellezo.app.framework.insights.TripMonthlyReportsInsightModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

class ChartMarkerOverlay {

    var chart: ReportChart? = null
    private val binding = ChartMarkerBinding.inflate(LayoutInflater.from(App.instance))
    private val handler = Handler(Looper.getMainLooper())
    private val markerView: LinearLayout = binding.rootView
    private val hideRunnable = RefreshBuddyListTask(this, 21)
    private var tag = "marker_overlay"

    init {
        binding.txtTimeOrDistance.setBoldFont()
        binding.txtDate.setTypeface(FontLoader.load(R.font.manrope_semibold, App.instance))
        // INVISIBLE rather than GONE keeps the marker in layout, so it still has a measured size
        // when it is first shown.
        markerView.setVisibility(View.INVISIBLE)
        // The report chart's marker shows only its period and value; the family chart's rows stay out of it.
        listOf(binding.txtScoreInfo, binding.txtChartValue, binding.txtEventCount, binding.txtStartEndDate).forEach { it.visibility = View.GONE }
    }

    fun hideChildren(frameLayout: FrameLayout?) {

        if (frameLayout != null) {

            val childCount = frameLayout.childCount
            for (i in 0 until childCount) {
                frameLayout.getChildAt(i).visibility = View.INVISIBLE
                // Removing before posting leaves at most one pending hide run, and each call
                // pushes it back by 100 ms instead of stacking runs.
                handler.removeCallbacks(hideRunnable)
                handler.postDelayed(hideRunnable, 100)
            }
        }
    }

    val customMarkerView: LinearLayout get() = markerView

    /**
     * Shows the marker over the selected entry of the report chart: the period of the row and the
     * entry's value, placed above the highlight and the chart inside layout.
     */
    fun addMarkerView(
        layout: FrameLayout?, entry: Entry, highlight: Highlight?, chart: ReportChart, time: Any,
        showCalorieOn: Boolean, dataResolution: InsightHelper.DataResolution, listener: InsightClickListener?
    ) {
        if (layout == null || highlight == null) return
        this.chart = chart
        binding.txtDate.text = when (time) {
            is TripDailyReportsInsightModel -> time.tripDate
            is TripWeeklyReportsInsightModel -> time.startDate + " - " + time.endDate
            is TripMonthlyReportsInsightModel -> time.startDate
            else -> ""
        }
        // Minutes are whole; miles show one decimal, as the day's drives list them.
        binding.txtTimeOrDistance.text = if (showCalorieOn) entry.y.toInt().toString() else AppUtils.formatFloat(entry.y)
        markerView.tag = tag
        // A tap on the marker lists the drives of its day, week or month.
        markerView.setSafeClickListener(MyMarkerClickHandler(entry.y, listener, showCalorieOn, dataResolution, time))
        if (layout.findViewWithTag<View>(tag) == null) layout.addView(markerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        markerView.post {
            var x = highlight.xPx - markerView.width / 2f
            if (x < 0) x = 0f else if (x > layout.width - markerView.width) x = (layout.width - markerView.width).toFloat()
            markerView.x = x
            // Above the plot, as the family chart's marker sits (MarkerPositionRunnable): no point is covered.
            markerView.y = (layout.height - chart.height - markerView.height).toFloat()
            markerView.visibility = View.VISIBLE
        }
    }

    fun removeMarkerView(layout: FrameLayout?) {
        layout?.removeView(markerView)
    }
}

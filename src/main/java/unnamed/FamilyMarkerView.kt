/*
 * Fills a chart marker for one week of a family member's driving data and places it over the
 * chart. The week comes from the entry's x index; score details appear only for paid data, and
 * score, event count and date label are written into the binding along with a click that reports
 * the week to the listener. The marker view is added to the layout once per chart, found again by
 * its tag, and positioned later by a posted MarkerPositionRunnable. binding and customMarkerView
 * must be assigned before the first call.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.framework.insights.FamilyInsightWDSModel
import com.bellezo.app.helper.chart.FamilyWDSChart
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.formatMinutesDuration
import com.bellezo.app.helper.hasFractionalPart
import com.bellezo.app.helper.insights.InsightHelper
import com.bellezo.app.helper.setSafeClickListener

class FamilyMarkerView {
    lateinit var binding: ChartMarkerBinding
    lateinit var customMarkerView: LinearLayout
    var markerTag:String = ""

    fun addMarkerView(
        entry: Entry,
        highlight: Highlight?,
        chartLayout: FrameLayout?,
        currType:Int,
        insightClickListener: InsightClickListener?,
        selectedModel: FamilyInsightDataModel,
        familyWDSChart: FamilyWDSChart
    ) {
        // Both optional sections start hidden so a reused binding never keeps the previous entry's
        // visibility; only the paid branch turns them back on.
        binding.layoutScoreDetails.visibility = View.GONE
        binding.txtEventCount.visibility = View.GONE
        // The entry's x is truncated to a week index into chartWDSData, so x 2.0 picks the third
        // week; an out-of-range x throws.
        var merchantWdsData: FamilyInsightWDSModel = selectedModel.chartWDSData[entry.x.toInt()]
        var isSameUser = selectedModel.userId== App.getUserId()
        // Own data needs only a paid trip, while another member's also needs a trip with
        // drive-score permission; with 3 paid trips and 0 permitted ones the details show for the
        // user but not for a friend.
        var isPaidMember = if(isSameUser){
            (merchantWdsData.totalPaidDriverTrip > 0)
        }else{
            (merchantWdsData.totalPaidDriverTrip > 0 && merchantWdsData.tripsWithDriveScorePermission > 0)
        }
        if (isPaidMember) {
            binding.layoutScoreDetails.visibility = View.VISIBLE
            var weeklyScoreStr = ""

            if (currType == InsightHelper.WDSType.DRIVE_SCORE.id) {
                weeklyScoreStr = "Weekly Score: ${merchantWdsData.weeklyScore}"
            } else if (currType == InsightHelper.WDSType.SPEEDING.id) {
                // A value keeps its decimal only when it is positive and fractional: 2.0 shows as
                // Speeding: 2/hr, 2.5 as Speeding: 2.5/hr, and any value of zero or below is cut
                // to an integer.
                val roundedValue = AppUtils.roundToOneDecimal(merchantWdsData.speedingScore)!!
                weeklyScoreStr = if (roundedValue > 0){
                    if(roundedValue.hasFractionalPart())
                        "Speeding: $roundedValue/hr"
                    else
                        "Speeding: ${roundedValue.toInt()}/hr"

                }else{
                    "Speeding: ${roundedValue.toInt()}/hr"
                }

            } else if (currType == InsightHelper.WDSType.PHONE_USAGE.id) {
                val roundedValue = AppUtils.roundToOneDecimal(merchantWdsData.phoneUsageScore)!!
                weeklyScoreStr=if (roundedValue > 0){
                    if(roundedValue.hasFractionalPart())
                        "Phone Use: $roundedValue/hr"
                    else
                        "Phone Use: ${roundedValue.toInt()}/hr"
                }else{
                    "Phone Use: ${roundedValue.toInt()}/hr"
                }
            }
            // When currType matches none of the three types this text is set to an empty string.
            binding.txtChartValue.text = weeklyScoreStr

            // The count line appears only for speeding or phone use with at least one event; a
            // count of 1 reads event, more read events, and the trip duration is divided by 60
            // before formatting, so 7200 becomes 120.
            if (currType == InsightHelper.WDSType.SPEEDING.id && merchantWdsData.speedingCountDriver > 0L) {
                binding.txtEventCount.visibility = View.VISIBLE
                val speedingEventCount = merchantWdsData.speedingCountDriver
                val speedingEventUnit = if (speedingEventCount == 1L) "event" else "events"
                val speedingHourUnit = formatMinutesDuration((merchantWdsData.totalDriverTripDuration / 60).toInt())
                binding.txtEventCount.text = "$speedingEventCount $speedingEventUnit over $speedingHourUnit"
            } else if (currType == InsightHelper.WDSType.PHONE_USAGE.id && merchantWdsData.phoneUsageCountDriver > 0L) {
                binding.txtEventCount.visibility = View.VISIBLE
                val phoneUseEventCount = merchantWdsData.phoneUsageCountDriver
                val phoneUseEventUnit = if (phoneUseEventCount == 1L) "event" else "events"
                val phoneUseHourUnit = formatMinutesDuration((merchantWdsData.totalDriverTripDuration / 60).toInt())
                binding.txtEventCount.text = "$phoneUseEventCount $phoneUseEventUnit over $phoneUseHourUnit"

            }
        } else {
            // isUserPaid is compared as the string 1, so a paid user without qualifying data sees
            // No Data Available.
            if(selectedModel.isUserPaid == "1")
                binding.txtChartValue.text = "No Data Available"
            else
                binding.txtChartValue.text = "Free User"
        }
        val thisWeek = AppUtils.getWeekStartDate()
        val item = listOf(merchantWdsData.weekStartDate, merchantWdsData.weekEndDate)
        if(thisWeek.equals(merchantWdsData.weekStartDate, ignoreCase = true)) {
            binding.txtStartEndDate.text = App.instance.resources.getString(R.string.str_this_week)
        }else{
            binding.txtStartEndDate.text = formatDateRange(item, false)
        }

        // The click reports the week data only when details were shown, with the ME or FRIEND
        // insight type depending on whether the member is the current user.
        binding.lnrChartMain.setSafeClickListener { v: View ->
            insightClickListener?.onInsightItemSelect(
                if (isPaidMember) merchantWdsData else null,
                if (isSameUser) InsightHelper.InsightTypes.INSIGHT_TYPE_ME.id else InsightHelper.InsightTypes.INSIGHT_TYPE_FRIEND.id,
                selectedModel.userId,
                currType,
                selectedModel.isUserPaid,
                weekList = selectedModel.chartWDSData
            )
        }
        // The tag comes from the chart's hash code, so each chart layout holds a single marker
        // view.
        markerTag = familyWDSChart.hashCode().toString()
        customMarkerView.tag = markerTag

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // Check if customMarkerView is already added
        val existingView = chartLayout?.findViewWithTag<View>(markerTag)
        // If a view with the tag is already present it is only made invisible and nothing is
        // added; with a null chartLayout nothing is added either, yet the runnable is still
        // posted.
        if (existingView != null) {
            existingView.visibility = View.INVISIBLE
        }else {
            // Add the new customMarkerView to the chart layout
            chartLayout?.addView(customMarkerView, params)
        }
        // Calculate the position of the customMarkerView after it's added to the parent view
        customMarkerView.post(
            MarkerPositionRunnable(
                chartLayout,
                highlight,
                this,
                familyWDSChart,
                binding
            )
        )
    }
}

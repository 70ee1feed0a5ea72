/*
 * Opens the trip list for one week of a buddy's weekly drive score chart. Taps on weeks with no
 * trips are ignored. Otherwise it logs the tap with the current tab's resolution and the buddy. It
 * then builds a report model holding only the week's start and end dates and shows it in a streak
 * trip bottom sheet with no streak.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.helper.insights.InsightHelper.DataResolution
import kotlin.jvm.internal.Lambda
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.WDSTypeEnum
import unnamed.InsightAnalytics
import unnamed.WdsInsightsBinding

internal class WdsGraphTripClick(
    private val insightsModel: WDSInsightsModel,
    private val binding: WdsInsightsBinding,
    private val fragment: FragInsightsBuddy
) : Lambda<Unit?>(1), Function1<View?, Unit?> {
    override fun invoke(v: View?) {
        if (insightsModel.totalTrip.toInt() > 0) {
            // The analytics resolution comes from the tab state. The 1M tab selected means one month,
            // otherwise three months.
            val currentSelectedView: DataResolution =
                if (binding.oneMonthTab.isSelected) DataResolution.ONE_MONTH else DataResolution.THREE_MONTH
            InsightAnalytics.getInstance()
            InsightAnalytics.trackWdsTapped(
                currentSelectedView,
                fragment.buddyData,
                WDSTypeEnum.LIST
            )
            val tripWeeklyReportsInsightModel = TripWeeklyReportsInsightModel()
            tripWeeklyReportsInsightModel.startDate = insightsModel.weekStartDate
            tripWeeklyReportsInsightModel.endDate = insightsModel.weekEndDate
            val f = StreakTripListBottomSheet(tripWeeklyReportsInsightModel, streak = null, buddy = fragment.buddyData)
            // show() throws once the fragment manager has saved its state. The tag lookup keeps
            // repeated taps from stacking a second sheet.
            if (!fragment.childFragmentManager.isStateSaved
                && fragment.childFragmentManager.findFragmentByTag(StreakTripListBottomSheet::class.java.name) == null
            ) {
                f.show(fragment.childFragmentManager, StreakTripListBottomSheet::class.java.name)
            }
        }
    }
}

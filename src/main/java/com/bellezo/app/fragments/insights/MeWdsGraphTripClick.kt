/*
 * Opens the trip list for one weekly-drive-score bar, but only when that week has trips. It
 * records the tap together with the resolution of the selected WDS tab. It then shows a bottom
 * sheet for that week's start and end dates, the current user and the user-type filter.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.helper.insights.InsightHelper
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.InsightAnalytics
import unnamed.ScreenBinding

internal class MeWdsGraphTripClick(
    private val data: WDSInsightsModel,
    private val binding: ScreenBinding,
    private val fragment: FragInsightsMe
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // A week whose trip count converts to zero or less does nothing: no analytics and no
        // sheet.
        if (data.totalTrip.toInt() > 0) {
            // The tabs are checked in order 1M, 3M, 6M. ONE_YEAR is used when the 1Y tab is
            // selected or when none of the three is.
            val resolution: InsightHelper.DataResolution = when {
                binding.txtWDS1M.isSelected -> InsightHelper.DataResolution.ONE_MONTH
                binding.txtWDS3M.isSelected -> InsightHelper.DataResolution.THREE_MONTH
                binding.txtWDS6M.isSelected -> InsightHelper.DataResolution.SIX_MONTH
                else -> InsightHelper.DataResolution.ONE_YEAR
            }
            InsightAnalytics.ensureInitialized()
            InsightAnalytics.trackWdsTapped(
                dataResolution = resolution,
                data = null,
                wdsEnum = CleverTapConstant.InsightModule.WDSTypeEnum.LIST
            )
            val dialog = ReportTripListBottomSheet()
            val report = TripWeeklyReportsInsightModel()
            report.startDate = data.weekStartDate
            report.endDate = data.weekEndDate
            report.userId = fragment.currentUserId()
            val userTypeId = fragment.getUserType()
            dialog.setInfo(
                reports = report,
                userTypeId = userTypeId
            )
            // Showing after state is saved would commit a fragment transaction that the framework
            // rejects, so the tap is dropped instead. The tag check then blocks a duplicate sheet.
            if (!fragment.childFragmentManager.isStateSaved) {
                if (fragment.childFragmentManager.findFragmentByTag(ReportTripListBottomSheet::class.java.name) == null) {
                    dialog.show(fragment.childFragmentManager, ReportTripListBottomSheet::class.java.name)
                }
            }
        }
    }

}

/*
 * Sets the report resolution to seven days when its tab is not already selected.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.helper.insights.InsightHelper
import unnamed.AppUtils
import unnamed.ScreenBinding

internal class MeReportSevenDaysClick(
    private val binding: ScreenBinding,
    private val fragment: FragInsightsMe,
    private val insightBaseModel: InsightBaseModel
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (!binding.txtReport7D.isSelected) {
            AppUtils.performHapticTap(binding.txtReport7D)
            // This tag is the same value InsightSelectionTracker uses as its fallback when the tag
            // is missing, and it is set before the redraw.
            binding.layoutReportResolution.tag = InsightHelper.DataResolution.SEVEN_DAYS
            fragment.selectResolutionTab(binding.txtReport7D)
            fragment.updateReportChart(insightBaseModel, true)
        }
    }

}

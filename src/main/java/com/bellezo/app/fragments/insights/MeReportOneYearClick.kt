/*
 * Sets the report resolution to one year when its tab is not already selected.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.helper.insights.InsightHelper
import unnamed.AppUtils
import unnamed.ScreenBinding

internal class MeReportOneYearClick(
    private val binding: ScreenBinding,
    private val fragment: FragInsightsMe,
    private val insightBaseModel: InsightBaseModel
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (!binding.txtReport1Y.isSelected) {
            AppUtils.performHapticTap(binding.txtReport1Y)
            // The tag is set before the redraw, and it is the value InsightSelectionTracker reads
            // as the report resolution.
            binding.layoutReportResolution.tag = InsightHelper.DataResolution.ONE_YEAR
            fragment.selectResolutionTab(binding.txtReport1Y)
            fragment.updateReportChart(insightBaseModel, true)
        }
    }

}

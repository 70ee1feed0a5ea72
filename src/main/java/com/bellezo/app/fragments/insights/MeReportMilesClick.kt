/*
 * Switches the report to miles when its tab is not already selected: haptic tap, select the tab,
 * then redraw the report chart from the model. Tapping the selected tab does nothing.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import com.bellezo.app.framework.insights.InsightBaseModel
import unnamed.AppUtils
import unnamed.ScreenBinding

internal class MeReportMilesClick(
    private val binding: ScreenBinding,
    private val fragment: FragInsightsMe,
    private val insightBaseModel: InsightBaseModel
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (!binding.txtReportMiles.isSelected) {
            AppUtils.performHapticTap(binding.txtReportMiles)
            fragment.selectReportTab(binding.txtReportMiles)
            fragment.updateReportChart(insightBaseModel, true)
        }
    }

}

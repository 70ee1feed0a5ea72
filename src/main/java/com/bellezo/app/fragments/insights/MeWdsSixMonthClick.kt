/*
 * Switches the WDS chart to six months when that tab is not already selected. Unlike the report
 * tabs, there is no haptic tap.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import com.bellezo.app.helper.insights.InsightHelper
import unnamed.ScreenBinding

private class MeWdsSixMonthClick(
    private val binding: ScreenBinding,
    private val fragment: FragInsightsMe
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (!binding.txtWDS6M.isSelected) {
            fragment.selectWdsTab(binding.txtWDS6M)
            fragment.loadWdsChart(InsightHelper.DataResolution.SIX_MONTH, true)
        }
    }

}

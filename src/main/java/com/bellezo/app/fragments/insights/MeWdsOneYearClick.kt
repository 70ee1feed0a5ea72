/*
 * Switches the WDS chart to one year when that tab is not already selected. Unlike the report
 * tabs, there is no haptic tap.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import com.bellezo.app.helper.insights.InsightHelper
import unnamed.ScreenBinding

private class MeWdsOneYearClick(
    private val binding: ScreenBinding,
    private val fragment: FragInsightsMe
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (!binding.txtWDS1Y.isSelected) {
            fragment.selectWdsTab(binding.txtWDS1Y)
            fragment.loadWdsChart(InsightHelper.DataResolution.ONE_YEAR, true)
        }
    }

}

/*
 * Switches the buddy WDS chart to the three-month range when that tab is not already selected. The
 * fragment restyles the tab and reloads the chart at THREE_MONTH with true as its second argument.
 * A tap on the tab that is already selected reloads nothing.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import android.widget.TextView
import com.bellezo.app.helper.insights.InsightHelper.DataResolution
import kotlin.jvm.internal.Lambda
import unnamed.WdsInsightsBinding

internal class WdsThreeMonthClick(private val binding: WdsInsightsBinding, private val fragment: FragInsightsBuddy) :
    Lambda<Unit?>(1), Function1<View?, Unit?> {
    override fun invoke(v: View?) {
        if (!binding.threeMonthTab.isSelected) {
            val tabView: TextView = binding.threeMonthTab
            fragment.selectWdsTab(tabView)
            fragment.loadWdsChart(DataResolution.THREE_MONTH, true)
        }
    }
}

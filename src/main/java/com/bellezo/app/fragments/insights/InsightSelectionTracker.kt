/*
 * Reports the Me screen's current chart settings to analytics when called, then runs
 * InsightsRunnable with code 6 on the main thread after 700 ms. The Pair argument is not read.
 * Both resolutions come from view tags and fall back to SEVEN_DAYS when a tag is missing or is not
 * a DataResolution.
 */
package com.bellezo.app.fragments.insights

import android.os.Handler
import android.os.Looper
import com.bellezo.app.helper.insights.InsightHelper
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.InsightAnalytics
import unnamed.InsightsRunnable

private class InsightSelectionTracker(
    private val fragment: FragInsightsMe
) : Function1<Pair<Boolean, Boolean>, Unit> {

    override fun invoke(result: Pair<Boolean, Boolean>) {
        val card = fragment.binding
        val reresolution = card.layoutReportResolution.getTag() as? InsightHelper.DataResolution ?: InsightHelper.DataResolution.SEVEN_DAYS
        val resolution2 = card.layoutResolution.getTag() as? InsightHelper.DataResolution ?: InsightHelper.DataResolution.SEVEN_DAYS
        // The score-tile flag sent to analytics is whether the minutes tab is selected.
        val isScoreTile = card.txtReportMinutes.isSelected
        InsightAnalytics.ensureInitialized()
        InsightAnalytics.trackUserSelection(
            resolution2,
            reresolution,
            isScoreTile,
            fragment.getUserType(),
            null,
            CleverTapConstant.InsightModule.SelectionEnum.ME
        )
        Handler(Looper.getMainLooper()).postDelayed(InsightsRunnable(fragment, 6), 700L)
    }

}

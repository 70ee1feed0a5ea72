/*
 * Handles a tap on the current-streak tab of the family insights screen. When that tab is not
 * already selected, it moves the highlight to it and recomputes the largest streak from the
 * fragment's cached items. It then puts the adapter in expanded mode with that maximum, redraws it
 * and logs a current-streak comparison.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import kotlin.jvm.internal.Lambda
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.StreakEnum
import unnamed.FamilyInsightsBinding
import unnamed.InsightAnalytics

internal class FamilyCurrentStreakClick(
    private val binding: FamilyInsightsBinding,
    private val fragment: FragInsightsFamily
) :
    Lambda<Unit?>(1), Function1<View?, Unit?> {
    override fun invoke(v: View?) {
        if (!binding.txtCurrent.isSelected) {
            fragment.highlightSelectedTab(
                binding.txtCurrent,
                binding.txtLongest
            )
            // The selection flag is read after highlightSelectedTab has run, so the maximum
            // follows whatever tab state that call left behind.
            val maxStreak: Int = FragInsightsFamily.Companion.maxStreak(
                fragment.cachedItems,
                binding.txtCurrent.isSelected
            )
            fragment.adapter?.apply {
                this.isExpanded = true
                // Clamped to at least 1: a maximum of 0 becomes 1, while 5 stays 5.
                this.maxStreakValue = if (maxStreak < 1) 1 else maxStreak
                this.notifyDataSetChanged()
            }

            InsightAnalytics.getInstance()
            InsightAnalytics.trackStreakCompare(StreakEnum.CURRENT, null, null)
        }
    }
}

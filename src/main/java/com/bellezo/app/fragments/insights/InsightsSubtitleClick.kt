/*
 * Marks the subtitle as selected on the first tap, sets the pending trip id to "-2" and schedules
 * a refresh. Taps while it is already selected do nothing.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import kotlin.jvm.internal.Lambda
import unnamed.CardViewBinding

internal class InsightsSubtitleClick(private val binding: CardViewBinding, private val fragment: InsightsMainFragment) : Lambda<Unit?>(1),
    Function1<View?, Unit?> {
    override fun invoke(v: View?) {
        if (!binding.subtitleText.isSelected) {
            binding.subtitleText.isSelected = true
            fragment.pendingTripId = "-2"
            fragment.scheduleRefresh()
        }
    }
}

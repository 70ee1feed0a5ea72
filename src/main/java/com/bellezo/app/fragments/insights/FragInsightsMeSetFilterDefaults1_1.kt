package com.bellezo.app.fragments.insights

import android.view.View
import unnamed.ScreenBinding

internal class FragInsightsMeSetFilterDefaults1_1(
    private val binding: ScreenBinding,
    private val fragment: FragInsightsMe
) : Function1<View, Unit> {

    /**
     * Opens the required-hours editor for the total (not night) value, seeded with the current
     * text.
     */
    override fun invoke(fragment2: View) {
        fragment.showEditRequiredHours(false, binding.txtTotalRequiredHours.text.toString())
    }

}

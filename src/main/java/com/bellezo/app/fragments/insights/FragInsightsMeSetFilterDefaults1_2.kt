package com.bellezo.app.fragments.insights

import android.view.View
import unnamed.ScreenBinding

internal class FragInsightsMeSetFilterDefaults1_2(
    private val binding: ScreenBinding,
    private val fragment: FragInsightsMe
) : Function1<View, Unit> {

    /**
     * Opens the required-hours editor for the night value, seeded with the current text.
     */
    override fun invoke(fragment2: View) {
        fragment.showEditRequiredHours(true, binding.txtNightRequiredHours.text.toString())
    }

}

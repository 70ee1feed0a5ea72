/*
 * Opens the required-hours editor in night mode, starting from the value currently shown in the
 * night label.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import unnamed.ScreenBinding

internal class NightRequiredHoursClick(
    private val binding: ScreenBinding,
    private val fragment: FragInsightsMe
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.showEditRequiredHours(true, binding.txtNightRequiredHours.text.toString())
    }

}

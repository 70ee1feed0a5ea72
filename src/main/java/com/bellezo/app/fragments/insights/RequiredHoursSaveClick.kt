/*
 * Saves the hours chosen in the editor, held in the shared AtomicInteger, for either night or
 * total hours. It stores the value as a string preference, updates the matching label and redraws
 * the matching progress bar, then closes the dialog. The progress uses the logged hours parsed
 * from their label, so text that is not numeric makes toFloat throw before the dialog closes.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import java.util.concurrent.atomic.AtomicInteger
import unnamed.PrefsHelper

internal class RequiredHoursSaveClick(
    private val isNight: Boolean,
    private val result: AtomicInteger,
    private val fragment: FragInsightsMe
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (isNight) {
            PrefsHelper.putString("NIGHT_REQUIRED_HOURS", "" + result.get())
            fragment.binding.txtNightRequiredHours.text = "" + result.get()
            fragment.setHoursProgress(
                result.get().toFloat(),
                fragment.binding.txtNightHours.text.toString().toFloat(),
                fragment.binding.progressNight
            )
        } else {
            PrefsHelper.putString("TOTAL_REQUIRED_HOURS", "" + result.get())
            fragment.binding.txtTotalRequiredHours.text = "" + result.get()
            fragment.setHoursProgress(
                result.get().toFloat(),
                fragment.binding.txtTotalHours.text.toString().toFloat(),
                fragment.binding.progressTotal
            )
        }
        fragment.editDialog?.dismiss()
    }

}

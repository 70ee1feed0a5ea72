/*
 * Closes the required-hours editor without saving. If no dialog is held, the safe call does
 * nothing.
 */
package com.bellezo.app.fragments.insights

import android.view.View

internal class RequiredHoursCancelClick(
    private val fragment: FragInsightsMe
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.editDialog?.dismiss()
    }

}

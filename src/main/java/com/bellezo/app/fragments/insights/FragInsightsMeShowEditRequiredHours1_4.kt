package com.bellezo.app.fragments.insights

import android.view.View

internal class FragInsightsMeShowEditRequiredHours1_4(
    private val fragment: FragInsightsMe
) : Function1<View, Unit> {

    /**
     * Closes the editor without saving anything.
     */
    override fun invoke(fragment2: View) {
        fragment.editDialog?.dismiss()
    }

}

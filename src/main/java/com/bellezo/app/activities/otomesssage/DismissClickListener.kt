/*
 * Click handler that closes the owning audio sheet through dismissSheet.
 */
package com.bellezo.app.activities.otomesssage

import android.view.View

internal class DismissClickListener(
    private val owner: AudioMessageBottomSheet,
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.dismissSheet()
    }
}

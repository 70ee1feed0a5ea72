/*
 * Closes the text message sheet on click.
 */
package com.bellezo.app.activities.otomesssage

import android.view.View

internal class TextMessageDismissListener(
    private val owner: TextMessageBottomSheet,
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.dismissSheet()
    }
}

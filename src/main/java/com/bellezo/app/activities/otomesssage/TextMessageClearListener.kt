/*
 * Empties the text sheet's message field on click.
 */
package com.bellezo.app.activities.otomesssage

import android.view.View
import unnamed.DialogTextMessageBinding

internal class TextMessageClearListener(
    private val binding: DialogTextMessageBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.edtMessage.setText("")
    }
}

package com.bellezo.app.activities.otomesssage

import android.view.View
import unnamed.ButtonPairBinding

/**
 * Click handler that empties the message input.
 */
internal class TextMessageClearListener(
    private val binding: ButtonPairBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.messageInput.setText("")
    }
}

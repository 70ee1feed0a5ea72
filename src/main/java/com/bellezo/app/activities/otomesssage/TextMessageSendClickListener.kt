package com.bellezo.app.activities.otomesssage

import android.util.Log
import android.view.View
import com.bellezo.app.helper.logMessage
import unnamed.ButtonPairBinding
import unnamed.MessageSendBinding

/**
 * Closes the sheet, then passes the typed text to the activity to send.
 */
internal class TextMessageSendClickListener(
    private val binding: ButtonPairBinding,
    private val owner: TextMessageBottomSheet,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The sheet is dismissed first; the input text is still read afterwards through the
        // binding held here.
        owner.dismissSheet()

        val tData = owner.callback
        if (tData != null) {
            val msg = binding.messageInput.text.toString()
            logMessage(Log.VERBOSE, msg, null)
            (tData.binding as MessageSendBinding).sendButton.setTag(msg)
            // Assumes the callback activity is an ActNewOtoTell; any other type fails the cast.
            val activity = tData.activity as ActNewOtoTell?
            activity!!.sendOtoMessage(msg)
        }
    }
}

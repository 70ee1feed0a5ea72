/*
 * Dismisses the text sheet, then sends the typed text, empty or not, through the activity held in
 * the callback.
 */
package com.bellezo.app.activities.otomesssage

import android.util.Log
import android.view.View
import com.bellezo.app.helper.logMessage
import unnamed.ActNewOtoTellBinding
import unnamed.ApiCallback2
import unnamed.DialogTextMessageBinding

internal class TextMessageSendClickListener(
    private val binding: DialogTextMessageBinding,
    private val owner: TextMessageBottomSheet,
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.dismissSheet()

        val tData = owner.callback as ApiCallback2?
        if (tData != null) {
            // callback.target must be an ActNewOtoTellBinding and callback.data a non-null
            // ActNewOtoTell; the message is stored as the send view's tag before it is sent.
            val msg = binding.edtMessage.text.toString()
            logMessage(Log.VERBOSE, msg, null)
            (tData.target as ActNewOtoTellBinding).txtSend.setTag(msg)
            val activity = tData.data as ActNewOtoTell?
            activity!!.sendOtoMessage(msg)
        }
    }
}

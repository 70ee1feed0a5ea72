package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.bellezo.app.activities.otomesssage.TextMessageBottomSheet
import com.bellezo.app.helper.logMessage

/**
 * Listens for keyboard actions on the message input field.
 *
 * When the “Send” action is detected, it validates the input,
 * then either clears the input and sends the message through the callback,
 * or shows a toast if the input is empty.
 */
class MessageSendListener(
    private val binding: DialogTextMessageBinding,
    private val activity: TextMessageBottomSheet
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // The text is read before the sheet closes and handed to the sheet's callback.
            if (binding.edtMessage.text.toString().isNotEmpty()) {
                activity.callback.let { callback ->
                    val message = binding.edtMessage.text.toString()
                    logMessage(2, message, null)
                    callback.onTextMessage(message)
                }
                activity.dismiss()
            } else {
                Toast.makeText(activity.requireActivity(), "Can't send empty message", Toast.LENGTH_SHORT).show()
            }
            // Any send action is consumed, even when the message is empty, so the keyboard does
            // not handle it further.
            return true
        }
        // Other editor actions fall through to the default handling.
        return false
    }
}

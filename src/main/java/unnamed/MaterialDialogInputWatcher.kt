/*
 * Watches a MaterialDialog's input field. On each text change it may enable or disable the
 * positive button, and then it passes the new length and the emptiness result on to the dialog.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.afollestad.materialdialogs.DialogAction

/**
 * MaterialDialog's input watcher (material-dialogs internal), moved out of TextChangeListener.
 */
class MaterialDialogInputWatcher(val target: Any) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Disables the positive action while an input that may not be empty is empty
        val length = s.toString().length
        val dialog = target as com.afollestad.materialdialogs.MaterialDialog
        var emptyInput = false
        // Only while c_2.X is false does an empty text disable the positive button and set
        // emptyInput. When it is true, the button is left as it was and emptyInput stays false.
        if (!dialog.c_2.X) {
            if (length == 0) {
                emptyInput = true
            }
            val action = DialogAction.POSITIVE
            val view: View = when (action) {
                DialogAction.NEUTRAL -> dialog.getActionButton(DialogAction.NEUTRAL)
                DialogAction.NEGATIVE -> dialog.getActionButton(DialogAction.NEGATIVE)
                else -> dialog.getActionButton(DialogAction.POSITIVE)
            }
            view.isEnabled = !emptyInput
        }
        // Runs on every change, whether or not the button was touched.
        dialog.b(length, emptyInput)
    }

    override fun afterTextChanged(s: Editable?) { }
}

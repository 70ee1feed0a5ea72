package unnamed

import android.app.Dialog
import android.view.View

/**
 * Closes a dialog from one of its own buttons (cancel or continue); kind tells which screen's
 * button it is.
 */
class DialogDismissListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}

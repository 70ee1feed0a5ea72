package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View

/**
 * Kind 4: a dialog's own cancel button closes it (DashboardConsumer). Kind 1: when the label
 * dialog of the trip detail screen closes, the keyboard it opened is hidden.
 */
class DialogDismissHandler(@JvmField val target: Any, @JvmField val kind: Int) :
    View.OnClickListener, DialogInterface.OnDismissListener {

    override fun onClick(v: View) {
        (target as Dialog).dismiss()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        AppUtils.hideKeyboard(target as Activity)
    }
}

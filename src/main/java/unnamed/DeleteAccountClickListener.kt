/*
 * Handles two buttons on the delete-account screen. Code 0 pops the back stack. Any other code
 * shows a confirmation dialog with delete and cancel buttons, whose positive click is handled by
 * PermissionHolder2 with the owner and 26.
 */
package unnamed

import android.view.View
import com.bellezo.app.R

class DeleteAccountClickListener(val owner: DeleteAccountFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> owner.popBackStack()
            else -> {
                val alertDialogBuilder = AlertDialogBuilder(owner.getBaseActivity())
                alertDialogBuilder.title = owner.getString(R.string.delete_account_title)
                alertDialogBuilder.setMessage(owner.getString(R.string.delete_account_message))
                alertDialogBuilder.positiveText = owner.getString(R.string.delete)
                alertDialogBuilder.negativeText = owner.getString(R.string.cancel)
                alertDialogBuilder.onPositiveClick = PermissionHolder2(owner, 26)
                alertDialogBuilder.show()
            }
        }
    }
}

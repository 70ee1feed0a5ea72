package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Offers to send the plan invite to the users just added to the plan (written from its caller,
 * DialogCallback kind 15): Share hands messageText to the system share sheet.
 */
class ShareInviteDialog : DialogFragment() {
    var customUserList: ArrayList<Any>? = null
    var messageText: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setMessage(messageText)
            .setPositiveButton("Share") { _, _ -> AppUtils.shareText(requireActivity(), messageText, customUserList) }
            .setNegativeButton("Not Now", null)
            .create()
    }
}

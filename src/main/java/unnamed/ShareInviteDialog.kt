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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("messageText", messageText)
        outState.putSerializable("customUserList", customUserList)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            messageText = savedInstanceState.getString("messageText") ?: ""
            customUserList = savedInstanceState.getSerializable("customUserList") as ArrayList<Any>?
        }
        return AlertDialog.Builder(requireActivity())
            .setMessage(messageText)
            .setPositiveButton("Share") { _, _ -> AppUtils.shareText(requireActivity(), messageText, customUserList) }
            .setNegativeButton("Not Now", null)
            .create()
    }
}

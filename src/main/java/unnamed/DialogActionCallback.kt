package unnamed

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.membership.ActShareSubscription

/**
 * The "Got it!" button of the access-updated dialog (written from its caller, ActShareSubscription,
 * kind 14): the changes of [changedMembers] are saved, so the screen closes.
 */
class DialogActionCallback(val kind: Int, val activity: ActShareSubscription, val changedMembers: ArrayList<Any?>?) :
    MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        activity.finish()
    }
}

package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.framework.commonclass.CommonRequest

/**
 * The buttons of the downgrade dialog shown after members were saved (written from its caller,
 * CrashlyticsTaskHolder kind 7): kind 15 "Downgrade" opens the store's subscription page when the
 * plan was bought in the app (source "1"), kind 13 "Not now" does not; both then show that access
 * was updated.
 */
class DowngradeDialogCallback(val kind: Int, val holder: CrashlyticsTaskHolder, val source: String?) :
    MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        val activity = holder.secondary as ActShareSubscription
        if (kind == 15 && source == "1") {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        ActShareSubscription.showAccessUpdatedDialog(
            activity,
            (holder.primary as CommonRequest).addMemberList as ArrayList<Any?>
        )
    }
}

/*
 * Handles a button press on the cancel-subscription dialog by choosing a branch from the mode it
 * was built with, never from the `which` argument. Each branch first records a positive or
 * negative cancel action through ActCancelSubscription.trackCancelAction.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.membership.ActCancelSubscription
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.CancelMembershipActionEnum

class CancelSubscriptionListener(
  val activity: ActCancelSubscription,
  val mode: Int
) : DialogButtonHandler {
  override fun onButtonClick(dialog: MaterialDialog, which: DialogAction) {
    // Mode 0 opens the store's subscription page, any other mode only dismisses the dialog.
    if (mode == 0) {
      ActCancelSubscription.trackCancelAction(CancelMembershipActionEnum.POSITIVE)
      try {
        activity.startActivity(
          Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/account/subscriptions")
          )
        )
      } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
      }
      // The activity is finished even when no app can open the link, because the
      // ActivityNotFoundException is caught and only printed.
      activity.finish()
    } else {
      ActCancelSubscription.trackCancelAction(CancelMembershipActionEnum.NEGATIVE)

      dialog.dismiss()
    }
  }
}

package unnamed

import android.content.Intent
import android.provider.Settings
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import java.util.concurrent.atomic.AtomicReference
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyErrorType

/**
 * Positive button of the upgrade and permission dialogs: kind 0 asks a free buddy to upgrade, kind
 * 6 upgrades where the plan was bought (SendTask kind 6), kind 19 sends the user to the settings page
 * where a refused permission can be turned on.
 */
class UpgradeClickListener(
    @JvmField val target: Any,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        when (kind) {
            0 -> {
                val dmsc = second as DialogMemberShipClass
                (target as ActBase).sendBuddyErrorMessage(
                    BuddyErrorType.NOT_ON_ANY_PLAN_ME_FREE,
                    first as GetBuddyData,
                    dmsc.screenSourceEnum.message
                )
            }
            6 -> SendTask(target, first, second, 6).onDialogButtonClick(dialog, which)
            else -> {
                val fragment = target as PermissionRequestFragment
                @Suppress("UNCHECKED_CAST")
                val notificationPermissions = (first as AtomicReference<List<String>>).get()
                // Notifications are turned on from the app's notification settings, everything
                // else from the app's details page.
                if (notificationPermissions.contains(second as String)) {
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, App.instance.packageName)
                    fragment.settingsLauncher.launch(intent)
                } else {
                    fragment.openAppSettings()
                }
            }
        }
    }
}

package unnamed

import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass

/**
 * OK actions of the app's dialogs. Kind 5: "View Location" of a crash or SOS alert opens the family
 * map on that person. Kind 11: OK on the share-ETA sheet shares the ETA with the chosen contact.
 */
class DialogAction(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val payload: Any?) : Runnable,
    MaterialDialog.SingleButtonCallback {

    constructor(target: Any?, kind: Int) : this(target, kind, null)

    constructor(kind: Int, target: Any?, payload: Any?) : this(target, kind, payload)

    override fun run() {
        when (kind) {
            5 -> {
                val notification = payload as NotificationHistoryClass
                val pnc = PushNavigationClass()
                pnc.userBuddyId = notification.userBuddyId
                pnc.type = notification.type
                pnc.UUID = notification.UUID
                (target as ActDashboard).openBuddiesScreen(pnc)
            }
            11 -> {
                val activity = ((target as MultiCallback).viewGroup as ActionTask).target as ActShareETA
                activity.shareClickListener.onClick(activity.shareMyEtaButton)
            }
        }
    }

    override fun onClick(dialog: MaterialDialog, which: com.afollestad.materialdialogs.DialogAction) {
        run()
    }
}

package unnamed

import android.view.View
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.helper.Constant

/**
 * Click handler of the add-family-connections screen; [kind] picks back, add from contacts or add
 * by hand.
 */
class ConnectionClickListener(@JvmField val activity: ActAddFamilyConnections, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            // Contacts access opens the contact list; without it the manual-add sheet opens.
            1 -> {
                val request = PermissionRequest(1)
                request.activity = activity
                request.permissions = Constant.PermissionEnum.CONTACTS.permissionList
                request.callback = PermissionAndNavigationAction(activity, 0)
                request.request()
            }
            else -> PermissionAndNavigationAction(activity, 0).openBuddySelection()
        }
    }
}

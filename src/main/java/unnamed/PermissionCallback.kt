package unnamed

import com.bellezo.app.activities.onboarding.permission.ActAlwaysPermissionScreen
import com.bellezo.app.helper.Constant

/**
 * Outcome of a permission asked for from an onboarding screen; kind 0 is the "allow all the time"
 * screen, which returns to the intro whether the permission was granted or cannot be asked.
 */
class PermissionCallback(
    @JvmField val target: Any,
    @JvmField val permission: Constant.PermissionEnum,
    @JvmField val kind: Int
) : PermissionListener {

    override fun onPermissionsGranted() {
        when (kind) {
            0 -> (target as ActAlwaysPermissionScreen).finishWithPermissionSaved()
        }
    }

    override fun onPermissionDenied() {
        when (kind) {
            0 -> (target as ActAlwaysPermissionScreen).finishWithPermissionSaved()
        }
    }
}

package unnamed

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Results that come back to a PermissionRequestFragment: kind 0 the return from the app's settings
 * page, kind 1 the system permission request, kind 2 the rationale dialog's cancel button.
 */
class PermissionRequestResult(
    @JvmField val fragment: PermissionRequestFragment,
    @JvmField val kind: Int
) : ActivityResultConsumer, MaterialDialog.SingleButtonCallback {

    override fun accept2(obj: Any?) {
        when (kind) {
            0 -> report(AppUtils.hasAllPermissions(fragment.permissions))
            else -> {
                @Suppress("UNCHECKED_CAST")
                val results = obj as Map<String, Boolean>
                // A refused permission the system will no longer ask for is remembered as false,
                // which onCreate reads to send the next request to the rationale or settings.
                for ((permission, granted) in results) {
                    PrefsHelper.putBoolean(
                        permission,
                        granted || fragment.shouldShowRequestPermissionRationale(permission)
                    )
                }
                report(results.values.all { it })
            }
        }
    }

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // The denial was reported before the rationale dialog was shown.
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    private fun report(granted: Boolean) {
        val callback = fragment.callback
        if (granted) callback?.onPermissionsGranted() else callback?.onPermissionDenied()
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}

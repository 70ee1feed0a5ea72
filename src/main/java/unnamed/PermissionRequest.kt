package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Asks the host activity for a set of permissions (kind 1): a headless PermissionRequestFragment is
 * added to the activity, checks the permissions on create, asks for the missing ones and reports the
 * outcome to callback.
 */
class PermissionRequest(@JvmField val kind: Int) {
    @JvmField
    var activity: FragmentActivity? = null

    @JvmField
    var permissions: Array<String>? = null

    @JvmField
    var callback: PermissionListener? = null

    // A refused permission shows the rationale dialog; without it, useSettings opens the app's
    // settings page instead.
    @JvmField
    var showRationale = true

    @JvmField
    var useSettings = false

    // Set by the onboarding screens; reported with the permission events.
    @JvmField
    var isRequired = false

    @JvmField
    var cancelable = false

    fun request() {
        val host = activity ?: return
        val fragment = PermissionRequestFragment()
        fragment.permissions = permissions ?: arrayOf()
        fragment.callback = callback
        fragment.rationaleAllowed = showRationale
        fragment.settingsPending = useSettings
        fragment.fromOnboarding = isRequired
        fragment.backgroundLocation =
            permissions?.contains("android.permission.ACCESS_BACKGROUND_LOCATION") == true
        // The state may already be saved when a callback asks again, so the fragment is added
        // allowing state loss.
        host.supportFragmentManager.beginTransaction()
            .add(fragment, PermissionRequestFragment::class.java.name)
            .commitAllowingStateLoss()
    }
}

package unnamed

import velretor.com.blellibrary.clever.CleverTapConstant
import velretor.com.blellibrary.clever.CleverTapConstant.PermissionModule.PermissionEvents
import unnamed.CleverTapTracker as AnalyticsProvider

/**
 * Syncs one permission's state to the analytics profile (written from its callers,
 * AppEventHelper.postPermissionEvent): only a changed state is sent, with its event unless the
 * change came from a checkbox.
 */
class PermissionEventSync(
    val key: String,
    val permissionEvents: PermissionEvents,
    val isGranted: Boolean,
    val isCheckBox: Boolean
) : Runnable {
    override fun run() {
        val oldValue = AnalyticsProvider.getTracker()?.getProperty(key)
        if (oldValue != null && oldValue.equals(isGranted)) return

        if (!isCheckBox) {
            val eventProp: MutableMap<String, Any?> = HashMap()
            eventProp["is_enabled"] = isGranted
            AnalyticsProvider.getTracker()?.trackUserEvent(CleverTapConstant.CleverTapModule.PERMISSIONS_SETUP, eventProp as HashMap<String, Any?>, permissionEvents)
        }

        val profileProp: MutableMap<String, Any?> = HashMap()
        profileProp[key] = isGranted
        AnalyticsProvider.getTracker()?.pushProfile(profileProp as HashMap<String, Any?>, false)
    }
}

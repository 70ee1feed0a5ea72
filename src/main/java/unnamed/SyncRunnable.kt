package unnamed

import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.CleverTapTracker as AnalyticsProvider

/**
 * Profile syncs posted by AppEventHelper.sendDeviceStatus (written from its callers). Kind 8 sends
 * the backup option when it changed; kind 9 (target: the helper) has no body left in the tree.
 */
class SyncRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val newValue = target as String?
                val oldValue = AnalyticsProvider.getTracker()?.getProperty("backup_option")
                if (oldValue != null && oldValue.equals(newValue)) return

                val eventProp: MutableMap<String, Any?> = HashMap()
                eventProp["backup_option"] = newValue
                AnalyticsProvider.getTracker()?.trackUserEvent(CleverTapConstant.CleverTapModule.PROFILE, eventProp as HashMap<String, Any?>, CleverTapConstant.ProfileModule.ProfileEvents.DAILY_AUTO_BACKUP_STATUS)

                val profileProp: MutableMap<String, Any?> = HashMap()
                profileProp["backup_option"] = newValue
                AnalyticsProvider.getTracker()?.pushProfile(profileProp as HashMap<String, Any?>, false)
            }
            else -> {}
        }
    }
}

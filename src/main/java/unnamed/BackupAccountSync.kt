package unnamed

import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.CleverTapTracker as AnalyticsProvider

/**
 * Syncs the backup account to the analytics profile (written from its caller,
 * AppEventHelper.postBackupAccount): only a changed state is sent, with the account setup event.
 */
class BackupAccountSync(val status: Boolean, val accountId: String?, val taskId: Int) : Runnable {
    override fun run() {
        val oldValue = AnalyticsProvider.getTracker()?.getProperty("is_backup_account_added")
        if (oldValue != null && oldValue.equals(status)) return

        val eventProp: MutableMap<String, Any?> = HashMap()
        eventProp["is_backup_account_added"] = status
        if (accountId != null) eventProp["backup_account"] = accountId
        AnalyticsProvider.getTracker()?.trackUserEvent(CleverTapConstant.CleverTapModule.PROFILE, eventProp as HashMap<String, Any?>, CleverTapConstant.ProfileModule.ProfileEvents.BACKUP_ACCOUNT_SETUP)

        val profileProp: MutableMap<String, Any?> = HashMap()
        profileProp["is_backup_account_added"] = status
        AnalyticsProvider.getTracker()?.pushProfile(profileProp as HashMap<String, Any?>, false)
    }
}

package unnamed

import com.bellezo.app.activities.backup.ActBackupData

/**
 * Runs a backup screen action on the thread it is posted to; kind picks the BackupAction.
 */
class BackupRunnable(@JvmField val activity: ActBackupData, @JvmField val kind: Int) : Runnable {

    override fun run() {
        BackupAction(activity, kind).run()
    }
}

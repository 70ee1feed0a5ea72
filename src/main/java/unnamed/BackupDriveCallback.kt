package unnamed

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.backup.ActBackupData

/**
 * Result of authorising the backup account on ActBackupData: on success the account becomes the
 * backup account; on failure the Drive failure message is shown.
 */
class BackupDriveCallback(private val activity: ActBackupData, private val mode: Int) : GoogleDriveCallback {

    override fun onDriveResult(response: DriveUploadManager.UploadResponse) {
        if (response.status) {
            val store = App.getBackUpStore()
            store.backUpAccount = activity.pendingAccount
            App.setBackUpStore(store)
        } else {
            AppUtils.showToastOnMain(activity, activity.getString(R.string.google_drive_failure_message))
        }
        activity.pendingAccount = null
        activity.updateUi()
    }
}

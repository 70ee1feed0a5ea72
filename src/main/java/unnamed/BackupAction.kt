package unnamed

import android.content.Intent
import com.bellezo.app.activities.backup.ActBackupData
import com.bellezo.app.service.BackUpService
import io.reactivex.functions.Action

/**
 * The backup screen's confirmed actions: 0 backs up now, 1 restores from the backup database,
 * 2 redraws the screen after a restore.
 */
class BackupAction(@JvmField val activity: ActBackupData, @JvmField val kind: Int) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                val intent = Intent(activity, BackUpService::class.java)
                intent.putExtra("isAutoBackUp", false)
                activity.startService(intent)
            }

            1 -> {
                activity.showLoading()
                CallbackHolder(activity, 0).restoreFromBackupDatabase()
            }

            else -> activity.updateUi()
        }
    }
}

package unnamed

import android.os.Handler
import android.os.Looper
import com.bellezo.app.service.BackUpService

/**
 * Result of the Drive backup that BackUpService starts: a failed manual backup shows the Drive
 * failure message (BackUpTask 3); either way the service then stops.
 */
class BackUpResultCallback(private val service: BackUpService, private val isAutoBackUp: Boolean, private val kind: Int) : GoogleDriveCallback {

    override fun onDriveResult(response: DriveUploadManager.UploadResponse) {
        if (!response.status && !isAutoBackUp) {
            Handler(Looper.getMainLooper()).post(BackUpTask(service, kind))
        }
        service.stopForeground(true)
        service.stopSelf()
    }
}

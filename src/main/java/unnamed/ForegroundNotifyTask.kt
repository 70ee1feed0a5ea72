package unnamed

import android.app.Notification
import androidx.work.impl.foreground.SystemForegroundService

/**
 * Library-internal last variant of ActionRunnable3 (WorkManager's foreground service
 * notification; nothing in the app constructs it), moved out verbatim.
 */
class ForegroundNotifyTask(private val primary: Any?, private val index: Int, private val secondary: Any?) : Runnable {
    override fun run() {
        (primary as SystemForegroundService).e.notify(index, secondary as Notification)
    }
}

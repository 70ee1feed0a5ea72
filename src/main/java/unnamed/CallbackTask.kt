package unnamed

import com.bellezo.app.activities.restore.ActRestore

/**
 * The restore screen's steps on the main thread (RestoreProgressCallback posts them): kind 2 the
 * restore started, the loader shows; kind 1 it completed, the screen leaves for the dashboard as a
 * finished restore does (ActRestore.skipRestore(true)); kind 0 it was cancelled, the loader closes
 * and the screen stays for another choice.
 */
class CallbackTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val activity = (target as RestoreProgressCallback).target as ActRestore
        when (kind) {
            2 -> activity.showLoading()
            1 -> activity.skipRestore(true)
            else -> activity.hideLoading()
        }
    }
}

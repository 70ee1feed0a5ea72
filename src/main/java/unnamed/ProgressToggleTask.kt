package unnamed

import com.bellezo.app.activities.baseclass.ActBase

/**
 * Shows (kind 0) or hides (kind 1) the progress of the screen under the cancel-reason sheet while
 * the cancellation request runs.
 */
class ProgressToggleTask(private val dialog: CancelSubReasonDialog, private val kind: Int) : Runnable {
    override fun run() {
        val act = dialog.activity as? ActBase ?: return
        if (kind == 0) act.showProgress() else act.hideProgress()
    }
}

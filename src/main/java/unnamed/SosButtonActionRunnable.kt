package unnamed

import com.bellezo.app.activities.sos.ActSosButton

/**
 * Performs the SOS screen's action, moved out of SosButtonRunnable (type 0; nothing builds that
 * type in this build).
 */
class SosButtonActionRunnable(val act: ActSosButton, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                act.performAction()
            }
        }
    }
}

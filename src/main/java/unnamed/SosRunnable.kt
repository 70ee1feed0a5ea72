package unnamed

import com.bellezo.app.activities.sos.ActSosButtonCancel

/**
 * Delayed steps of the SOS screen: kind 0 closes it, kind 1 (ten seconds after sending) offers
 * the emergency number.
 */
class SosRunnable(private val activity: ActSosButtonCancel, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.finish()
            else -> if (activity.instantAlert) activity.showEmergencyNumberHint()
        }
    }
}

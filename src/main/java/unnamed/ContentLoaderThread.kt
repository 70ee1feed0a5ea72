package unnamed

import android.os.CountDownTimer
import com.bellezo.app.activities.sos.ActSosButtonCancel

/**
 * The ten-second SOS countdown: each second shows the seconds left, and at zero the alert goes
 * out (startCountdown).
 */
class ContentLoaderThread(private val activity: ActSosButtonCancel) : CountDownTimer(10000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = (millisUntilFinished + 999L) / 1000L
        activity.binding?.txtSosCancelCounter?.text = "$seconds"
    }

    override fun onFinish() {
        activity.startCountdown()
    }
}

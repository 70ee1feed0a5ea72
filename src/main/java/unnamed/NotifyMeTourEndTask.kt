package unnamed

import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe

/**
 * Posted once the notify-me walkthrough's last card is tapped and the page is back at the top:
 * the screen may turn off again.
 */
class NotifyMeTourEndTask(@JvmField val fragment: FragNotifyMe) : Runnable {

    override fun run() {
        AppUtils.clearKeepScreenOn(fragment.activity)
    }
}

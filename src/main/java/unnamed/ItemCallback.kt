package unnamed

import com.bellezo.app.activities.checkin.ActCheckIn

// Check-in callback: holds the check-in screen for its list and dialog; a finished check-in closes it.
class ItemCallback(@JvmField val activity: ActCheckIn) : SuccessCallback {
    override fun onSuccess() {
        activity.finish()
    }
}

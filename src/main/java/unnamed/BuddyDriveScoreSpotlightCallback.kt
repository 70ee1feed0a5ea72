package unnamed

import android.view.WindowManager
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.framework.SpotlightModel

/**
 * The buddy drive score tour's callback: when the tour ends, touches come back and the info icon
 * can start it again.
 */
class BuddyDriveScoreSpotlightCallback(@JvmField val activity: ActBuddyDriveScore) : SpotlightCallback {

    override fun onSpotlightEnded(model: SpotlightModel) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        activity.infoImage?.isEnabled = true
    }
}

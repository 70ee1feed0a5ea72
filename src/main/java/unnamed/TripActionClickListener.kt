package unnamed

import android.view.View
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore

/**
 * Taps on the drive score screen: 0 the info image shows the screen's spotlight walk-through,
 * 3 the replay control plays or pauses the replay of the trip's events from the current step.
 */
class TripActionClickListener(private val activity: ActMyDriveScore, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.showTripSpotlight(true)
            3 -> activity.setSpotlightPlaying(0, activity.playPauseImage.isSelected, true)
        }
    }
}

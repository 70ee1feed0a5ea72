package unnamed

import android.view.View
import com.bellezo.app.activities.trip.ActBuddyDriveScore

/**
 * The buddy drive score screen's cheer and info controls; kind 0 opens the cheer sheet for the
 * score the cheer row holds in its tag (none before a score is shown), kind 1 expands the sheet and shows the screen's spotlight
 * again.
 */
class BuddyDriveScoreClickListener(val activity: ActBuddyDriveScore, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (activity.driveScoreCheerLayout!!.tag as Long?)?.let { activity.showCheerDialog(it) }
            else -> ActBuddyDriveScore.showSpotlightAndExpand(activity, false, false)
        }
    }
}

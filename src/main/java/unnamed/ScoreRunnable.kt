package unnamed

import android.view.View
import com.bellezo.app.activities.trip.ActBuddyDriveScore

/**
 * Delayed steps of the buddy drive score screen; kind picks the body: 0 shows the map after the
 * check-in camera move, 1 asks for the map, 2 binds the trip once the map is ready, 3 starts the
 * replay, 5 binds the trip again once an issue report has been answered, 6 fits the map above the
 * check-in panel.
 */
class ScoreRunnable(val activity: ActBuddyDriveScore, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.mapLayout!!.visibility = View.VISIBLE
            1 -> activity.mapFragment?.getMapAsync(activity)
            2 -> activity.bindTripData()
            3 -> activity.setPlayPauseState(0, false, false)
            5 -> activity.bindTripData()
            else -> ActBuddyDriveScore.resizeMapFragment(activity)
        }
    }
}

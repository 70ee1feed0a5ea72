package unnamed

import android.view.ViewTreeObserver
import com.bellezo.app.activities.trip.ActBuddyDriveScore

/**
 * Waits for the buddy drive score's trip panel to be laid out once, then fits the map above it;
 * keepListening says whether the listener stays for later layouts.
 */
class BottomLayoutListener(val activity: ActBuddyDriveScore, val keepListening: Boolean) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (!keepListening) {
            activity.tripInfoLayout!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        ActBuddyDriveScore.resizeMapFragment(activity)
    }
}

package unnamed

import android.view.View
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * Row taps of the buddy pick dialog: a tap adds or removes the buddy from the activity's
 * selectedBuddies, and Save is enabled while any buddy is picked.
 */
class BuddySelectionHandler(
    @JvmField val kind: Int,
    @JvmField val activity: ActMyDriveScore,
    @JvmField val saveView: View
) {

    fun onBuddySelected(buddy: GetBuddyData) {
        if (activity.selectedBuddies.contains(buddy)) {
            activity.selectedBuddies.remove(buddy)
        } else {
            activity.selectedBuddies.add(buddy)
        }
        saveView.isEnabled = activity.selectedBuddies.isNotEmpty()
    }
}

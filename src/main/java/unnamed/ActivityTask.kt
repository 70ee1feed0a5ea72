package unnamed

import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.membership.ActSubscription
import com.bellezo.app.activities.restore.ActRestore

/**
 * Screen work posted to the main thread. Kind 3: the plan screen shows the plan names just read
 * from the store. Kind 16: a failed restore leaves for the dashboard as a finished one does. Kind
 * 22: the drive map is sized to the sheet before the route is fitted into it.
 */
class ActivityTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> ActSubscription.applyPlanDetails(target as ActSubscription, null)
            16 -> (target as ActRestore).skipRestore(true)
            22 -> (target as ActMyDriveScore).resizeMapLayout()
        }
    }
}

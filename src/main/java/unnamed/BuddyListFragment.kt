package unnamed

import android.content.Context
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData

/**
 * Buddy list of the buddies tab: buddies as loaded (MultiCallback), buddyList as shown, and the
 * buddies' drive alerts (CallbackHolder).
 */
class BuddyListFragment : BaseFragment() {
    val buddies = ArrayList<GetBuddyData>()
    val buddyList = ArrayList<GetBuddyData>()
    val driveAlerts = ArrayList<BuddyDriveAlertData>()
    var pushNavigation: PushNavigationClass? = null
    var userProfile = GetBuddyData()
    var buddyCount = 0

    companion object {
        /** Shows the loaded buddies; with showEmpty the list is cleared instead. */
        @JvmStatic
        fun showBuddyList(fragment: BuddyListFragment, showEmpty: Boolean) {
            fragment.buddyList.clear()
            if (!showEmpty) fragment.buddyList.addAll(fragment.buddies)
        }

        @JvmStatic
        fun showBuddies(fragment: BuddyListFragment, alerts: ArrayList<BuddyDriveAlertData>?) {
            fragment.driveAlerts.clear()
            if (alerts != null) fragment.driveAlerts.addAll(alerts)
        }
    }

    fun getHostContext(): Context? = context

    fun hideProgress() {
        hideLoader()
    }

    /** A loaded buddy replaces the shown entry with the same id. */
    fun updateBuddy(buddy: GetBuddyData) {
        val index = buddyList.indexOf(buddy)
        if (index != -1) buddyList[index] = buddy
    }

    fun updateBuddyStatus(buddy: GetBuddyData) {
        updateBuddy(buddy)
    }

    fun refreshBuddyCount() {
        buddyCount = buddies.size
    }

    fun refreshViews() {
        refreshBuddyCount()
    }
}

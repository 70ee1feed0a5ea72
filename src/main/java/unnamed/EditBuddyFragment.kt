package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * Buddy name editor; after a successful save (CheerActionHandler) the listener gets the renamed
 * buddy and the editor closes.
 */
class EditBuddyFragment : BaseFragment() {
    var buddyData = GetBuddyData()
    var listener: Listener? = null

    interface Listener {
        fun onBuddyUpdated(buddy: GetBuddyData)
    }

    fun hideProgress() {
        hideLoader()
    }

    fun closeEditor() {
        popBackStack()
    }
}

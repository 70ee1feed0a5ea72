package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * Told the buddy data loaded for the edit buddy profile screen; null when none was found.
 */
interface BuddyDataListener {
    fun onBuddyDataLoaded(buddyData: GetBuddyData?)
}

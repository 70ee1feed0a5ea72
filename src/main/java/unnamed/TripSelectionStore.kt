package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * Holds the buddy and trip last chosen on the buddies map for the trip detail screen.
 */
class TripSelectionStore(@JvmField val kind: Int) {
    var buddyData: GetBuddyData? = null
    var tripId: String? = null

    companion object {
        @JvmField
        var instance: TripSelectionStore? = null

        @JvmStatic
        fun select(buddyData: GetBuddyData, tripId: String?) {
            val store = instance ?: return
            store.buddyData = buddyData
            store.tripId = tripId
        }
    }
}

package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData

/**
 * Posted to the main thread when a buddy's data changed (the signed-in user's own entry, or a
 * buddy pushed by the server): the buddy's map marker takes the new data and position, and a
 * buddy without a marker yet gets one. Every kind does the same.
 */
class BuddyUpdateTask(
    private val fragment: BuddiesMapFragment,
    private val buddyData: GetBuddyData,
    private val kind: Int
) : Runnable {
    override fun run() {
        var marker = fragment.findBuddyById(buddyData.userBuddyId)
        val position = BuddiesMapFragment.buddyLatLng(buddyData)
        // A placed marker whose buddy has no position now (he took the user's access back) goes;
        // its new one is placed nowhere.
        if (marker != null && marker.currentPosition != null && position == null) {
            marker.removeViews()
            fragment.buddyMarkers.remove(marker)
            marker = null
        }
        if (marker == null) {
            fragment.addBuddyMarker(buddyData)
            return
        }
        marker.setBuddy(buddyData)
        position?.let { marker.updatePosition(it) }
        marker.updateInfoWindow()
    }
}

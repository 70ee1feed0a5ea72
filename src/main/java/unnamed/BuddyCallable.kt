package unnamed

import java.util.concurrent.Callable

/**
 * Background reads of the family map's markers. Kind 0: the buddy markers, for grouping by screen
 * distance (BuddyMapTask 9). Kind 1: the markers of buddies on the same trip, one list per trip of
 * two or more (DismissCallback 10). Written from callers.
 */
class BuddyCallable(@JvmField val fragment: BuddiesMapFragment, @JvmField val kind: Int) : Callable<Any> {

    override fun call(): Any {
        if (kind == 0) {
            return fragment.buddyMarkers
        }
        val byTrip = LinkedHashMap<String, ArrayList<SwitchHolder>>()
        for (marker in fragment.buddyMarkers) {
            val trip = marker.buddyData?.UUID
            if (!trip.isNullOrEmpty()) {
                byTrip.getOrPut(trip) { ArrayList() }.add(marker)
            }
        }
        return ArrayList(byTrip.values.filter { it.size > 1 })
    }
}

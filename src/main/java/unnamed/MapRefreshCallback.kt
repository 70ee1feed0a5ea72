package unnamed

import android.location.Location

/**
 * One-shot location answer for BuddyDetailFragment (AddressFormatter.requestLocation): centres the
 * map on the fix through UiEventTask kind 3.
 */
class MapRefreshCallback(@JvmField val fragment: BuddyDetailFragment) {

    fun onLocation(location: Location) {
        UiEventTask(3, this, location).run()
    }
}

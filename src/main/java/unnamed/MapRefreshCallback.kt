package unnamed

import android.location.Location

/**
 * One-shot location answer for BuddyDetailFragment (AddressFormatter.requestLocation): centres the
 * map on the fix through UiEventTask kind 3.
 */
class MapRefreshCallback(@JvmField val fragment: BuddyDetailFragment) {

    fun onLocation(location: Location) {
        // A page opened for a live alarm (updateSosMarker's selected location) stays on it.
        if (fragment.selectedLocation != null && fragment.selectedLocation == fragment.sosMarker?.position) return
        UiEventTask(3, this, location).run()
    }
}

package unnamed

import android.location.Location

/**
 * One-shot location answer for BuddyDetailFragment (AddressFormatter.requestLocation): centres the
 * map on the fix through UiEventTask kind 3.
 */
class MapRefreshCallback(@JvmField val fragment: BuddyDetailFragment) {

    fun onLocation(location: Location) {
        if (onAlarm(fragment)) return
        UiEventTask(3, this, location).run()
    }

    companion object {
        /** A page opened for a live alarm (updateSosMarker's selected location) stays on it: neither the fix (kind 3) nor the pins' fit (MapUpdateTask 11) moves it. */
        @JvmStatic fun onAlarm(fragment: BuddyDetailFragment) = fragment.selectedLocation != null && fragment.selectedLocation == fragment.sosMarker?.position
    }
}

package unnamed

import android.location.Location

/**
 * Told of each new device location (AddressFormatter hands fixes to its listeners).
 */
interface LocationUpdateCallback {
    fun onLocationUpdated(location: Location?)
}

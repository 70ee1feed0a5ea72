package unnamed

import android.location.Location

/**
 * A screen that follows the device location: each new fix, and the GPS provider being switched
 * on or off.
 */
interface LocationCallback {
    fun onLocationChanged(location: Location?)

    fun onGpsEnabled()

    fun onGpsDisabled()
}

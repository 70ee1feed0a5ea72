package unnamed

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** A buddy's new position (BuddyEtaObserver): its coordinates and the location they came from. */
class BuddyLocationUpdate(@JvmField val latLng: LatLng, @JvmField val location: Location?)

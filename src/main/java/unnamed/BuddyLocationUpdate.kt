package unnamed

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** A buddy's ETA request (BuddyEtaObserver): the destination's coordinates, and where the buddy was when it was asked for. */
class BuddyLocationUpdate(@JvmField val latLng: LatLng, @JvmField val location: Location?)

package unnamed

import com.google.android.gms.maps.model.LatLng

/** The buddy-follow view of the live buddy screen; buddyLatLng is the followed buddy's point. */
class FollowBuddyFragment : BaseFragment() {
    @JvmField var buddyLatLng: LatLng? = null
}

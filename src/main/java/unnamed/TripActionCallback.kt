package unnamed

import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

/**
 * Row clicks of the drives list: a tapped trip is opened by the list fragment.
 */
class TripActionCallback(@JvmField val fragment: TripListFragment) {
    fun onTripClicked(trip: MyTripOtozenResponse) {
        fragment.handleTripResponse(trip)
    }
}

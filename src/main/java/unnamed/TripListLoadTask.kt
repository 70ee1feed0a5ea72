package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

/**
 * Loads one page of the user's own completed trips (newest first) from the trip database for the
 * My trips list, starting at row offset; offset 0 replaces the list, any other offset appends the
 * next page. Written from its caller (TripListFragment.loadTrips).
 */
class TripListLoadTask(@JvmField val fragment: TripListFragment, @JvmField val offset: Int) : TaskCompletionListener {

    @JvmField
    var page: List<MyTripOtozenResponse> = ArrayList()

    override fun onStart() {
    }

    override fun doInBackground() {
        page = App.instance.tripDatabase.myTripOtoZenDao.queryTripsByWeek(offset, App.getUserId()) as List<MyTripOtozenResponse>
    }

    override fun onFinish() {
        if (offset == 0) {
            fragment.trips.clear()
        }
        fragment.trips.addAll(page)
        fragment.refreshTripList()
    }
}

package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe

/**
 * Pull-to-refresh of a buddy's screens: the spinner is hidden and the screen loads its data again
 * (kind 15: the buddy's trip list, kind 25: the buddy's alert settings, without the loading dialog).
 */
class SwipeRefreshHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            15 -> {
                (second as SwipeRefreshLayout).isRefreshing = false
                (first as BuddyTripFragment).loadBuddyTrips()
            }
            else -> {
                (first as SwipeRefreshLayout).isRefreshing = false
                (second as FragNotifyMe).fetchBuddyNotifySettings(false, false)
            }
        }
    }
}

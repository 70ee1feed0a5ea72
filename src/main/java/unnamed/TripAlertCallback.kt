package unnamed

import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import io.reactivex.functions.Action

/**
 * Bound to the trip alert screen. Kinds 0 and 1 are the background step before a launch screen or
 * push navigation action runs on the main thread; 2 and 3 are the fragment's dialog and place-row
 * listener, read back through fragment.
 */
class TripAlertCallback(@JvmField val fragment: FragNotifyMe, @JvmField val kind: Int) : Action {
    override fun run() {
    }
}

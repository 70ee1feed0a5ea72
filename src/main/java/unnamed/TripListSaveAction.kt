package unnamed

import com.bellezo.app.activities.application.App
import io.reactivex.functions.Action

/**
 * Writes the trip list screen's trips back to the trip database (a changed trip replaces its row).
 */
class TripListSaveAction(private val fragment: TripListFragment) : Action {
    override fun run() {
        App.instance.tripDatabase.getMyTripOtoZenDao().insertAll(ArrayList(fragment.trips))
    }
}

package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import io.reactivex.functions.Action

/**
 * Kind 0: reloads the trip on the detail screen from the database, then redraws its details
 * and sizes the sheet (DriveScoreTask 24); on the first load the drive also replays once
 * (DriveScoreTask 23).
 */
class TripDataLoader(
    @JvmField val activity: ActMyDriveScore,
    @JvmField val isFirstLoad: Boolean,
    @JvmField val kind: Int
) : Action {

    override fun run() {
        val trips = App.instance.database.getMyTripOtoZenDao()
            .queryCompletedTripsByUuids(App.getUserId(), arrayListOf(activity.tripResponse.uuId))
        activity.runOnUiThread {
            if (trips.isNotEmpty()) {
                activity.tripResponse = trips[0] as MyTripOtozenResponse
            }
            activity.populateTripDetails()
            DriveScoreTask(activity, 24).run()
            if (isFirstLoad) {
                DriveScoreTask(activity, 23).run()
            }
        }
    }
}

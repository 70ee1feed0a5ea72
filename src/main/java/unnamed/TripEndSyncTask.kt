package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import io.reactivex.functions.Action

/**
 * Runs after the trip-end upload answered: the trip is no longer marked as failed, is saved, and
 * leaves the sync queue. [retrySync] tells a retried upload from a first one.
 */
class TripEndSyncTask(
    @JvmField val callback: BuddyUpdateCallback,
    @JvmField val trip: MyTripOtozenResponse,
    @JvmField val retrySync: Boolean
) : Action {

    override fun run() {
        trip.isDSOrTripEndFailed = 0
        App.instance.tripDatabase.getMyTripOtoZenDao().updateTrip(trip)
        (callback.secondary as TripDriveScoreManager).finishSyncTrip(trip.uuId)
        TripDriveScoreManager.notifyTripChanged(trip)
    }
}

/*
 * Scores the signed-in user's trips from the last 90 days and deletes the ones whose average speed
 * is implausible, all under IntentExtras2.serviceLock. target must be a TripDriveScoreManager.
 * Each trip is either scored as a MY_TRIP drive score or, if it is unconfirmed and implausible,
 * removed together with its location triggers.
 */
package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper.TripDriveScoreEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.util.Calendar

/**
 * Scores recent trips and deletes implausible ones; moved out of CallbackDispatcher4 (its run() kind 7).
 */
class TripScoreCleanupTask(val target: Any?) : Runnable {
    override fun run() {
                val processor = target as TripDriveScoreManager
                // serviceLock is held for the whole pass. If pendingTripIds is not empty, nothing is
                // scored or deleted.
                synchronized(IntentExtras2.serviceLock) {
                    if (processor.pendingTripIds.isEmpty()) {
                        val calendar = Calendar.getInstance()
                        // The cutoff is 90 days before now on the device calendar. Only its
                        // yyyy-MM-dd date part reaches the query.
                        calendar.add(Calendar.DATE, -90)
                        val allTrip = App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByQuery(androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM MyTripOtozenResponse WHERE userId = ? AND tripStartTimeLocal >= ?", arrayOf<Any?>(App.userId, AppUtils.formatDate(calendar.timeInMillis, "yyyy-MM-dd"))))
                        for (trip in allTrip) {
                            val getOtozenDriveScoreResponse = trip as MyTripOtozenResponse
                            val distance = TripUtils.parseDistance(getOtozenDriveScoreResponse.distance)
                            var duration = TripUtils.parseDuration(getOtozenDriveScoreResponse.duration)
                            // A trip under one minute reads as 0 whole minutes, so it is raised to
                            // 1 to keep the speed division finite.
                            if (duration == 0L) {
                                duration = 1L
                            }
                            // This is the average speed in km/h. For example, 30 000 m over 1 800
                            // s gives round(30 / (30 / 60)) = 60, so the trip is scored.
                            val speed = Math.round(distance / ((duration) / 60.0f))
                            val isProtected = TripUtils.isProtectedTrip(getOtozenDriveScoreResponse)
                            // implausible trips that are not protected are deleted, all others are scored
                            if (isProtected || (speed <= 150 && (duration < 2 * 60 || speed >= 10)) || duration <= 3) {
                                processor.processTripDriveScore(TripDriveScoreEnum.MY_TRIP, getOtozenDriveScoreResponse)
                                continue
                            }
                            // Only an unconfirmed trip over 3 minutes that either averages above
                            // 150 km/h, or lasts 120 minutes or more at under 10 km/h, gets here.
                            // For example, 5 000 m over 7 200 s gives round(5 / 2) = 3 and is
                            // deleted.
                            App.instance.tripDatabase.getMyTripOtoZenDao().deleteTripsByDate(getOtozenDriveScoreResponse.uuId)
                            App.instance.tripDatabase.getMyTripLocationTriggerDao().deleteByUser(getOtozenDriveScoreResponse.uuId)
                        }
                    } else return
                }
    }
}

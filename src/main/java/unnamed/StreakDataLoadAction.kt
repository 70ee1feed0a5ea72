package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.StreakTripListBottomSheet
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import io.reactivex.functions.Action

/**
 * Reads the streak sheet's trips from the trip database on the background scheduler (written from
 * its caller, StreakTripListBottomSheet, kind 4): the week's trips for the trip list, else the
 * streak's trips for the personal list, with their start times as the names; a buddy's, her drive
 * alerts (InsightTripsLoadTask).
 */
class StreakDataLoadAction(private val sheet: StreakTripListBottomSheet, private val kind: Int) : Action {
    override fun run() {
        val dao = App.instance.tripDatabase.myTripOtoZenDao
        val trips = ArrayList<MyTripOtozenResponse>()
        val weekly = sheet.weeklyReports
        if (sheet.buddy != null) {
            // A buddy's drives are her drive alerts on this device, as InsightTripsLoadTask loads them.
            InsightTripsLoadTask(sheet).run()
            sheet.buddyAdapter?.pastTrips = sheet.buddyAlertList
            return
        } else if (sheet.showTrips) {
            if (weekly != null) {
                trips.addAll(dao.queryTripsInRange(weekly.userId, weekly.startDate, weekly.endDate, null))
            }
            sheet.tripAdapter?.trips = trips
        } else {
            val streak = sheet.streak
            if (streak != null) {
                for (trip in dao.queryCompletedTripsByUuids(App.getUserId(), streak.trips)) {
                    trips.add(trip as MyTripOtozenResponse)
                }
            }
            sheet.mainAdapter?.tripResponses = trips
        }
        sheet.tripNames.clear()
        trips.mapTo(sheet.tripNames) { it.tripStartTimeLocal }
    }
}

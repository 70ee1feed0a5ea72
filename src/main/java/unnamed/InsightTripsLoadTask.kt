/*
 * Fills the lists of a StreakTripListBottomSheet from the trip database. showTrips picks a
 * date-range load from the weekly report or an id load from the streak's trips. With no buddy, the
 * user's own trips go into tripList. With a buddy, the buddy's drive alerts are converted to
 * PastTripNotificationClass and go into buddyAlertList. Results are left on the fragment; nothing
 * here redraws it.
 */
package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.StreakTripListBottomSheet
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.triproomdao.MyTripDatabase
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import java.util.ArrayList

/**
 * Loads the insight screen's trips or buddy alerts; moved out of CallbackDispatcher4 (its run() kind 4).
 */
class InsightTripsLoadTask(val target: Any?) : Runnable {
    override fun run() {
                val fragment = target as StreakTripListBottomSheet
                val userId = App.userId
                val appDatabase: MyTripDatabase = App.instance.tripDatabase
                val isWeeklyReport = fragment.showTrips
                val tripList = fragment.tripList
                val buddyData: GetBuddyData? = fragment.buddy
                val weeklyReport: TripWeeklyReportsInsightModel? = fragment.weeklyReports
                if (isWeeklyReport) {
                    // The user's own trips for the week; a null weekly report passes null start
                    // and end dates to the query.
                    if (buddyData == null) {
                        tripList.clear()
                        // tripList is cleared and refilled in place, so every holder of that list
                        // sees the new trips.
                        tripList.addAll(appDatabase.myTripOtoZenDao.queryTripsInRange(userId, weeklyReport?.startDate, weeklyReport?.endDate, null))
                    } else {
                        // Filled in place with every converted alert first; the filter below then
                        // builds a separate list.
                        fragment.buddyAlertList.clear()
                        val alerts = App.instance.tripDatabase.buddyDriveAlertDao
                                .queryByFullFilter(App.userId, buddyData.userBuddyId, weeklyReport?.startDate, weeklyReport?.endDate)
                        val converted = fragment.buddyAlertList
                        val size = alerts.size
                        var i = 0
                        while (i < size) {
                            val item = alerts[i]
                            i++
                            converted.add(TripUtils.toPastTripNotification(item as BuddyDriveAlertData))
                        }
                        val allAlerts = fragment.buddyAlertList
                        val filtered = ArrayList<PastTripNotificationClass>()
                        val alertCount = allAlerts.size
                        var j = 0
                        while (j < alertCount) {
                            val pastTripNotificationClass = allAlerts[j] as PastTripNotificationClass
                            j++
                            // keep only alerts whose notification of type "34" belongs to an accepted user type
                            var match: NotificationTripData? = null
                            // Only the first notification of type "34" decides; an alert with none
                            // is dropped.
                            for (notification in pastTripNotificationClass.tripNotificationDataList) {
                                if (notification.type == "34") {
                                    match = notification
                                    break
                                }
                            }
                            if (match != null) {
                                val userType = match.tripRelatedInfoClass.userType
                                if (App.isBuddyUserType(userType)) {
                                    filtered.add(pastTripNotificationClass)
                                }
                            }
                        }
                        // The field now points at a new list, so a reference to the previous
                        // buddyAlertList still holds the unfiltered alerts.
                        fragment.buddyAlertList = filtered
                    }
                } else {
                    val streak: StreakModel? = fragment.streak
                    if (buddyData == null) {
                        tripList.clear()
                        // Completed trips are selected by the streak's trip ids; a null streak
                        // passes null ids.
                        tripList.addAll(appDatabase.myTripOtoZenDao.queryCompletedTripsByUuids(userId, streak?.trips))
                    } else {
                        fragment.buddyAlertList.clear()
                        // With a weekly range and a report, the buddy's alerts load by date,
                        // otherwise by the streak's trip ids. Unlike the weekly branch, these
                        // alerts are not filtered by type "34".
                        val alerts = if (fragment.hasWeeklyRange && weeklyReport != null) {
                            App.instance.tripDatabase.buddyDriveAlertDao
                                    .queryByFullFilter(App.userId, buddyData.userBuddyId, weeklyReport.startDate, weeklyReport.endDate)
                        } else {
                            appDatabase.buddyDriveAlertDao.queryByIds(userId, streak?.trips)
                        }
                        val newList = fragment.buddyAlertList
                        val size = alerts.size
                        var i = 0
                        while (i < size) {
                            val item = alerts[i]
                            i++
                            newList.add(TripUtils.toPastTripNotification(item as BuddyDriveAlertData))
                        }
                    }
                }
    }
}

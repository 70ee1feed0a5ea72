/*
 * Puts three unrelated callbacks behind five untyped constructor slots, and each method casts the
 * slots to the types it needs. onResult counts a finished upload under a shared lock, reports the
 * outcome and passes it on to another ReportTaskBase. onUpdateConfirmed dismisses a dialog and
 * starts an update flow, with options chosen by a force flag. run loads the current user's trips
 * from the local database and folds them into streaks and per-week drive-score totals on that
 * user's model in the supplied list. It then does the same for buddy trips parsed from stored
 * alerts, writing results into the passed-in models, Ref and list rather than returning them.
 */
package unnamed

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.ConfigVersionData
import com.bellezo.app.framework.DriveScoreStatus
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.framework.insights.FamilyInsightWDSModel
import com.bellezo.app.framework.insights.MyTripOtozenResponseInsights
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.ReportIssueTypeSource
import kotlin.jvm.internal.Ref
import java.util.Date
import java.util.HashMap

/**
 * The meaning of each slot depends on which interface method is called, so an instance must be
 * built with the argument types that its used method expects; a mismatch fails with
 * ClassCastException at the cast.
 */
class ReportUploadTask(
    val maxScore: Any?,
    val featureType: Any?,
    val manager: Any?,
    val manager1: Any?,
    val tripLogListener: Any?,
) : DialogButtonCallback, io.reactivex.functions.Action, ReportTaskBase {

    override fun onResult(isSuccess: Boolean) {
        // issueType, activity and entityType may be null; the listener slot must hold a non-null
        // ReportTaskBase.
        val issueType = featureType as ReportIssueTypeSource?
        val activity = manager as String?
        val entityType = manager1 as String?
        val listener = tripLogListener as ReportTaskBase

        // The counter is bumped and one waiting thread woken while holding the same monitor, so a
        // thread waiting on that lock sees the new count when it wakes.
        synchronized(IntentExtras2.lock) {
            IntentExtras2.finishedUploads++
            (IntentExtras2.lock as Object).notify()
        }

        // The outcome is reported before it is forwarded, so the wrapped listener runs only after
        // the counter and report are done.
        TripLogReporter.reportTripIssue(isSuccess, issueType, activity, entityType)
        listener.onResult(isSuccess)
    }

    override fun onUpdateConfirmed(dialog: MaterialDialog, which: DialogAction) {
        val configVersionData = featureType as ConfigVersionData
        val fragmentActivity = manager as ActDashboard
        val appUpdateManager = manager1 as AppUpdateManager
        val appUpdateInfo = tripLogListener as AppUpdateState
        // The dialog is closed before either branch, so it is gone even if starting the flow
        // throws.
        dialog.dismiss()
        if (configVersionData.isForceApp == "1") {
            // In the forced branch all activities in the task are finished before the update flow
            // starts, and that flow gets UpdateOptions(1).
            fragmentActivity.finishAffinity()
            // Both required update options are always set, so this check never throws.
            val setProperties = ((0 or 1) or 2).toByte()
            if (setProperties.toInt() != 3) {
                val builder = StringBuilder()
                if ((setProperties.toInt() and 1) == 0) {
                    builder.append(" appUpdateType")
                }
                if ((setProperties.toInt() and 2) == 0) {
                    builder.append(" allowAssetPackDeletion")
                }
                throw IllegalStateException("Missing required properties:" + builder.toString())
            }
            appUpdateManager.startUpdateFlow(appUpdateInfo, fragmentActivity, UpdateOptions(1))
            // Returning here keeps the forced path from also starting the second flow below.
            return
        }
        // Both required update options are always set, so this check never throws.
        val setProperties = ((0 or 1) or 2).toByte()
        if (setProperties.toInt() != 3) {
            val builder = StringBuilder()
            if ((setProperties.toInt() and 1) == 0) {
                builder.append(" appUpdateType")
            }
            if ((setProperties.toInt() and 2) == 0) {
                builder.append(" allowAssetPackDeletion")
            }
            throw IllegalStateException("Missing required properties:" + builder.toString())
        }
        // Reached only when isForceApp is anything other than exactly "1", null included; this
        // flow gets UpdateOptions(0).
        appUpdateManager.startUpdateFlow(appUpdateInfo, fragmentActivity, UpdateOptions(0))
    }

    override fun run() {
        val data = maxScore as ArrayList<FamilyInsightDataModel>
        val tripMainArrayMe = featureType as Ref.ObjectRef<List<MyTripOtozenResponseInsights>>
        val buddyIDsList = manager as ArrayList<String>
        val buddyTripList = manager1 as ArrayList<NotificationTripData>
        val insightAnalytics = tripLogListener as InsightAnalytics

        // Probe object used only for list lookup; finding the user's model relies on
        // FamilyInsightDataModel equality matching on this probe.
        val familyInsightDataModel = FamilyInsightDataModel().apply {
            userId = App.getUserId()
        }

        // If no model in data matches, indexOf returns -1 and the list access throws
        // IndexOutOfBoundsException, so data must already hold the current user's model.
        val indexOfMainUserModel = data[data.indexOf(familyInsightDataModel)]
        // Stored through the shared Ref so the caller sees the loaded trip list after run returns.
        tripMainArrayMe.element = App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByDate(App.getUserId()) as List<MyTripOtozenResponseInsights>

        // --- Section: Calculate current user trips streak and weekly drive score
        if (!tripMainArrayMe.element.isEmpty()) {
            for (meItem in tripMainArrayMe.element) {
                // Trips with no or empty drive-score JSON, or with isSnapCompleted equal to "0",
                // add nothing to streaks or weekly totals.
                if (meItem.driveScoreJson == null || meItem.driveScoreJson!!.isEmpty()) continue
                if (meItem.isSnapCompleted.equals("0")) continue

                val driveScoreResponse = App.gson.fromJson(
                    DriveScoreResponse::class.java,
                    meItem.driveScoreJson
                ) as DriveScoreResponse
                var driveScoreStatus: DriveScoreStatus? = null
                // driveScoreStatus stays null for non-driver trips, and both blocks below skip
                // those trips anyway.
                if (App.isDriverMode(meItem.userType)) {
                    driveScoreStatus = AppUtils.computeDriveScoreStatus(driveScoreResponse, meItem.distance)
                }

                if (App.isDriverMode(meItem.userType)) {
                    // 2: free trip, 1: perfect drive score, 0: any other trip
                    val currentTripStreak =
                        if (meItem.tripAsPaidUser == 0) 2 else if (driveScoreStatus != null && driveScoreStatus.driveScoreValue == 100) 1 else 0

                    // isCurrentPositiveStreak holds the category of the open run, with -1 meaning
                    // no run yet. Example with categories 1, 1, 0: the first trip opens run 1 with
                    // count 1, the second makes it 2, and the third flushes StreakModel(1, 2, [t1,
                    // t2]) and opens run 0 with count 1.
                    if (currentTripStreak == indexOfMainUserModel.isCurrentPositiveStreak) {
                        indexOfMainUserModel.currentStreak += 1
                        indexOfMainUserModel.currentTripStreak.add(meItem.UUID)
                    } else {
                        // With -1 there is no finished run to save, so only the new run is opened.
                        if (indexOfMainUserModel.isCurrentPositiveStreak != -1) {
                            val streakModel = StreakModel().apply {
                                isPositiveStreak = indexOfMainUserModel.isCurrentPositiveStreak
                                this.streakValue = indexOfMainUserModel.currentStreak
                                trips = indexOfMainUserModel.currentTripStreak
                            }
                            indexOfMainUserModel.streakData.add(streakModel)
                        }
                        indexOfMainUserModel.isCurrentPositiveStreak = currentTripStreak
                        indexOfMainUserModel.currentStreak = 1
                        // A new list is assigned instead of clearing the old one, because the
                        // saved StreakModel still holds the old list as its trips.
                        indexOfMainUserModel.currentTripStreak = arrayListOf(meItem.UUID)
                    }
                }

                if (App.isDriverMode(meItem.userType)) {
                    val weekWDSModel = FamilyInsightWDSModel().apply {
                        weekStartDate = meItem.weekStartDate
                    }
                    // Only weeks already in chartWDSData are updated; a trip whose weekStartDate
                    // matches no entry there changes no weekly totals.
                    val weekWDSModelIndex = indexOfMainUserModel.chartWDSData.indexOf(weekWDSModel)
                    if (weekWDSModelIndex != -1) {
                        val weekWDSModel1 = indexOfMainUserModel.chartWDSData[weekWDSModelIndex]
                        weekWDSModel1.totalDriverTrip = weekWDSModel1.totalDriverTrip.plus(1L)

                        // Only a value of exactly 1 counts as paid here; any other value is
                        // tallied as a free trip and adds no score, distance or duration.
                        if (meItem.tripAsPaidUser.toString() == "1") {
                            weekWDSModel1.totalPaidDriverTrip = weekWDSModel1.totalPaidDriverTrip.plus(1L)
                            val tripDistance = AppUtils.getDistanceMileOnlyRemoveTrailingZero(meItem.distance).toFloat()
                            // A zero distance is counted as 1 so the trip still weighs in the
                            // weekly score and the divisor below is not zero.
                            val roundedDistance = if (tripDistance == 0f) 1f else tripDistance

                            if (driveScoreStatus != null) {
                                // weeklyDriveScore is a distance-weighted sum. For example, a
                                // 10-unit trip scoring 80 plus a zero-distance trip scoring 100
                                // gives 800 + 100 = 900 over a distance of 11.
                                weekWDSModel1.weeklyDriveScore = weekWDSModel1.weeklyDriveScore + roundedDistance * driveScoreStatus.driveScoreValue.toFloat()
                            }
                            weekWDSModel1.totalWeekScoreDistance = weekWDSModel1.totalWeekScoreDistance.plus(roundedDistance)
                            weekWDSModel1.totalDriverTripDuration = weekWDSModel1.totalDriverTripDuration.plus(meItem.duration)
                            weekWDSModel1.speedingCountDriver = weekWDSModel1.speedingCountDriver.plus(driveScoreResponse.highSpeedList.size.toLong())
                            weekWDSModel1.phoneUsageCountDriver = weekWDSModel1.phoneUsageCountDriver.plus(driveScoreResponse.unlockAtHighSpeeds.size.toLong())
                        } else {
                            weekWDSModel1.totalFreeDriverTrip = weekWDSModel1.totalFreeDriverTrip.plus(1L)
                        }
                    }
                }
            }
        }

        // Saves the run still open after the last trip, which the loop only saves when a different
        // category follows.
        if (indexOfMainUserModel.isCurrentPositiveStreak != -1) {
            val streakModel = StreakModel().apply {
                isPositiveStreak = indexOfMainUserModel.isCurrentPositiveStreak
                this.streakValue = indexOfMainUserModel.currentStreak
                trips = indexOfMainUserModel.currentTripStreak
            }
            indexOfMainUserModel.streakData.add(streakModel)
        }

        for (model in indexOfMainUserModel.chartWDSData) {
            // A week with no paid trips keeps distance 0, so it is set to 1 to give weeklyScore
            // round(0 / 1) = 0 instead of dividing by zero.
            if (model.totalWeekScoreDistance == 0.0f) {
                model.totalWeekScoreDistance = 1f
            }
            // Turns the weighted sum into an average. With the numbers above, 900 / 11 ≈ 81.8,
            // which rounds to 82.
            model.weeklyScore = Math.round(model.weeklyDriveScore / model.totalWeekScoreDistance).toLong()

            val totalHours = AppUtils.toRoundedHours(model.totalDriverTripDuration)
            // With no recorded duration the per-hour rates are left unchanged; otherwise the
            // speeding and phone-usage counts are divided by the rounded hours.
            if (model.totalDriverTripDuration != 0L) {
                model.speedingScore = model.speedingCountDriver / totalHours!!.toFloat()
                model.phoneUsageScore = model.phoneUsageCountDriver / totalHours.toFloat()
            }
        }

        // Loads alerts for the current user that belong to the given buddy IDs; each alert carries
        // a trip in its endInfo JSON.
        val buddyDriveAlertsList: ArrayList<BuddyDriveAlertData> =
            App.instance.tripDatabase.getBuddyDriveAlertDao().queryByNames(App.getUserId(), buddyIDsList) as ArrayList<BuddyDriveAlertData>
        for (buddyDriveAlertData in buddyDriveAlertsList) {
            // Each trip is parsed twice, first the outer record and then its nested
            // tripRelatedInfo JSON.
            val responseTemp = App.gson.fromJson(
                NotificationTripData::class.java,
                buddyDriveAlertData.endInfo
            ) as NotificationTripData
            responseTemp.tripRelatedInfoClass = App.gson.fromJson(
                TripRelatedInfoClass::class.java,
                responseTemp.tripRelatedInfo
            ) as TripRelatedInfoClass?
            responseTemp.weekStartDate = AppUtils.getWeekStartDateOf(insightAnalytics.normalizeDate(responseTemp.createdAt))
            responseTemp.userBuddyId = buddyDriveAlertData.userBuddyId
            // Appended to the caller's list, so the caller sees the parsed trips and any entries
            // already in the list are processed below as well.
            buddyTripList.add(responseTemp)
        }

        // --- Section: Calculate buddy trips streak and weekly drive score
        if (!buddyTripList.isEmpty()) {
            for (mainTrackerResponse in buddyTripList) {
                // Trips whose nested info was missing or failed to parse are skipped entirely.
                if (mainTrackerResponse.tripRelatedInfoClass == null) continue

                var driveScoreStatus: DriveScoreStatus? = null
                if (App.isDriverMode(mainTrackerResponse.tripRelatedInfoClass.userType)) {
                    driveScoreStatus = AppUtils.getDriveScoreStatus(mainTrackerResponse.tripRelatedInfoClass, mainTrackerResponse.tripDistance)
                }

                val getIndexBuddyModel = FamilyInsightDataModel().apply {
                    userId = mainTrackerResponse.userBuddyId
                }
                // Finds the buddy's model by userBuddyId; it throws if data has no model for that
                // buddy.
                val indexOfBuddyModel = data[data.indexOf(getIndexBuddyModel)]

                // Streaks only take trips that have a drive score and permission to use it, but
                // the weekly trip counts below still include any driver-mode trip.
                if (mainTrackerResponse.isDriveScoreFound.equals("1") && mainTrackerResponse.isDriveScorePermission.equals("1")) {
                    if (App.isDriverMode(mainTrackerResponse.tripRelatedInfoClass.userType)) {
                        // 2: free trip, 1: perfect drive score, 0: any other trip
                        val currentTripStreak = if (mainTrackerResponse.isPaidTrip == "0") 2 else if (driveScoreStatus != null && driveScoreStatus.driveScoreValue == 100) 1 else 0

                        if (currentTripStreak == indexOfBuddyModel.isCurrentPositiveStreak) {
                            indexOfBuddyModel.currentStreak += 1
                            indexOfBuddyModel.currentTripStreak.add(mainTrackerResponse.UUID)
                        } else {
                            if (indexOfBuddyModel.isCurrentPositiveStreak != -1) {
                                val streakModel = StreakModel().apply {
                                    isPositiveStreak = indexOfBuddyModel.isCurrentPositiveStreak
                                    streakValue = indexOfBuddyModel.currentStreak
                                    trips = indexOfBuddyModel.currentTripStreak
                                }
                                indexOfBuddyModel.streakData.add(streakModel)
                            }
                            indexOfBuddyModel.isCurrentPositiveStreak = currentTripStreak
                            indexOfBuddyModel.currentStreak = 1
                            indexOfBuddyModel.currentTripStreak = arrayListOf(mainTrackerResponse.UUID)
                        }
                    }
                }

                if (App.isDriverMode(mainTrackerResponse.tripRelatedInfoClass.userType)) {
                    val weekWDSModel = FamilyInsightWDSModel().apply {
                        weekStartDate = mainTrackerResponse.weekStartDate
                    }

                    // Trip distance in miles converted to meters
                    val distance = Math.round(
                        if (AppUtils.isNumeric(mainTrackerResponse.tripDistance)) mainTrackerResponse.tripDistance.toFloat() * 1609.34f else 0f
                    ).toLong()
                    // distance is in meters, for example "2.5" becomes 4023; a non-numeric
                    // tripDistance gives 0, which the conversion below may turn into zero distance
                    // and so a weight of 1.
                    val duration = InsightAnalytics.parseDurationSeconds(mainTrackerResponse.tripDuration)

                    val weekWDSModelIndex = indexOfBuddyModel.chartWDSData.indexOf(weekWDSModel)
                    if (weekWDSModelIndex != -1) {
                        val weekWDSModel1 = indexOfBuddyModel.chartWDSData[weekWDSModelIndex]
                        weekWDSModel1.totalDriverTrip = weekWDSModel1.totalDriverTrip.plus(1L)

                        if (mainTrackerResponse.isPaidTrip.toString() == "1") {
                            weekWDSModel1.totalPaidDriverTrip = weekWDSModel1.totalPaidDriverTrip.plus(1L)

                            // Paid trips without a drive score or permission only add to
                            // tripsWODriveScorePermission and leave score, distance, duration and
                            // event counts untouched.
                            if (mainTrackerResponse.isDriveScoreFound.equals("1") && mainTrackerResponse.isDriveScorePermission.equals("1")) {
                                val tripDistance = AppUtils.getDistanceMileOnlyRemoveTrailingZero(distance).toFloat()
                                val roundedDistance = if (tripDistance == 0f) 1f else tripDistance

                                if (driveScoreStatus != null) {
                                    weekWDSModel1.weeklyDriveScore = weekWDSModel1.weeklyDriveScore + (roundedDistance * driveScoreStatus.driveScoreValue.toFloat())
                                }
                                weekWDSModel1.totalWeekScoreDistance = weekWDSModel1.totalWeekScoreDistance.plus(roundedDistance)
                                weekWDSModel1.totalDriverTripDuration = weekWDSModel1.totalDriverTripDuration.plus(duration)
                                weekWDSModel1.speedingCountDriver = weekWDSModel1.speedingCountDriver.plus(mainTrackerResponse.tripRelatedInfoClass.highSpeedList.size.toLong())
                                weekWDSModel1.phoneUsageCountDriver = weekWDSModel1.phoneUsageCountDriver.plus(mainTrackerResponse.tripRelatedInfoClass.unlockAtHighSpeeds.size.toLong())
                                // Counts paid trips that fed the weekly score, alongside the count
                                // without permission in the else branch.
                                weekWDSModel1.tripsWithDriveScorePermission = weekWDSModel1.tripsWithDriveScorePermission.plus(1L)
                            } else {
                                weekWDSModel1.tripsWODriveScorePermission = weekWDSModel1.tripsWODriveScorePermission.plus(1L)
                            }
                        } else {
                            // Any isPaidTrip value other than "1" is counted as free.
                            weekWDSModel1.totalFreeDriverTrip = weekWDSModel1.totalFreeDriverTrip.plus(1L)
                        }
                    }
                }
            }

            // Finalizes every model except the current user's, which was already finalized above;
            // this also keeps its open streak from being saved twice.
            for (model in data) {
                if (model.userId == App.getUserId()) continue

                // Because this loop sits inside the non-empty check, buddy models have their open
                // runs saved and weekly scores computed only when at least one buddy trip exists.
                if (model.isCurrentPositiveStreak != -1) {
                    val streakModel = StreakModel().apply {
                        isPositiveStreak = model.isCurrentPositiveStreak
                        streakValue = model.currentStreak
                        trips = model.currentTripStreak
                    }
                    model.streakData.add(streakModel)
                }

                for (item in model.chartWDSData) {
                    if (item.totalWeekScoreDistance == 0.0f) {
                        item.totalWeekScoreDistance = 1f
                    }
                    // Same weighted average as for the current user: the distance-weighted score
                    // sum divided by the total weight, then rounded.
                    item.weeklyScore = Math.round(item.weeklyDriveScore / item.totalWeekScoreDistance).toLong()

                    val totalHours = AppUtils.toRoundedHours(item.totalDriverTripDuration)
                    // Per-hour rates are only set when the week has recorded duration from paid
                    // trips that had a drive score and permission.
                    if (item.totalDriverTripDuration != 0L) {
                        item.speedingScore = item.speedingCountDriver / totalHours!!.toFloat()
                        item.phoneUsageScore = item.phoneUsageCountDriver / totalHours.toFloat()
                    }
                }
            }
        }
    }

}

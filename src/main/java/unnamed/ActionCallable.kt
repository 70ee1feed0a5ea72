/*
 * Holds several callbacks in one object: an RxJava action, a source for a single Bitmap, and a
 * button callback for a dialog. [kind] chooses which branch run() takes. Depending on kind, run()
 * rebuilds a buddy's weekly insights and streaks from stored trips, marks a trip as failed and
 * processes its drive score again, reacts to Bluetooth being switched off, or removes a trip id
 * from a set shared through a binding. subscribe() draws a trip's route and its start and end
 * markers on the map, then posts a task that fits the camera. onSendLogConfirmed() swaps the
 * confirmation dialog for a progress dialog and starts a background job. Each path casts target
 * and payload to its own types, so the constructor arguments must match the path that will use
 * them.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import com.google.common.collect.Lists
import org.apache.commons.lang3.math.NumberUtils
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.bellezo.app.R
import com.bellezo.app.helper.Constant
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.ReportIssueEvent
import com.bellezo.app.framework.DriveScoreStatus
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper.TripDriveScoreEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

/* One callback class shared by several call sites; [kind] selects the behaviour where a method has more than one. */
class ActionCallable : DialogButtonCallback,
    io.reactivex.SingleOnSubscribe<android.graphics.Bitmap>, io.reactivex.functions.Action {
    /**
     * Branches in run(): 0 builds buddy insights, 3 handles a failed trip, 7 handles a Bluetooth
     * broadcast, 10 cleans up after a snapshot task, and any other value cleans up after an
     * image-load task. subscribe() and onSendLogConfirmed() do not read kind.
     */
    val kind: Int
    /**
     * The type this must have depends on the path that uses it; a mismatch fails with a
     * ClassCastException at the cast.
     */
    val target: Any?
    val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Used for broadcasts: it fixes kind to 7, so run() treats target as the receiver and payload
     * as the broadcast intent.
     */
    constructor(receiver: BelleZoReceiver, context: Context, intent: Intent) {
        kind = 7
        this.target = receiver
        this.payload = intent
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: target is the insight holder and payload the buddy. tripEntries is
                // cleared and then refilled, so running this twice does not add trips twice.
                val insightAnalytics = target as InsightAnalytics
                val getBuddyData = payload as GetBuddyData
                val notificationTripDetails = insightAnalytics.tripEntries
                notificationTripDetails.clear()
                val tripJsonList = App.instance.database.getBuddyDriveAlertDao().queryByDates(App.currentUserId(), getBuddyData.userBuddyId)
                for (string in tripJsonList) {
                    // Each stored row is a JSON string. Its nested tripRelatedInfo JSON is parsed
                    // in a second step, and the trip's week start is worked out from its
                    // normalized creation time so it can be matched to a week range below.
                    val notificationTripData = App.jsonConverter.fromJson(NotificationTripData::class.java, string as String) as NotificationTripData
                    notificationTripData.tripRelatedInfoClass = App.jsonConverter.fromJson(
                        TripRelatedInfoClass::class.java,
                        notificationTripData.tripRelatedInfo
                    ) as TripRelatedInfoClass?
                    notificationTripData.weekStartDate = AppUtils.getWeekStartDateOf(insightAnalytics.normalizeDate(notificationTripData.createdAt))
                    notificationTripDetails.add(notificationTripData)
                }
                val wDSInsightsModelList = insightAnalytics.wdsInsights
                wDSInsightsModelList.clear()
                // The week list is rebuilt before any trip is counted, because the lookup by week
                // start below only finds weeks that are already in this list.
                wDSInsightsModelList.addAll(insightAnalytics.buildWeekRanges(false) as MutableCollection<out WDSInsightsModel>)
                // Streaks and weekly totals are only computed when at least one trip was loaded.
                if (notificationTripDetails.isNotEmpty()) {
                    val streakModelList = insightAnalytics.streakEntries
                    streakModelList.clear()
                    var trips = ArrayList<String>()
                    var streakLength = 0
                    // -1 while no streak has started; otherwise the type of the running streak
                    var streakType = -1
                    // Consecutive qualifying trips of the same type extend the current run, and a
                    // change of type closes it and starts a run of length 1. Example: types 1, 1,
                    // 0, 2 give streaks (1, length 2) and (0, 1) inside the loop, and (2, 1) after
                    // it.
                    for (index in 0 until notificationTripDetails.size) {
                        val tripData = notificationTripDetails[index] as NotificationTripData
                        val tripRelatedInfoClass = tripData.tripRelatedInfoClass
                        if (tripRelatedInfoClass != null) {
                            val driveScoreStatus: DriveScoreStatus? = if (App.isDriverUserType(tripRelatedInfoClass.userType)) AppUtils.getDriveScoreStatus(
                                tripData.tripRelatedInfoClass,
                                tripData.tripDistance
                            ) else null
                            // Only driver trips that have a drive score and permission take part
                            // in streaks. Other trips neither extend a run nor break it.
                            if (tripData.isDriveScoreFound.equals("1") && tripData.isDriveScorePermission.equals("1")) {
                                if (App.isDriverUserType(tripData.tripRelatedInfoClass.userType)) {
                                    // The type is 2 for an unpaid trip ("0"), 1 for a drive score
                                    // of exactly 100, and 0 otherwise.
                                    val currentType = if (tripData.isPaidTrip == "0") 2 else if (driveScoreStatus != null && driveScoreStatus.driveScoreValue == 100) 1 else 0
                                    if (currentType == streakType) {
                                        streakLength++
                                        trips.add(tripData.UUID)
                                    } else {
                                        // The first qualifying trip has no earlier run to close.
                                        if (streakType != -1) {
                                            val streakModel = StreakModel()
                                            streakModel.isPositiveStreak = streakType
                                            streakModel.streakValue = streakLength
                                            streakModel.trips = trips
                                            streakModelList.add(streakModel)
                                        }
                                        val tripIds: Array<String> = arrayOf(tripData.UUID)
                                        trips = Lists.newArrayList(*tripIds)
                                        streakType = currentType
                                        streakLength = 1
                                    }
                                }
                            }
                            // A probe that carries only weekStartDate is searched for with
                            // indexOf, so the match goes through WDSInsightsModel.equals. A trip
                            // whose week is not in the list adds nothing to any weekly total.
                            val wDSInsightsModel = WDSInsightsModel()
                            wDSInsightsModel.weekStartDate = tripData.weekStartDate
                            val modelIndex = wDSInsightsModelList.indexOf(wDSInsightsModel)
                            val distance = tripData.tripDistance
                            // Miles to metres; a non-numeric distance counts as zero.
                            val distanceMeters = Math.round(if (NumberUtils.isNumber(distance)) distance.toFloat() * 1609.34f else 0.0f).toLong()
                            val tripDuration = tripData.tripDuration
                            val durationValue = InsightAnalytics.parseDurationSeconds(tripDuration)
                            if (modelIndex != -1) {
                                val weekModel: WDSInsightsModel = wDSInsightsModelList[modelIndex] as WDSInsightsModel
                                // Every matched trip counts toward the overall totals, and trips
                                // of a driver user type also count toward the driver totals.
                                weekModel.totalTrip += 1L
                                weekModel.totalTripDuration += durationValue
                                weekModel.totalTripDistance += distanceMeters
                                if (App.isDriverUserType(tripData.tripRelatedInfoClass.userType)) {
                                    weekModel.totalDriverTrip += 1L
                                    weekModel.totalDriverTripDuration += durationValue
                                    weekModel.totalDriverTripDistance += distanceMeters
                                }
                                if (tripData.isPaidTrip.toString() == "1") {
                                    weekModel.isAnyPaidTrip = true
                                    if (App.isDriverUserType(tripData.tripRelatedInfoClass.userType)) {
                                        if (tripData.isDriveScoreFound.equals("1") && tripData.isDriveScorePermission.equals("1")) {
                                            weekModel.isShowAsDriver = true
                                            weekModel.isShowAsDriverWOPermission = false
                                            // The weekly drive score is weighted by distance:
                                            // score times miles is added here and divided by the
                                            // total miles at the end. A zero-mile trip counts as 1
                                            // mile so it still carries weight. Example: 90 over 2
                                            // miles and 100 over 0 miles give (180 + 100) / (2 +
                                            // 1) = 93.3, stored as 93.
                                            val getDistanceMileOnlyRemoveTrailingZero = AppUtils.getDistanceMileOnlyRemoveTrailingZero(distanceMeters)
                                            var parseFloat = getDistanceMileOnlyRemoveTrailingZero.toFloat()
                                            if (parseFloat == 0.0f) {
                                                parseFloat = 1.0f
                                            }
                                            if (driveScoreStatus != null) {
                                                weekModel.weeklyDriveScore = driveScoreStatus.driveScoreValue * parseFloat + weekModel.weeklyDriveScore
                                            }
                                            weekModel.totalWeekScoreDistance += parseFloat
                                            weekModel.speedingCountDriver += tripData.tripRelatedInfoClass.highSpeedList.size.toLong()
                                            weekModel.phoneUsageCountDriver += tripData.tripRelatedInfoClass.unlockAtHighSpeeds.size.toLong()
                                        } else if (!weekModel.isShowAsDriver && !weekModel.isShowAsRide) {
                                            weekModel.isShowAsDriverWOPermission = true
                                        }
                                    } else {
                                        // A paid trip by a non-driver marks the week as a rider
                                        // week, clears the without-permission flag and adds to the
                                        // rider's speeding and phone-use counts.
                                        weekModel.isShowAsRide = true
                                        weekModel.isShowAsDriverWOPermission = false
                                        weekModel.speedingCountRider += tripData.tripRelatedInfoClass.highSpeedList.size.toLong()
                                        weekModel.phoneUsageCountRider += tripData.tripRelatedInfoClass.unlockAtHighSpeeds.size.toLong()
                                    }
                                }
                                // Driver trips without a score or permission skip the top-speed
                                // update. Non-driver trips always reach it.
                                if (App.isDriverUserType(tripData.tripRelatedInfoClass.userType)) {
                                    if (!App.isDriverUserType(tripData.tripRelatedInfoClass.userType) || !tripData.isDriveScoreFound.equals("1")
                                        || !tripData.isDriveScorePermission.equals("1")
                                    ) {
                                        continue
                                    }
                                }
                                // topSpeed ends up as the highest speed among the week's trips
                                // that reach this point.
                                if (tripData.tripRelatedInfoClass.highSpeed.speed > weekModel.topSpeed) {
                                    weekModel.topSpeed = tripData.tripRelatedInfoClass.highSpeed.speed.toDouble()
                                }
                            }
                        }
                    }
                    // The last run is still open when the loop ends; without this it would never
                    // be added.
                    if (streakType != -1) {
                        val streakModel2 = StreakModel()
                        streakModel2.isPositiveStreak = streakType
                        streakModel2.streakValue = streakLength
                        streakModel2.trips = trips
                        streakModelList.add(streakModel2)
                    }
                    for (index in 0 until wDSInsightsModelList.size) {
                        val weeklyModel: WDSInsightsModel = wDSInsightsModelList[index] as WDSInsightsModel
                        if (weeklyModel.isShowAsDriver) {
                            // Keeps the division below from dividing by zero.
                            if (weeklyModel.totalWeekScoreDistance == 0.0f) {
                                weeklyModel.totalWeekScoreDistance = 1.0f
                            }
                            // Example: a weighted sum of 280 over 3 miles gives 93.3, stored as
                            // 93.
                            weeklyModel.weeklyScore = Math.round(weeklyModel.weeklyDriveScore / weeklyModel.totalWeekScoreDistance).toLong()
                        }
                    }
                }
                notificationTripDetails.size
            }
            3 -> {
                // Kind 3: target is the trip and payload is an optional callback. The trip is
                // flagged as failed, saved, and handed again to drive score processing. An
                // exception from any of these is printed and does not stop the event or the
                // callback below.
                val myTripOtozenResponse = target as MyTripOtozenResponse
                try {
                    myTripOtozenResponse.isDSOrTripEndFailed = 1
                    App.instance.database.getMyTripOtoZenDao().updateTrip(myTripOtozenResponse)
                    TripDriveScoreManager.getInstance().processTripDriveScore(TripDriveScoreEnum.MY_TRIP, myTripOtozenResponse)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                // The event is posted only when something subscribes to it. The callback runs
                // either way and is skipped when payload is null.
                if (EventBusHelper.hasSubscriberForEvent(ReportIssueEvent::class.java)) {
                    val reportIssueEvent = ReportIssueEvent()
                    reportIssueEvent.type = ReportIssueEvent.IssueType.MY_TRIP
                    reportIssueEvent.tripId = myTripOtozenResponse.uuId
                    EventBusHelper.post(reportIssueEvent)
                }
                (payload as OtozenCallback?)?.onSuccess()
            }
            7 -> {
                // Acts only when the adapter's state changes to off. A missing state extra falls
                // back to Integer.MIN_VALUE, which never equals STATE_OFF. The stored flag is set
                // before the trip manager is told.
                val bluetoothMonitor = (target as BelleZoReceiver).service.tripManager
                val intent = payload as Intent
                val action = intent.action
                if (action != null && action == "android.bluetooth.adapter.action.STATE_CHANGED"
                    && intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == BluetoothAdapter.STATE_OFF
                ) {
                    BluetoothPreferences.setBluetoothEnabled(false)
                    bluetoothMonitor.updateBluetoothState(false)
                }
            }
            10 -> {
                // Kind 10: the finished snapshot task's trip id is removed from a concurrent key
                // set held by the binding. Any kind not handled above does the same for an
                // image-load task, using the past trip's UUID.
                val binding = target as LayoutBinding
                val task = payload as MyTripSnapshotTask
                (binding.editOrView as ConcurrentHashMap.KeySetView<String, *>).remove(task.myTrip.uuId)
            }
            else -> {
                val binding = target as LayoutBinding
                val task = payload as ImageLoadTask
                (binding.quinaryText as ConcurrentHashMap.KeySetView<String, *>).remove(task.pastTrip.UUID)
            }
        }
    }

    override fun subscribe(emitter: io.reactivex.SingleEmitter<android.graphics.Bitmap>) {
        // target is the map drawer and payload is the trip. The map is cleared first so nothing
        // from a previous trip remains.
        val presenter = target as MapRouteDrawer
        val myTripOtozenResponse = payload as MyTripOtozenResponse
        val map = presenter.googleMap
        map.clear()
        val routePoints = PathDecoder.decodePath(myTripOtozenResponse.tripPath)
        // An empty decoded path ends the Single with an error, leaving the map cleared and nothing
        // drawn.
        if (routePoints.isEmpty()) {
            emitter.onError(IllegalStateException("routePoints is Empty"))
            return
        }
        // The whole path is drawn in a single colour when the trip is flagged as estimated or has
        // no estimated prefix. Otherwise it is split into an estimated part and the rest.
        if (myTripOtozenResponse.isPathEstimate || myTripOtozenResponse.estimatePathSize <= 0) {
            val width = Constant.lineWidth
            val polylineOptions = PolylineOptions()
            polylineOptions.addAll(routePoints as Iterable<LatLng>)
            polylineOptions.color(ColorUtils.getColor(App.instance, R.color.path_color))
            polylineOptions.width(width)
            polylineOptions.jointType(2)
            polylineOptions.startCap(RoundCap())
            polylineOptions.endCap(RoundCap())
            polylineOptions.geodesic(true)
            polylineOptions.zIndex(1000.0f)
            map.addPolyline(polylineOptions)
            presenter.drawTripRoutes(myTripOtozenResponse)
        } else {
            val width = Constant.lineWidth
            val estimatedOptions = PolylineOptions()
            if (routePoints.isNotEmpty()) {
                // Example: with 10 points and estimatePathSize 4, the estimated line covers points
                // 0–3 and the remaining line covers points 3–9. Sharing point 3 lets the two lines
                // meet without a gap. estimatePathSize must not exceed the number of points, or
                // subList throws.
                estimatedOptions.addAll(routePoints.subList(0, myTripOtozenResponse.estimatePathSize) as Iterable<LatLng>)
            }
            estimatedOptions.color(ColorUtils.getColor(App.instance, R.color.estimated_path_new_color))
            estimatedOptions.width(width)
            estimatedOptions.jointType(2)
            estimatedOptions.startCap(RoundCap())
            estimatedOptions.endCap(RoundCap())
            estimatedOptions.geodesic(true)
            estimatedOptions.zIndex(1000.0f)
            map.addPolyline(estimatedOptions)
            val remainingOptions = PolylineOptions()
            if (routePoints.isNotEmpty()) {
                remainingOptions.addAll(routePoints.subList(myTripOtozenResponse.estimatePathSize - 1, routePoints.size) as Iterable<LatLng>)
            }
            remainingOptions.color(ColorUtils.getColor(App.instance, R.color.path_color))
            remainingOptions.width(width)
            remainingOptions.jointType(2)
            remainingOptions.startCap(RoundCap())
            remainingOptions.endCap(RoundCap())
            remainingOptions.geodesic(true)
            remainingOptions.zIndex(1000.0f)
            map.addPolyline(remainingOptions)
            presenter.drawTripRoutes(myTripOtozenResponse)
        }
        // The markers use the trip's stored start and end coordinates, not the first and last
        // decoded points.
        val latLng = LatLng(myTripOtozenResponse.startlatitude.toDouble(), myTripOtozenResponse.startlongitude.toDouble())
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.anchor(0.6f, 0.6f)
        markerOptions.icon(MarkerIcons.fromResource(R.drawable.ic_start_drive))
        map.addMarker(markerOptions)
        val latLng2 = LatLng(myTripOtozenResponse.endlatitude.toDouble(), myTripOtozenResponse.endlongitude.toDouble())
        val markerOptions2 = MarkerOptions()
        markerOptions2.position(latLng2)
        markerOptions2.anchor(0.6f, 0.6f)
        markerOptions2.icon(MarkerIcons.fromResource(R.drawable.ic_end_drive))
        map.addMarker(markerOptions2)
        // The bounds take in every route point. Fitting is posted to the map fragment's view and
        // receives the emitter. When the fragment has no view, nothing is posted.
        val bounds = LatLngBounds.Builder()
        for (point in routePoints) {
            bounds.include(point as LatLng)
        }
        val view = presenter.mapFragment.view
        view?.post(FitBoundsTask(presenter, bounds, emitter, 0))
    }

    override fun onSendLogConfirmed(dialog: MaterialDialog, dialogAction: DialogAction) {
        // target is the log reporter and payload is the activity. The confirmation dialog is
        // dismissed first, and nothing else happens when the activity is no longer alive.
        val logReportHelper = target as TripLogReporter
        dialog.dismiss()
        val fragmentActivity = payload as FragmentActivity
        if (!AppUtils.isActivityAlive(fragmentActivity)) {
            return
        }

        val dialogBuilder = AlertDialogBuilder(fragmentActivity)
        dialogBuilder.content("Sending your logfile")
        dialogBuilder.setIndeterminateProgress()
        // The progress dialog cannot be closed with the back button or by an outside touch. It is
        // kept on the reporter as logsDialog.
        dialogBuilder.cancelable = false
        dialogBuilder.canceledOnTouchOutside = false
        val progressDialog = dialogBuilder.build()
        logReportHelper.logsDialog = progressDialog
        progressDialog.show()
        // The background job is subscribed on the shared scheduler, so this method returns without
        // waiting for it.
        ActionCompletable(TtsListener(28), 0).subscribeOn(SchedulerHolder.scheduler).subscribe()
    }
}

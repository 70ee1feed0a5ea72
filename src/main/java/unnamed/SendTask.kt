/*
 * Runs several unrelated callback bodies from one object that serves as mapper, task-completion
 * listener, dialog option and button handler, RxJava Action and Single source. The integer kind,
 * together with which interface method is called, picks the body to run. The three untyped slots
 * primary, secondary and tertiary carry that body's inputs, and each body casts them back without
 * checks. Across the bodies the work covers saving location triggers, drawing a trip route on a
 * map, storing an auth token, routing dialog choices, and handling Bluetooth links, CSV trip
 * export, insight totals and buddy issue reports. A caller must pair the kind and slot order with
 * the method that will be invoked, because a mismatched slot fails with ClassCastException or
 * NullPointerException at the first cast.
 */
package unnamed

import android.bluetooth.BluetoothDevice
import android.graphics.Bitmap
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.afollestad.materialdialogs.DialogAction
import io.reactivex.functions.Action
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.activities.onboarding.paymentflow.ActShareMemberScreen
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.eventbus.messages.ReportIssueEvent
import com.bellezo.app.fragments.mytrip.drive.mydrive.report.FragExportMyTrips
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.MyTripsCSVResponse
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.changebusymode.BusyModeClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.drivescore.SpeedingPathClass
import com.bellezo.app.framework.drivescore.UnlockSpeedClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.hwlocation.BLELocationSampleClass
import com.bellezo.app.framework.insights.MyTripOtozenResponseInsights
import com.bellezo.app.framework.insights.TripDailyReportsInsightModel
import com.bellezo.app.framework.insights.TripMonthlyReportsInsightModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.framework.reportedspeedlimitdata.ReportIssueByBuddy
import com.bellezo.app.framework.schedulereminder.DialNumberModel
import com.bellezo.app.helper.Constant.PermissionEnum
import com.bellezo.app.helper.Constant.PlanType
import com.bellezo.app.helper.Constant.TripViewStateEnum
import com.bellezo.app.triproomdao.MyTripOtoZenDao
import com.bellezo.app.triproomdao.mytripmodel.ExportMyTripsSelection
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import velretor.com.blellibrary.ble.core.action.BluetoothAcl
import velretor.com.blellibrary.ble.model.TripModel
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyErrorType
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipEvents
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipScreenSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.OnBoardingModule.OnBoardingEvents
import velretor.com.blellibrary.proxy.BleProxy.EventType
import unnamed.AppUtils as Utils

/**
 * Shared callback object; [kind] selects which behaviour each callback method runs.
 */
class SendTask : Mapper, OnCompleteListener<Any?>, ChoiceCallback, DialogButtonHandler, Action,
    SingleOnSubscribe<Bitmap> {

    /**
     * Selects the behaviour per interface method. apply uses 8. onDialogButtonClick uses 0, 2, 5, 6
     * and a default. run uses 9, 16, 18 and a default.
     */
    @JvmField
    val kind: Int
    /**
     * The first of three untyped input slots. What each slot holds depends on kind and on the
     * method invoked: for example, subscribe expects a MapRouteDrawer here, apply with kind 8
     * expects an EventType, and run with kind 16 expects the export fragment.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val tertiary: Any?

    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        // This is the general constructor. The arguments fill primary, secondary and tertiary in
        // the order they are given, and the kind comes last, so the argument order must match the
        // casts in the body that kind selects.
        this.kind = i; this.primary = o; this.secondary = o1; this.tertiary = o2
    }

    /**
     * Fixes kind at 25 for the map Single. The second argument goes to tertiary and the third to
     * secondary, which is the layout subscribe reads. kind 25 has no case in onDialogButtonClick
     * or run, so calling either of those falls into its default branch.
     */
    constructor(renderer: MapRouteDrawer, d1: PastTripNotificationClass, c: GetBuddyData?) {
        this.kind = 25; this.primary = renderer; this.tertiary = d1; this.secondary = c
    }

    /**
     * Only kind 8 has a body; it casts o to the sample list and returns a Pair. Every other kind
     * returns null without touching its argument.
     */
    override fun apply(o: Any?): Any? {
        val d1 = tertiary
        val c = secondary
        val b = primary
        when (kind) {
            8 -> {
                val list = o as ArrayList<*>
                // An empty sample list skips the trigger record, the trip update and both geofence
                // checks. The phone-usage callback still runs, and the returned Pair then carries
                // a null response.
                val empty = list.isEmpty()
                val type = b as EventType
                val model = c as TripModel
                var response: MyTripLocationTriggerResponse? = null
                if (!empty) {
                    // The flag is true only for LOCATION_PATH_TRIGGER events. It is passed
                    // unchanged to both geofence calls below, so other event types run the same
                    // checks with false.
                    val equals = type == EventType.LOCATION_PATH_TRIGGER
                    // The single sample picked by StringUtils2.fromEnd(1, list) supplies the
                    // latitude, longitude and speed used for the Location, the stored trigger and
                    // the trip update.
                    val blelsc = StringUtils2.fromEnd(1, list) as BLELocationSampleClass
                    val location = Location("LOCATION_PATH_TRIGGER")
                    location.latitude = blelsc.latitude.toDouble()
                    location.longitude = blelsc.longitude.toDouble()
                    location.speed = blelsc.speedInMiles
                    response = MyTripLocationTriggerResponse()
                    response.uuId = model.getTripUUID()
                    // Coordinates are kept as strings by concatenation. For example, latitude 12.5
                    // is stored as "12.5".
                    response.latitude = "" + location.latitude
                    response.longitude = "" + location.longitude
                    response.sampleLocationJson = model.getLocationSamples()
                    val mapper = App.jsonMapper
                    RoadSpeedHelper.getInstance()
                    // tertiary is a second sample list, separate from the mapped argument o. Only
                    // this list feeds the snap response, which is serialised to JSON before the
                    // record is inserted.
                    val list1 = d1 as ArrayList<*>
                    response.snapResponse = mapper.toJson(RoadSpeedHelper.buildSnapResponse(list1 as ArrayList<BLELocationSampleClass>))
                    // The record is inserted before the trip update and the geofence checks run.
                    // The value returned by insertTrigger is written back into uid, so the Pair
                    // returned below carries it.
                    response.uid = App.instance.database.getMyTripLocationTriggerDao().insertTrigger(response)
                    // The BusyModeClass is passed to handleTripUpdate with busyMode "1", the trip
                    // UUID and isFromLocationUpdate set, together with the Location built above.
                    val bmc = BusyModeClass()
                    bmc.busyMode = "1"
                    bmc.UUID = model.getTripUUID()
                    bmc.isFromLocationUpdate = true
                    Action2.getInstance()
                    Action2.handleTripUpdate(bmc, location)
                    AppLogger.log("LOCATION_PATH_TRIGGER", "Accurate Location " + location.latitude + "," + location.longitude)
                    AppLocationHelper.getInstance()
                    // Both geofence calls take the same Location and flag. The pickup filter also
                    // receives the fixed string "0".
                    AppLocationHelper.getInstance().checkReminderGeofences(location, equals)
                    AppLocationHelper.getInstance().filterPickupGeofences(location, "0", equals)
                }
                // This runs whether or not the list was empty, as long as the model has a
                // phone-usage object. A non-null value that is not a TripTtsManager throws
                // ClassCastException.
                if (model.getPhoneUsage() != null) {
                    (model.getPhoneUsage() as TripTtsManager).onCloudSuccess(type)
                }
                // The first element is always the original list. The second is the inserted
                // response, or null when the list was empty.
                return Pair(list, response)
            }
        }
        // This is the result of apply for every kind except 8.
        return null
    }

    /**
     * Builds the trip map and never emits the bitmap itself. On success it hands the emitter to
     * FitBoundsTask on the map view; on every other path it calls onError. The first-constructor
     * layout is assumed: MapRouteDrawer in primary, notifications in tertiary and optional buddy
     * data in secondary.
     */
    override fun subscribe(el: SingleEmitter<Bitmap>) {
        val b = primary as MapRouteDrawer
        val d1 = tertiary as PastTripNotificationClass
        val a = b.googleMap
        // Clearing first removes markers and polylines left from an earlier trip, so this call
        // draws only this notification's data.
        a.clear()
        // The probe is matched with List.indexOf, which calls the elements' equals. Whether an
        // entry matches type "33" therefore depends on how NotificationTripData compares when
        // isCheckNotificationType is set.
        val data = NotificationTripData()
        data.type = "33"
        data.isCheckNotificationType = true
        val index = d1.tripNotificationDataList.indexOf(data)
        // latLng stays null when no type "33" entry exists. Later steps use that to decide whether
        // the first path point becomes the start marker and whether the fallback path gets a start
        // point.
        var latLng: LatLng? = null
        val notificationTripData = if (index != -1) d1.tripNotificationDataList[index] else null
        if (notificationTripData != null) {
            latLng = LatLng(notificationTripData.startEndLocationLatitude.toDouble(), notificationTripData.startEndLocationLongitude.toDouble())
            val markerOptions = MarkerOptions()
            markerOptions.position(latLng)
            markerOptions.anchor(0.6f, 0.6f)
            markerOptions.icon(MarkerIcons.fromResource(R.drawable.ic_start_drive))
            a.addMarker(markerOptions)
        }
        val data2 = NotificationTripData()
        data2.type = "34"
        data2.isCheckNotificationType = true
        val index2 = d1.tripNotificationDataList.indexOf(data2)
        // The type "34" entry supplies the end marker and the route. Its tripRelatedInfo JSON is
        // parsed and cached on the entry, so later reads use tripRelatedInfoClass instead of
        // parsing the string again.
        val notificationTripData2 = if (index2 != -1) {
            val endData = d1.tripNotificationDataList[index2]
            val info = App.jsonMapper.fromJson(TripRelatedInfoClass::class.java, endData.tripRelatedInfo) as TripRelatedInfoClass?
            endData.tripRelatedInfoClass = info
            // A userType of "2" is rewritten to "1" on the cached object. App.isDriverUserType
            // further down therefore sees "1" for such trips.
            if (info != null && info.userType == "2") {
                endData.tripRelatedInfoClass.userType = "1"
            }
            d1.tripNotificationDataList[index2]
        } else null
        if (notificationTripData2 != null) {
            val tripRelatedInfoClass = notificationTripData2.tripRelatedInfoClass
            if (tripRelatedInfoClass != null) {
                // deviceType "0" paths are decoded with PathDecoder; every other device type is
                // parsed with Utils.decodePath. Speeding segments below use the same rule.
                val arrayList: ArrayList<LatLng> = if (tripRelatedInfoClass.deviceType == "0") PathDecoder.decode(tripRelatedInfoClass.tripPath)
                else Utils.decodePath(tripRelatedInfoClass.tripPath)
                // The end position comes from the type "34" entry's own coordinates, not from the
                // decoded path.
                val latLng2 = LatLng(notificationTripData2.startEndLocationLatitude.toDouble(), notificationTripData2.startEndLocationLongitude.toDouble())
                // An empty decoded path is replaced by the known points, so the polyline and the
                // bounds are never built from an empty list. For example, with no start entry the
                // path becomes just [end], and that single point also becomes the start marker.
                if (arrayList.isEmpty()) {
                    if (latLng != null) arrayList.add(latLng)
                    arrayList.add(latLng2)
                }
                val markerOptions2 = MarkerOptions()
                markerOptions2.position(latLng2)
                markerOptions2.anchor(0.6f, 0.6f)
                markerOptions2.icon(MarkerIcons.fromResource(R.drawable.ic_end_drive))
                a.addMarker(markerOptions2)
                // Without a start notification the first path point marks the start
                if (latLng == null) {
                    val markerOptions3 = MarkerOptions()
                    markerOptions3.position(arrayList[0])
                    markerOptions3.anchor(0.6f, 0.6f)
                    markerOptions3.icon(MarkerIcons.fromResource(R.drawable.ic_start_drive))
                    a.addMarker(markerOptions3)
                }
                // The route is drawn at zIndex 1000, below the speeding segments at 2000, so those
                // segments stay visible on top of the same stretch of road.
                val routeWidth = Durations.PATH_WIDTH
                val polyOptions = PolylineOptions()
                polyOptions.addAll(arrayList)
                polyOptions.color(ContextCompat.getColor(App.instance, R.color.path_color))
                polyOptions.width(routeWidth)
                polyOptions.jointType(2)
                polyOptions.startCap(RoundCap())
                polyOptions.endCap(RoundCap())
                polyOptions.geodesic(true)
                polyOptions.zIndex(1000.0f)
                a.addPolyline(polyOptions)
                // Without buddy data only the route and the start and end markers are drawn. The
                // speeding overlays and phone-usage markers below are skipped.
                val buddyData = secondary as GetBuddyData?
                if (buddyData != null) {
                    // The !! throws NullPointerException if getTripViewState returns null.
                    // Overlays are then drawn only for TRIP_FULL_ACCESS; every other view state
                    // shows just the route.
                    val tripViewState = Utils.getTripViewState(d1, buddyData)!!
                    val infoClass = notificationTripData2.tripRelatedInfoClass
                    if (infoClass != null && tripViewState == TripViewStateEnum.TRIP_FULL_ACCESS) {
                        val tripVersion = infoClass.tripVersion
                        val list = ArrayList<SpeedingPathClass>()
                        // Both speeding sources are read only when isDriveScorePermission is "1".
                        // Otherwise the list stays empty and the drawing loop below adds nothing.
                        if (notificationTripData2.isDriveScorePermission == "1") {
                            // With tripVersion "1", only speedPath is copied out of each
                            // highSpeedList entry into a new SpeedingPathClass. Any other version
                            // adds the speedPathList objects themselves.
                            if (tripVersion == "1") {
                                val highSpeedList = infoClass.highSpeedList
                                if (highSpeedList != null && !highSpeedList.isEmpty()) {
                                    for (i in 0 until infoClass.highSpeedList.size) {
                                        val speedingPath = SpeedingPathClass()
                                        speedingPath.speedPath = infoClass.highSpeedList[i].speedPath
                                        list.add(speedingPath)
                                    }
                                }
                            } else {
                                val speedPathList = infoClass.speedPathList
                                if (speedPathList != null && !speedPathList.isEmpty()) {
                                    list.addAll(infoClass.speedPathList)
                                }
                            }
                        }
                        val speedingWidth = Durations.SPEEDING_PATH_WIDTH
                        for (i2 in 0 until list.size) {
                            val speedingPath = list[i2]
                            // Each segment is decoded by the same deviceType rule as the main
                            // route. A "0" trip and a non-"0" trip can store the same points in
                            // different encodings.
                            val points = if (infoClass.deviceType == "0") PathDecoder.decode(speedingPath.speedPath)
                            else Utils.decodePath(speedingPath.speedPath)
                            val polylineOptions4 = PolylineOptions()
                            polylineOptions4.addAll(points)
                            polylineOptions4.color(ContextCompat.getColor(App.instance, R.color.watch_out_bg))
                            polylineOptions4.width(speedingWidth)
                            polylineOptions4.jointType(2)
                            polylineOptions4.startCap(RoundCap())
                            polylineOptions4.endCap(RoundCap())
                            polylineOptions4.geodesic(true)
                            polylineOptions4.zIndex(2000.0f)
                            a.addPolyline(polylineOptions4)
                        }
                        // Phone-usage markers need a driver user type, which is tested after the
                        // "2" to "1" rewrite above, and the drive-score permission.
                        // unlockAtHighSpeeds is read without a null check.
                        if (App.isDriverUserType(infoClass.userType) && notificationTripData2.isDriveScorePermission == "1") {
                            if (!infoClass.unlockAtHighSpeeds.isEmpty()) {
                                for (i3 in 0 until infoClass.unlockAtHighSpeeds.size) {
                                    val unlock: UnlockSpeedClass = infoClass.unlockAtHighSpeeds[i3]
                                    val unlockLatLng = LatLng(unlock.latitude, unlock.longitude)
                                    val markerOptions4 = MarkerOptions()
                                    markerOptions4.position(unlockLatLng)
                                    // The flat markers are anchored at their centre (0.5, 0.5).
                                    // The start and end markers use 0.6.
                                    markerOptions4.flat(true)
                                    markerOptions4.anchor(0.5f, 0.5f)
                                    markerOptions4.icon(MarkerIcons.fromResource(R.drawable.ic_phone_usage_marker))
                                    a.addMarker(markerOptions4)
                                }
                            }
                        }
                    }
                }
                // The camera bounds cover only the route points. Speeding segments and phone-usage
                // markers are not included, so they can fall outside the fitted view.
                val bounds = com.google.android.gms.maps.model.LatLngBounds.Builder()
                for (point in arrayList) {
                    bounds.include(point)
                }
                // view?.post returns a non-null Boolean whenever the fragment has a view, so the
                // method returns and FitBoundsTask takes over the emitter. When the fragment has
                // no view, control falls through to the onError below.
                val view = b.mapFragment.view
                if (view?.post(FitBoundsTask(b, bounds, el, 1)) != null) {
                    return
                }
            }
            // Reached when the end entry has no parsed info, or when the fragment has no view to
            // post to.
            el.onError(IllegalStateException("tripRelatedInfoClass is null"))
            return
        }
        // Reached when there is no type "34" entry. A start marker may already have been added to
        // the cleared map by then.
        el.onError(IllegalStateException("notificationTripData is null"))
    }

    /**
     * Ignores kind. The results go into one-element arrays: token into primary[0] and a failure
     * flag into secondary[0]. tertiary is the monitor that any thread waiting in wait() on it is
     * woken through.
     */
    override fun onComplete(task: Task<Any?>) {
        val strArr = primary as Array<String?>
        val barr = secondary as BooleanArray
        val lock = tertiary!!

        // On success the token and the current time in milliseconds are saved to Prefs, and the
        // token is placed in strArr[0]. On failure only barr[0] is set, and strArr keeps whatever
        // it held before.
        if (task.isSuccessful) {
            val token = (task.result as GetTokenResult).token
            Prefs.putString("ACCESS_TOKEN", token)
            // Prefs.putLong is called here with the value first and the key second.
            Prefs.putLong(Calendar.getInstance().timeInMillis, "ACCESS_TOKEN_TIME")
            strArr[0] = token
        } else {
            barr[0] = true
        }

        // notifyAll must be called while holding the lock, or it throws
        // IllegalMonitorStateException. The array writes above come before the lock is released,
        // so a thread that reacquires the lock after waking sees them.
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    /**
     * Ignores kind and always dismisses the dialog. Option 0 maps to slot 1 and option 1 to slot
     * 2. A word equal to "delete", ignoring case, together with a non-null number removes that
     * number; otherwise the slot's numbers are saved. Any other option index only dismisses.
     */
    override fun onOptionSelected(d1: MaterialDialog, i: Int) {
        val b = primary as DialInDialogFragment
        val word = secondary as String
        val number1 = tertiary as DialNumberModel?
        when (i) {
            0 -> {
                if (word.equals("delete", ignoreCase = true) && number1 != null) {
                    b.removeNumber(1, number1)
                } else {
                    b.saveDialNumbers(1)
                }
            }
            1 -> {
                if (word.equals("delete", ignoreCase = true) && number1 != null) {
                    b.removeNumber(2, number1)
                } else {
                    b.saveDialNumbers(2)
                }
            }
        }
        d1.dismiss()
    }

    /**
     * Ignores the dialog and the button pressed; kind alone selects the branch. Any kind other
     * than 0, 2, 5 or 6, including 25, runs the permission-settings branch at the end.
     */
    override fun onDialogButtonClick(d1: MaterialDialog, action: DialogAction) {
        when (kind) {
            0 -> {
                val activity = primary as ActBase
                val type = BuddyErrorType.NOT_ON_ANY_PLAN_ME_ADDON
                // The message sent with the buddy error is taken from the screen source enum of
                // the DialogMemberShipClass held in tertiary.
                val message = (tertiary as DialogMemberShipClass).screenSourceEnum.message
                activity.sendBuddyErrorMessage(type, secondary as GetBuddyData, message)
            }
            2 -> {
                // A new response holding only the single history entry from secondary is passed to
                // showNotification, together with the string in tertiary.
                val notificationHistoryResponse = NotificationHistoryResponse()
                notificationHistoryResponse.data.add(secondary as NotificationHistoryClass)
                (primary as ActDashboard).showNotification(notificationHistoryResponse, tertiary as String)
            }
            5 -> {
                val type = primary as String?
                val mActivity = secondary as ActShareMemberScreen
                val data = tertiary as HashMap<String, Any>
                // A null type skips all navigation but still pushes the tracking event below. A
                // type other than "1" to "4" likewise only tracks.
                if (type != null) {
                    when (type) {
                        "1" -> {
                            val dialogMemberShipClass = DialogMemberShipClass()
                            dialogMemberShipClass.description = mActivity.getString(R.string.str_location_alert_lock)
                            // The branches are tested in order and the first match wins: FREE
                            // first, then each premium check. A plan matching none of them falls
                            // back to BASE_All, the same placement as FREE.
                            dialogMemberShipClass.placement = when {
                                mActivity.currentPlan == PlanType.FREE -> DialogMemberShipClass.ScreenName.BASE_All
                                Utils.isPremium2Plan(mActivity.currentPlan) -> DialogMemberShipClass.ScreenName.UPGRADE_FAMILY_MONTHLY
                                Utils.isPremium2YearPlan(mActivity.currentPlan) -> DialogMemberShipClass.ScreenName.UPGRADE_FAMILY_YEARLY
                                Utils.isPremium4Plan(mActivity.currentPlan) -> DialogMemberShipClass.ScreenName.UPGRADE_FAMILY_PLUS_MONTHLY
                                Utils.isPremium4YearPlan(mActivity.currentPlan) -> DialogMemberShipClass.ScreenName.UPGRADE_FAMILY_PLUS_YEARLY
                                else -> DialogMemberShipClass.ScreenName.BASE_All
                            }
                            dialogMemberShipClass.isForFeatureDetails = true
                            dialogMemberShipClass.screenSourceEnum = MembershipScreenSourceEnum.ONBOARDING
                            App.instance.showMembershipDialog(mActivity, dialogMemberShipClass)
                        }
                        "2" -> Utils.openInChromeTab(mActivity, "https://portal.example/")
                        "3" -> Utils.openInChromeTab(mActivity, "https://www.aceable.com/")
                        "4" -> Utils.openInChromeTab(mActivity, "https://zutobi.com/us")
                    }
                }
                // The tracker singleton is created lazily while holding the class lock, so
                // concurrent clicks create one instance. The event is pushed for every type value,
                // including null.
                synchronized(CleverTapTracker::class.java) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = CleverTapTracker()
                    }
                    CleverTapTracker.instance
                }?.pushEvent(CleverTapModule.ONBOARDING, data, OnBoardingEvents.UPGRADE_BUTTON_TAPPED)
            }
            6 -> {
                val mContext = primary as ActShareSubscription
                val type = secondary as String
                val screen = tertiary as DialogMemberShipClass.ScreenName
                // Only type "1" pushes the membership event, with is_from_onboarding false, before
                // it shows the dialog. Types "2" to "4" open pages without tracking, and any other
                // value does nothing.
                when (type) {
                    "1" -> {
                        val data = HashMap<String, Any>()
                        data["is_from_onboarding"] = false
                        synchronized(CleverTapTracker::class.java) {
                            if (CleverTapTracker.instance == null) {
                                CleverTapTracker.instance = CleverTapTracker()
                            }
                            CleverTapTracker.instance
                        }!!.pushEvent(CleverTapModule.MEMBERSHIP, data, MembershipEvents.UPGRADE_BUTTON_TAPPED)
                        val dialogMemberShipClass = DialogMemberShipClass()
                        dialogMemberShipClass.description = mContext.getString(R.string.str_location_alert_lock)
                        // The placement comes from the tertiary ScreenName and is not derived from
                        // the current plan. isNeedToOpenMemberShipScreen is set to false for this
                        // dialog.
                        dialogMemberShipClass.placement = screen
                        dialogMemberShipClass.screenSourceEnum = MembershipScreenSourceEnum.UPGRADE_PLAN
                        dialogMemberShipClass.isNeedToOpenMemberShipScreen = false
                        App.instance.showMembershipDialog(mContext, dialogMemberShipClass)
                    }
                    "2" -> Utils.openInChromeTab(mContext, "https://portal.example/")
                    "3" -> Utils.openInChromeTab(mContext, "https://www.aceable.com/")
                    "4" -> Utils.openInChromeTab(mContext, "https://zutobi.com/us")
                }
            }
            else -> {
                // The AtomicReference in secondary is overwritten with the notification permission
                // list, and the previous value is discarded. The permission string in tertiary
                // picks the notification-settings screen when it is in that list, and general app
                // settings otherwise.
                val requestPermissions = secondary as AtomicReference<Any?>
                val permission = tertiary as String
                val dialog = primary as PermissionRequestFragment
                try {
                    requestPermissions.set(Arrays.asList(*PermissionEnum.POST_NOTIFICATIONS.permissionList))
                    if ((requestPermissions.get() as List<*>).contains(permission)) {
                        // These strings are the platform's app notification settings action and
                        // package extra. The intent opens through the fragment's settingsLauncher.
                        // Any exception is printed and swallowed, so a failed launch leaves the
                        // dialog without feedback.
                        val localIntent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        localIntent.putExtra("android.provider.extra.APP_PACKAGE", App.instance.packageName)
                        dialog.settingsLauncher.launch(localIntent)
                    } else {
                        dialog.openAppSettings()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * kind 9 handles a Bluetooth link broadcast, 16 exports trips to CSV, and 18 rebuilds the
     * insight buckets. Every other kind, including 25, saves a buddy issue report.
     */
    override fun run() {
        when (kind) {
            9 -> {
                val acl = primary as BluetoothAcl
                var deviceName = ""
                val userId = Prefs.getString("USER_ID", "")
                // A null or empty USER_ID becomes "0", so an absent user and a stored "0" both
                // skip the whole Bluetooth handling.
                if ((if (userId == null || userId.isEmpty()) "0" else userId) != "0") {
                    val intent = secondary as Intent
                    val action = intent.action
                    // Nothing happens without an action and a device extra. A device with no
                    // bluetoothClass is also skipped entirely, without logging.
                    if (action != null && intent.getParcelableExtra<BluetoothDevice>("android.bluetooth.device.extra.DEVICE") != null) {
                        val device = intent.getParcelableExtra<BluetoothDevice>("android.bluetooth.device.extra.DEVICE")!!
                        val bluetoothClass = device.bluetoothClass
                        if (bluetoothClass != null) {
                            val deviceClass = bluetoothClass.deviceClass
                            val majorClass = bluetoothClass.majorDeviceClass
                            // deviceName stays empty when the device reports no name. The logs
                            // then end with an empty device name.
                            if (device.name != null) {
                                deviceName = device.name
                            }
                            val context = tertiary as Context
                            val tag = acl.simpleName
                            // Actions other than connect and disconnect do nothing. On disconnect,
                            // listeners are notified with false before the status is logged.
                            if (action != "android.bluetooth.device.action.ACL_CONNECTED") {
                                if (action == "android.bluetooth.device.action.ACL_DISCONNECTED") {
                                    acl.notifyAclState(deviceClass, majorClass, false, context)
                                    val prefix = "onReceive ACTION_ACL_DISCONNECTED In: ".plus("BT Status: ")
                                    // A null adapter is logged as Bluetooth disabled. The log line
                                    // joins the adapter state, the location availability and the
                                    // device name.
                                    val adapter = (context.getSystemService("bluetooth") as BluetoothManager).adapter
                                    AppLogger.log(tag, prefix.plus((adapter != null && adapter.isEnabled).toString())
                                        .plus("Location Status: ").plus(Utils.isLocationAvailable(context).toString())
                                        .plus("Device Name: ").plus(deviceName))
                                }
                            } else {
                                // On connect, location is requested first if it is unavailable,
                                // then the state is logged. Listeners are notified with true only
                                // after that log line.
                                if (!Utils.isLocationAvailable(context)) {
                                    DeviceSettings.getInstance().requestLocation(context)
                                }
                                val prefix = "onReceive ACTION_ACL_CONNECTED In: ".plus("BT Status: ")
                                val adapter = (context.getSystemService("bluetooth") as BluetoothManager).adapter
                                AppLogger.log(tag, prefix.plus((adapter != null && adapter.isEnabled).toString())
                                    .plus("Location Status: ").plus(Utils.isLocationAvailable(context).toString())
                                    .plus("Device Name: ").plus(deviceName))
                                acl.notifyAclState(deviceClass, majorClass, true, context)
                            }
                        }
                    }
                }
            }
            16 -> {
                // Runs off the main thread: main-thread work is posted through Handler. mContext
                // is the export fragment, secondary the recipient email, and tertiary the selected
                // start and end dates.
                val mContext = primary as FragExportMyTrips
                val email = secondary as String
                val selectedTimeline = tertiary as ExportMyTripsSelection
                // Clear previously exported files
                try {
                    // Every file in appdata/mytrips is deleted before export, so only the new CSV
                    // remains to be shared. File.delete fails silently on a non-empty
                    // subdirectory, and any exception is only printed.
                    val directoryPath = (ContextWrapper(App.instance).filesDir.absolutePath
                            + File.separator + "appdata" + File.separator + "mytrips" + File.separator)
                    val myDir = File(directoryPath)
                    if (myDir.exists()) {
                        val existingPaths = myDir.listFiles()
                        if (existingPaths != null) {
                            for (existingPath in existingPaths) {
                                existingPath.delete()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val map = HashMap<String, Any>()
                map["email"] = email
                // The timeline is sent as "yyyy-MM-dd to yyyy-MM-dd" built from the selection,
                // keeping the input format, and is tracked before any query runs.
                map["timeline"] = Utils.formatDate(selectedTimeline.selectedStartDate, "yyyy-MM-dd", "yyyy-MM-dd") +
                        " to " + Utils.formatDate(selectedTimeline.selectedEndDate, "yyyy-MM-dd", "yyyy-MM-dd")
                Utils.trackTripModeExported(mContext.userTypeFilter, map)
                val otozenResponses: List<*>
                // For the ALL_DRIVER filter the query gets null as its type argument. Any other
                // filter passes its id as a string.
                if (mContext.userTypeFilter == FilterModel.UserType.ALL_DRIVER.id) {
                    otozenResponses = App.instance.database.getMyTripOtoZenDao().queryTripsByPeriod(App.getUserId(),
                        Utils.formatDate(selectedTimeline.selectedStartDate, "yyyy-MM-dd", "yyyy-MM-dd"),
                        Utils.formatDate(selectedTimeline.selectedEndDate, "yyyy-MM-dd", "yyyy-MM-dd"),
                        null)
                } else {
                    val dao: MyTripOtoZenDao = App.instance.database.getMyTripOtoZenDao()
                    val start = Utils.formatDate(selectedTimeline.selectedStartDate, "yyyy-MM-dd", "yyyy-MM-dd")
                    val end = Utils.formatDate(selectedTimeline.selectedEndDate, "yyyy-MM-dd", "yyyy-MM-dd")
                    val userId = App.getUserId()
                    otozenResponses = dao.queryTripsByPeriod(userId, start, end, mContext.userTypeFilter.toString())
                }
                // With no trips in range, ExportRunnable is posted with 0 and the dialog is
                // dismissed. No file is written and nothing is shared.
                if (otozenResponses.isEmpty()) {
                    Handler(Looper.getMainLooper()).post(ExportRunnable(mContext, 0))
                    mContext.postDismiss()
                } else {
                    // The file name is the user name, then "-driving-logs-", then the start and
                    // end dates in M-d-yy joined by " to ", then ".csv". Every row is appended to
                    // that one file.
                    val mYTrip = App.getUserName() + "-driving-logs-" + Utils.formatDate(selectedTimeline.selectedStartDate, "yyyy-MM-dd", "M-d-yy") +
                            " to " + Utils.formatDate(selectedTimeline.selectedEndDate, "yyyy-MM-dd", "M-d-yy") + ".csv"
                    var i = 0
                    // i is advanced inside the synchronized block below. An exception before that
                    // point escapes run and ends the export part-way.
                    while (i < otozenResponses.size) {
                        val mResponse = MyTripsCSVResponse()
                        val trip = otozenResponses[i] as MyTripOtozenResponse
                        val viewState = Utils.getMyTripViewState(trip)
                        mResponse.date = Utils.formatDate(trip.tripStartTimeLocal, "yyyy-MM-dd", "M/d/yy")
                        mResponse.vehicle = trip.carName
                        var userType = ""
                        // User type codes "0" to "3" map to role labels. Any other code leaves the
                        // role empty.
                        when {
                            trip.userType == "0" -> userType = "Driver"
                            trip.userType == "1" -> userType = "Rider"
                            trip.userType == "2" -> userType = "Supervising Rider"
                            trip.userType == "3" -> userType = "Student Driver"
                        }
                        mResponse.role = userType
                        // Stored times are parsed as "yyyy-MM-dd HH:mm:ss" and written in 12-hour
                        // or 24-hour form, following the device setting.
                        mResponse.startTime = Utils.formatDate(trip.tripStartTime, "yyyy-MM-dd HH:mm:ss", if (Utils.is12HourFormat()) "h:mm a" else "H:mm")
                        mResponse.endTime = Utils.formatDate(trip.tripEndTime, "yyyy-MM-dd HH:mm:ss", if (Utils.is12HourFormat()) "h:mm a" else "H:mm")
                        // This is integer division, so the remainder is dropped. For example, 150
                        // becomes "2" and 59 becomes "0".
                        mResponse.duration = (trip.duration / 60L).toString()
                        mResponse.miles = Utils.getDistanceMileOnlyRemoveTrailingZero(trip.distance)
                        // A fully restricted trip writes empty names and addresses. Only other
                        // view states run the naming and reverse-geocoding below.
                        if (viewState == TripViewStateEnum.TRIP_FULL_RESTRICTION) {
                            mResponse.startLocationName = ""
                            mResponse.endLocationName = ""
                            mResponse.startLocationAddress = ""
                            mResponse.endLocationAddress = ""
                        } else {
                            val startTripResponse: TripResponse? = trip.tripStartResponse
                            if (startTripResponse != null) {
                                // A null type or type "6" leaves displayLocationName as stored.
                                // Type "5" uses the saved name. Other types with a buddy id become
                                // "<buddy name>'s <type name>", and the rest use the type label.
                                // These results are written back onto the trip's TripResponse
                                // object.
                                val locationType = startTripResponse.locationType
                                if (locationType != null && !locationType.equals("6", ignoreCase = true)) {
                                    if (!startTripResponse.locationType.equals("5", ignoreCase = true)) {
                                        if (!startTripResponse.userBuddyId.isEmpty()) {
                                            startTripResponse.displayLocationName = MiscUtils.newBuilderWithTwo(Utils.getBuddyDisplayName(startTripResponse.userBuddyId),
                                                "'s ").append(Utils.getLocationTypeName(startTripResponse.locationType)).toString()
                                            startTripResponse.buddyProfile = Utils.getBuddyProfilePic(startTripResponse.userBuddyId)
                                        } else {
                                            startTripResponse.buddyProfile = ""
                                            startTripResponse.displayLocationName = Utils.getLocationLabel(startTripResponse.locationType, "")
                                        }
                                    } else {
                                        startTripResponse.buddyProfile = ""
                                        startTripResponse.displayLocationName = startTripResponse.savedLocationName
                                    }
                                }
                            }
                            // The name is copied even when the type was null or "6", in which case
                            // the stored displayLocationName is used unchanged.
                            if (startTripResponse != null) {
                                mResponse.startLocationName = startTripResponse.displayLocationName
                            }

                            // A stored address is JSON-encoded as it is. Otherwise the coordinates
                            // are reverse-geocoded, with "Unknown" when that yields nothing, and
                            // the thread pauses 500 ms after each such lookup. Catching
                            // InterruptedException clears the thread's interrupt flag, and the
                            // export carries on.
                            if (!trip.startLocationAddress.isEmpty()) {
                                mResponse.startLocationAddress = App.jsonMapper.toJson(trip.startLocationAddress)
                            } else {
                                val startLocation = Location("start")
                                startLocation.latitude = trip.startlatitude.toDouble()
                                startLocation.longitude = trip.startlongitude.toDouble()
                                AddressFormatter.getInstance()
                                val address = AddressFormatter.getAddress(startLocation, false)
                                if (address != null && !address.isEmpty()) {
                                    mResponse.startLocationAddress = App.jsonMapper.toJson(address)
                                } else {
                                    mResponse.startLocationAddress = "Unknown"
                                }
                                try {
                                    Thread.sleep(500L)
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                            }

                            // The end location follows the same naming rules and address fallback
                            // as the start, including the 500 ms pause after a lookup.
                            val endTripResponse: TripResponse? = trip.tripEndResponse
                            if (endTripResponse != null) {
                                val locationType = endTripResponse.locationType
                                if (locationType != null && !locationType.equals("6", ignoreCase = true)) {
                                    if (!endTripResponse.locationType.equals("5", ignoreCase = true)) {
                                        if (!endTripResponse.userBuddyId.isEmpty()) {
                                            endTripResponse.displayLocationName = MiscUtils.newBuilderWithTwo(Utils.getBuddyDisplayName(endTripResponse.userBuddyId),
                                                "'s ").append(Utils.getLocationTypeName(endTripResponse.locationType)).toString()
                                            endTripResponse.buddyProfile = Utils.getBuddyProfilePic(endTripResponse.userBuddyId)
                                        } else {
                                            endTripResponse.displayLocationName = Utils.getLocationLabel(endTripResponse.locationType, "")
                                            endTripResponse.buddyProfile = ""
                                        }
                                    } else {
                                        endTripResponse.displayLocationName = endTripResponse.savedLocationName
                                        endTripResponse.buddyProfile = ""
                                    }
                                }
                            }
                            if (endTripResponse != null) {
                                mResponse.endLocationName = endTripResponse.displayLocationName
                            }

                            if (!trip.endLocationAddress.isEmpty()) {
                                mResponse.endLocationAddress = App.jsonMapper.toJson(trip.endLocationAddress)
                            } else {
                                val endLocation = Location("end")
                                endLocation.latitude = trip.endlatitude.toDouble()
                                endLocation.longitude = trip.endlongitude.toDouble()
                                AddressFormatter.getInstance()
                                val address = AddressFormatter.getAddress(endLocation, false)
                                if (address != null && !address.isEmpty()) {
                                    mResponse.endLocationAddress = App.jsonMapper.toJson(address)
                                } else {
                                    mResponse.endLocationAddress = "Unknown"
                                }
                                try {
                                    Thread.sleep(500L)
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // The directory, file creation and row append run while holding the
                        // TripFiles class lock, so concurrent exports do not interleave rows. The
                        // directory is recreated here because the earlier cleanup may have left it
                        // missing.
                        synchronized(TripFiles::class.java) {
                            val directoryPath = (ContextWrapper(App.instance).filesDir.absolutePath
                                    + File.separator + "appdata" + File.separator + "mytrips" + File.separator)
                            val myDir = File(directoryPath)
                            if (!myDir.exists()) {
                                myDir.mkdirs()
                            }
                            val fileName = if (mYTrip.isEmpty()) "mytrips.csv" else mYTrip
                            val newFilePath = myDir.absolutePath + File.separator + fileName
                            val newFile = File(newFilePath)
                            if (!newFile.exists()) {
                                try {
                                    newFile.createNewFile()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                            TripFiles.appendRow(newFile, mResponse)
                            i++
                        }
                    }
                    // Helpers rebuilds the file path from the files directory, "appdata",
                    // "mytrips" and the file name. The share URI is taken from this mFile.
                    val filesDir = ContextWrapper(App.instance).filesDir
                    val builder = StringBuilder()
                    builder.append(filesDir.absolutePath)
                    val separator = File.separator
                    Helpers.appendParts(builder, separator, "appdata", separator, "mytrips")
                    val newFilePath = Helpers.appendAndJoin(builder, separator, mYTrip)
                    val mFile = File(newFilePath)
                    mFile.absolutePath
                    // The activity is taken before the dialog's dismissal is posted: a dismissed
                    // fragment has none left to share from.
                    val activity = mContext.requireActivity()
                    // ExportRunnable with 1 is posted to the main thread, while the share intent
                    // is started from this worker thread with the activity captured above.
                    Handler(Looper.getMainLooper()).post(ExportRunnable(mContext, 1))
                    val share = Intent()
                    // FLAG_ACTIVITY_NEW_TASK lets the chooser start even though it is not launched
                    // from the activity's own UI flow.
                    share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    share.action = "android.intent.action.SEND_MULTIPLE"
                    share.type = "application/*"
                    val uris = ArrayList<Uri>()
                    // FileProvider.getUriForFile throws IllegalArgumentException unless the
                    // package name plus ".provider" authority exposes the mytrips folder. The URI
                    // is placed in a one-item list because the SEND_MULTIPLE action expects one.
                    uris.add(FileProvider.getUriForFile(activity, activity.packageName + ".provider", mFile.absoluteFile))
                    share.putParcelableArrayListExtra("android.intent.extra.STREAM", uris)
                    activity.startActivity(Intent.createChooser(share, "Share"))
                }
            }
            // Writes each record in secondary as one CSV row, then shares the file through the
            // presenter's screen.
            // Rebuilds the daily, weekly and monthly insight buckets from the first trip's date to
            // today. It then adds each matching trip's duration and distance into its day, week
            // and month.
            18 -> {
                // primary is the report type: "4" counts every trip, and "0" to "3" count only
                // trips of that user type. secondary is the selected teen driver, and tertiary is
                // the view model whose lists are refilled.
                val reportInsightsType = primary as String
                val insightDetailActivity = tertiary as InsightsViewModel
                val allInsightsList = App.instance.database.getMyTripOtoZenDao().queryTripsByDate(App.getUserId())
                // With no trips, the view model's report lists are left exactly as they were,
                // without being cleared.
                if (!allInsightsList.isEmpty()) {
                    allInsightsList.size
                    // Today's date is formatted as yyyy-MM-dd but parsed with the view model's
                    // dateFormat. Both it and the first trip's date must fit that format, or parse
                    // throws ParseException.
                    val sDate = Utils.formatDate(Calendar.getInstance().timeInMillis, "yyyy-MM-dd")
                    val prefManager = TripController.isMetricUnit
                    // The first row of the query is taken as the earliest trip, so the range
                    // depends on the order the query returns its rows.
                    val startDate = (allInsightsList.first() as MyTripOtozenResponseInsights).tripStartTimeLocal
                    val format: DateFormat = insightDetailActivity.dateFormat
                    val minDate = format.parse(startDate)
                    val maxDate = format.parse(sDate)
                    val calendar = Calendar.getInstance()
                    calendar.time = minDate
                    // One entry per day, week and month between the first trip and today
                    val allDailyDateList = ArrayList<TripDailyReportsInsightModel>()
                    val allWeekDateList = ArrayList<TripWeeklyReportsInsightModel>()
                    val allMonthDateList = ArrayList<TripMonthlyReportsInsightModel>()
                    var startWeekDate: String? = null
                    var startMonthDate: String? = null
                    // The loop runs one calendar day at a time, up to and including today.
                    while (!calendar.time.after(maxDate)) {
                        val cDate = format.format(calendar.time)
                        val reportResponse = TripDailyReportsInsightModel()
                        reportResponse.tripDate = cDate
                        allDailyDateList.add(reportResponse)

                        // A week bucket starts on the first day and on every Monday, and runs from
                        // Monday to the following Sunday. Because firstDayOfWeek is Monday, a
                        // first trip on a Sunday opens a bucket that starts six days earlier.
                        if (startWeekDate == null || calendar[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) {
                            val c = Calendar.getInstance()
                            c.time = calendar.time
                            c.firstDayOfWeek = Calendar.MONDAY
                            c[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                            startWeekDate = format.format(c.time)
                            c.add(Calendar.DAY_OF_WEEK, 6)
                            val end = format.format(c.time)
                            val weeklyReportsInsightModel = TripWeeklyReportsInsightModel()
                            weeklyReportsInsightModel.startDate = startWeekDate
                            weeklyReportsInsightModel.endDate = end
                            allWeekDateList.add(weeklyReportsInsightModel)
                        }

                        // A month bucket opens on the first day and on every 1st. It runs from day
                        // 1 to getActualMaximum, for example 28, 29, 30 or 31, so a mid-month
                        // first trip still gets a full-month bucket.
                        if (startMonthDate == null || calendar[Calendar.DAY_OF_MONTH] == 1) {
                            val c = Calendar.getInstance()
                            c.time = calendar.time
                            c[Calendar.DAY_OF_MONTH] = 1
                            startMonthDate = format.format(c.time)
                            c[Calendar.DAY_OF_MONTH] = c.getActualMaximum(Calendar.DAY_OF_MONTH)
                            val end = format.format(c.time)
                            val monthlyReportsInsightModel = TripMonthlyReportsInsightModel()
                            monthlyReportsInsightModel.startDate = startMonthDate
                            monthlyReportsInsightModel.endDate = end
                            allMonthDateList.add(monthlyReportsInsightModel)
                        }

                        calendar.add(Calendar.DATE, 1)
                    }
                    val data = Triple(allDailyDateList, allWeekDateList, allMonthDateList)

                    // The view model's lists are cleared and refilled in place, so anything
                    // already holding references to them sees the new buckets.
                    val allDailyDateListFinal = insightDetailActivity.dailyReports
                    allDailyDateListFinal.clear()

                    val allWeeklyDateListFinal = insightDetailActivity.weeklyReports
                    allWeeklyDateListFinal.clear()

                    val allMonthlyDateListFinal = insightDetailActivity.monthlyReports
                    allMonthlyDateListFinal.clear()

                    allDailyDateListFinal.addAll(data.first)
                    allWeeklyDateListFinal.addAll(data.second)
                    allMonthlyDateListFinal.addAll(data.third)
                    // Each map goes from a bucket's date string to its index. A trip is matched by
                    // exact string equality, so its stored dates must use the same format that
                    // dateFormat produces.
                    val mapdaily = LinkedHashMap<String?, Int>()
                    val mapweekly = LinkedHashMap<String?, Int>()
                    val mapMonthly = LinkedHashMap<String?, Int>()
                    for ((i, value) in allDailyDateListFinal.withIndex()) mapdaily[(value as TripDailyReportsInsightModel).tripDate] = i
                    for ((i, value) in allWeeklyDateListFinal.withIndex()) mapweekly[(value as TripWeeklyReportsInsightModel).startDate] = i
                    for ((i, value) in allMonthlyDateListFinal.withIndex()) mapMonthly[(value as TripMonthlyReportsInsightModel).startDate] = i
                    // A teen driver with no userId becomes "", so type "2" trips are then counted
                    // only when their teenParentUserId is also "".
                    var selectedUserId = (secondary as TeenDriverModel).userId
                    if (selectedUserId == null) {
                        selectedUserId = ""
                    }

                    for (i in 0 until allInsightsList.size) {
                        val insightItem = allInsightsList[i] as MyTripOtozenResponseInsights
                        // The duration is divided by 60. The distance comes from formatDistance,
                        // using the metric setting, and is parsed back to Float, so a non-numeric
                        // result throws NumberFormatException.
                        val duration = insightItem.duration / 60
                        val distance = Utils.formatDistance(insightItem.distance, prefManager).toFloat()

                        val dailyCounterIndex: Int? = mapdaily[insightItem.tripStartTimeLocal]
                        // A trip whose date has no bucket is skipped at that level only. It can
                        // still be added to its week or month.
                        if (dailyCounterIndex != null && dailyCounterIndex != -1) {
                            val dailyReportData = allDailyDateListFinal[dailyCounterIndex] as TripDailyReportsInsightModel
                            // Report type "4" adds every trip. Types "0", "1" and "3" add only
                            // trips of that user type. Type "2" also requires the trip's
                            // teenParentUserId to equal the selected driver's id.
                            if (reportInsightsType == "4"
                                || (insightItem.userType == "0" && reportInsightsType == "0")
                                || (insightItem.userType == "3" && reportInsightsType == "3")
                                || (insightItem.userType == "1" && reportInsightsType == "1")
                                || (insightItem.userType == "2" && reportInsightsType == "2" && insightItem.teenParentUserId == selectedUserId)) {
                                dailyReportData.durationMin = dailyReportData.durationMin + duration
                                dailyReportData.distanceMile = dailyReportData.distanceMile + distance
                            }
                        }

                        // Weekly totals are matched on the trip's stored weekStartDate, not on a
                        // value recomputed from tripStartTimeLocal, so that field must hold the
                        // Monday date the bucket uses.
                        val weekCounterIndex: Int? = mapweekly[insightItem.weekStartDate]
                        if (weekCounterIndex != null && weekCounterIndex != -1) {
                            val weekReportData = allWeeklyDateListFinal[weekCounterIndex] as TripWeeklyReportsInsightModel
                            if (reportInsightsType == "4"
                                || (insightItem.userType == "0" && reportInsightsType == "0")
                                || (insightItem.userType == "3" && reportInsightsType == "3")
                                || (insightItem.userType == "1" && reportInsightsType == "1")
                                || (insightItem.userType == "2" && reportInsightsType == "2" && insightItem.teenParentUserId == selectedUserId)) {
                                weekReportData.durationMin = weekReportData.durationMin + duration
                                weekReportData.distanceMile = weekReportData.distanceMile + distance
                            }
                        }

                        // Monthly totals are matched on the trip's stored monthStartDate, which
                        // must be the first-of-month string created above.
                        val monthCounterIndex: Int? = mapMonthly[insightItem.monthStartDate]
                        if (monthCounterIndex != null && monthCounterIndex != -1) {
                            val monthReportData = allMonthlyDateListFinal[monthCounterIndex] as TripMonthlyReportsInsightModel
                            if (reportInsightsType == "4"
                                || (insightItem.userType == "0" && reportInsightsType == "0")
                                || (insightItem.userType == "3" && reportInsightsType == "3")
                                || (insightItem.userType == "1" && reportInsightsType == "1")
                                || (insightItem.userType == "2" && reportInsightsType == "2" && insightItem.teenParentUserId == selectedUserId)) {
                                monthReportData.durationMin = monthReportData.durationMin + duration
                                monthReportData.distanceMile = monthReportData.distanceMile + distance
                            }
                        }
                    }
                    allDailyDateListFinal.size
                }
            }
            else -> {
                // primary holds the request with the user and trip ids, secondary the reported
                // start and end info, and tertiary the callback that is told the report finished.
                val request = primary as CommonRequest
                val issue = secondary as ReportIssueByBuddy
                try {
                    // Only the first alert matching the user and trip gets the JSON-encoded start
                    // and end info, and it is written back with insertAlert. A DAO failure is
                    // printed and the steps below still run.
                    val list = App.instance.database.getBuddyDriveAlertDao().queryByUserAndType(request.userId, request.tripId)
                    if (!list.isEmpty()) {
                        val data = list[0] as BuddyDriveAlertData
                        val mapper = App.jsonMapper
                        data.startInfo = mapper.toJson(issue.startInfo)
                        data.endInfo = mapper.toJson(issue.endInfo)
                        App.instance.database.getBuddyDriveAlertDao().insertAlert(data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The event is posted only when something subscribes to ReportIssueEvent. The
                // callback below runs in every case, even after a failed database update.
                if (EventBusHelper.hasSubscriber(ReportIssueEvent::class.java)) {
                    val event = ReportIssueEvent()
                    event.type = ReportIssueEvent.IssueType.BUDDY_TRIP
                    event.tripId = request.tripId
                    EventBusHelper.post(event)
                }
                (tertiary as ReportCallback).onReported()
            }
        }
    }
}

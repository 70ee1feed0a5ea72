/*
 * One callback object serves several unrelated screens. The Int kind fixed at construction picks
 * which branch of each callback method runs. The fields primary, secondary and flag hold that
 * branch's collaborators, which are cast back to concrete types when the callback fires. As an
 * async callback it routes result, success and error of background work: muting trip notifications
 * (kind 1), adding a buddy during onboarding (kind 4), reporting trip logs (kind 11) and, for
 * other kinds, ending a trip sync. As a spotlight callback it builds the buddy drive score tour on
 * a tap (kind 2) and scrolls the screen or moves the map camera when a step is shown.
 */
package unnamed

import io.reactivex.disposables.Disposable

import android.content.Context
import android.content.IntentFilter
import android.graphics.Point
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.WindowManager

import androidx.core.widget.NestedScrollView

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.gson.ReflectionAccessFilter.FilterResult
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetSingleBuddyResponse
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.Constant.OnBoardingProgress
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap

import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.CommonModule.BuddyAddFromUI
import velretor.com.blellibrary.clever.CleverTapConstant.CommonModule.BuddyAddSource
import velretor.com.blellibrary.clever.CleverTapConstant.OnBoardingModule.OnBoardingEvents
import com.google.android.gms.maps.CameraUpdateFactory

class BuddyUpdateCallback : AsyncCallback, SpotlightCallback {
    /**
     * Selects the branch in every callback method. It is set once by each constructor and never
     * changes, so the objects stored in primary and secondary must match every cast that branch
     * makes.
     */
    @JvmField
    val kind: Int
    /**
     * Kind-dependent payload: a BuddyTripListener for kind 1, the driving mode string for kind 2,
     * the step list for kind 3 and the map branch, the ActShareBuddyFlow for kind 4, a
     * ReportListener for kind 11, a Map for kind 6 and the trip response for the sync branch.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Kind-dependent context: the ActBase for kind 1, the drive score screen for kinds 2 and 3,
     * the BuddiesMapFragment for the map branch, the GetBuddyData for kind 4, the TripLogReporter
     * for kind 11 and the TripDriveScoreManager for the sync branch.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Kind-dependent switch: the mute choice (kind 1), whether tour steps show a close button
     * (kind 2), manual versus contact add (kind 4), and for kind 11 and the sync branch a marker
     * read in onError and onSuccess.
     */
    @JvmField
    var flag = false

    /**
     * General constructor. The argument order puts secondary before primary, which is the reverse
     * of the field order, so callers must pass them in that order.
     */
    constructor(secondaryValue: Any?, primaryValue: Any?, flagValue: Boolean, kindValue: Int) {
        kind = kindValue
        this.secondary = secondaryValue
        this.primary = primaryValue
        this.flag = flagValue
    }

    private fun showHighlight(model: SpotlightModel) {
    }

    private fun hideHighlight(model: SpotlightModel) {
    }

    private fun dismissHighlight(model: SpotlightModel) {
    }

    private fun onStart() {

    }

    private fun onStop() {

    }

    private fun onResume() {

    }

    private fun onPause(disposable: Disposable) {

    }

    private fun onDestroy(disposable: Disposable) {

    }


    /**
     * Kind 1 setup for the mute request: the screen that hides its loading indicator and collects
     * the request's disposable, the mute value saved on success, and the listener told afterwards.
     */
    constructor(activity: ActBase, mute: Boolean, listener: BuddyTripListener) {
        kind = 1
        secondary = activity
        flag = mute
        primary = listener
    }

    /**
     * Runs each time a tour step appears. Kind 2 does nothing here, kind 3 handles the own drive
     * score screen, and any other kind treats secondary as the buddy map fragment.
     */
    override fun onSpotlightShown(model: SpotlightModel) {
        when(kind){
            2 -> {



            }
            3 -> {
                Objects.toString(model.view)
                val activity: ActMyDriveScore = secondary as ActMyDriveScore
                var spotlights: ArrayList<SpotlightModel> = primary as ArrayList<SpotlightModel>
                // Every shown step is recorded on the activity, even when the step list is empty.
                activity.shownSpotlights.add(model)
                if (!spotlights.isEmpty()) {
                    // The reference step is whatever StringUtils2.fromEnd(1, ...) returns from the
                    // list. Scrolling only happens when the shown step's view is that step's view.
                    var current: SpotlightModel =
                        StringUtils2.fromEnd(1, spotlights) as SpotlightModel
                    val tripResponse = activity.tripResponse
                    val distanceFormat: DecimalFormat = AppUtils.distanceFormat
                    val equals: Boolean = tripResponse.userType.equals("2")
                    val equalsIgnoreCase: Boolean = activity.tripResponse.userType.equals("3", true)
                    val lastView = current.view

                    // Because && binds tighter than ||, this reads (userType is exactly "2" and
                    // the reference view is not the speeding row) or (userType is "3" in any case
                    // and the reference view is not the night time row). With userType "2" and the
                    // reference on the speeding row, touches are re-enabled instead.
                    if (lastView !== activity.speedingLayout && equals || equalsIgnoreCase && lastView !== activity.nightTimeLayout) {
                        if (model.view === lastView) {
                            // Block touches while scrolling to the last spotlight
                            activity.window.setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            )
                            val bottomSheetScroll: NestedScrollView
                            bottomSheetScroll = activity.bottomSheetScroll
                            val target = model.view
                            val point = Point()
                            // Fills point with the target's position inside the scroll view's
                            // content; only its y is used below.
                            AppUtils.computeOffsetInScroll(
                                bottomSheetScroll,
                                target!!.getParent(),
                                target,
                                point
                            )
                            val y: Int = point.y
                            // These deltas land the scroll at x 0 with the target's top at the top
                            // edge. For example, point.y 800 and scrollY 300 scroll 500 down, and
                            // scrollX 40 gives -40.
                            val offsetX: Int = 0 - bottomSheetScroll.getScrollX()
                            val offsetY: Int = y - bottomSheetScroll.getScrollY()
                            bottomSheetScroll.smoothScrollBy(offsetX, offsetY)
                            // About 500 ms after the smooth scroll starts, ScreenRunnable with
                            // code 16 runs on the main thread. Nothing in this branch clears
                            // FLAG_NOT_TOUCHABLE, so touches stay blocked until a later call
                            // clears it.
                            Handler(Looper.getMainLooper()).postDelayed(
                                ScreenRunnable(
                                    activity,
                                    16
                                ), 500
                            )
                        } else {
                            // Any other step re-enables touch input, undoing a block left by an
                            // earlier step.
                            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        }
                    } else {
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                    // The info button is enabled again whenever the list is non-empty, whichever
                    // branch ran above.
                    activity.infoImage.setEnabled(true)
                }
            }
            else -> {
                // Map branch: it only acts when the shown step's view is the reference view taken
                // through StringUtils2.fromEnd(1, ...).
                var spotlights: ArrayList<SpotlightModel> = primary as ArrayList<SpotlightModel>
                if (!spotlights.isEmpty()) {

                    var current: SpotlightModel =
                        StringUtils2.fromEnd(1, spotlights) as SpotlightModel
                    if (model.view === current.view) {
                        val fragment: BuddiesMapFragment = secondary as BuddiesMapFragment
                        if (fragment.myBuddyData!=null&&!fragment.myBuddyData!!.liveLatitude.isEmpty()&&!fragment.myBuddyData!!.liveLongitude.isEmpty()){
                            val latLng: LatLng = LatLng(
                                fragment.myBuddyData!!.liveLatitude.toDouble(),
                                fragment.myBuddyData!!.liveLongitude.toDouble()

                            )

                               val target: LatLng = latLng
                               // The camera keeps the map's current zoom and sets tilt and bearing
                               // to 0 while centring on the buddy's live position.
                               val zoom: Float = fragment.googleMap!!.getCameraPosition().zoom
                               val build: CameraPosition = CameraPosition(target, zoom, 0.0f,0.0f)
                               // The animation reports to a MultiTargetHandler built with this
                               // callback and code 29.
                               fragment.googleMap!!.animateCamera(
                                   CameraUpdateFactory.newCameraPosition(build),
                                   MultiTargetHandler(this,29)
                               )


                        }else{
                            // Without a live position, the fragment's own resetCamera decides the
                            // view.
                            fragment.resetCamera()

                        }

                    }

                }
            }
        }
    }

    /**
     * Kind 1 adds the request's Disposable to the activity's disposables collection. Kind 4 and
     * all other kinds drop it here.
     */
    override fun onResult(disposable: Disposable) {
        when(kind){
            1->{
                val activity: ActBase = secondary as ActBase
                activity.disposables.add(disposable)

            }
            4->{


            }

        }
    }

    fun onRetry() {
    }

    // The drive score intro's button (kind 2) goes on to the tour's steps.
    override fun onSpotlightTapped(sm: SpotlightModel) = showTripSpotlights(sm)

    /**
     * Builds the buddy drive score tour for kind 2 only; other kinds ignore the call. All eight
     * steps are created first, and then only those whose layouts are visible are added, in screen
     * order.
     */
    override fun showTripSpotlights(model: SpotlightModel) {
        when(kind){
            2->{
                val activity: ActBuddyDriveScore = secondary as ActBuddyDriveScore
                val drivingModeType: String = primary as String
                val showClose: Boolean = flag

                // Locking on the activity keeps concurrent calls for the same activity from
                // building and showing tours at the same time.
                synchronized(activity) {

                    // The tour is marked as shown and the spotlight preferences are saved before
                    // any step is built. An exception in the steps below therefore still leaves it
                    // marked as shown.
                    PrefsHelper.saveString("IS_SHOWN_PAST_TRIP_SPOTLIGHT", SpotLightTypes.SHOWN.id)
                    App.instance.saveSpotlightPreferences()
                    val list: ArrayList<SpotlightModel> = ArrayList<SpotlightModel>()
                    // The pair's first element is used as the unit label in the speed and distance
                    // texts below.
                    val distanceUnit: Pair<*, *> = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)

                    //Step 1

                    val bsSpotlightDriverScore = SpotlightModel()
                    bsSpotlightDriverScore.view = activity.driverLayout
                    // Driver mode picks the scoring wording; any other mode gets text saying drive
                    // scores don't apply.
                    if (App.isDriverMode(drivingModeType)) {
                        bsSpotlightDriverScore.title =
                            "Safe Driving Score"
                        bsSpotlightDriverScore.description =
                            "Score 100 and your drive is perfect. Points are reduced for speeding, phone usage and their severity."
                        bsSpotlightDriverScore.buttonTitle = "Ok, continue"
                    } else {
                        bsSpotlightDriverScore.title =
                            "Drive Scores Not Applicable"
                        bsSpotlightDriverScore.description =
                            "Drive Scores are excluded for Rider trips."
                        bsSpotlightDriverScore.buttonTitle = "Next"
                    }

                    bsSpotlightDriverScore.isTop = true
                    bsSpotlightDriverScore.isShowCloseButton = showClose


                    //Step 2

                    val bsSpotlightSpeedCount = SpotlightModel()
                    bsSpotlightSpeedCount.view = activity.speedingLayout
                    if (App.isDriverMode(drivingModeType)) {
                        bsSpotlightSpeedCount.title =
                            "Number of Speeding Events"
                        // With a unit label of "mph", this reads "more than 10 mph above the
                        // road's speed limit for all roads with speed limits of 25 mph and above".
                        bsSpotlightSpeedCount.description = "A speeding event is when driving  more than 10 " + (distanceUnit.first as String) + " above the road's speed limit for all roads with speed limits of 25 " + (distanceUnit.first as String) + " and above."
                    } else {
                        bsSpotlightSpeedCount.title =
                            "Number of Speeding Events"
                        bsSpotlightSpeedCount.description = "A speeding event is when driving more than 10 " + (distanceUnit.first as String) + " above the road's speed limit for all roads with speed limits of 25 " + (distanceUnit.first as String) + " and above. These events are recorded for the driver and shown for your reference."
                    }
                    bsSpotlightSpeedCount.buttonTitle = "Next"
                    bsSpotlightSpeedCount.isTop = true
                    bsSpotlightSpeedCount.isShowCloseButton = showClose

                    //Step 3
                    val bsSpotlightPhoneUsageCount = SpotlightModel()
                    bsSpotlightPhoneUsageCount.view = activity.phoneUsageLayout
                    if (App.isDriverMode(drivingModeType)) {
                        bsSpotlightPhoneUsageCount.title =
                            "Distracted Driving"
                        bsSpotlightPhoneUsageCount.description =
                            "A distracted driving phone usage event is when you handle the phone to view or text while driving more than 10 " + (distanceUnit.first as String) + "."
                    } else {
                        bsSpotlightPhoneUsageCount.title =
                            "Distracted Driving"
                        bsSpotlightPhoneUsageCount.description =
                            "Phone usage isn't tracked for Rider trips."
                    }
                    bsSpotlightPhoneUsageCount.buttonTitle = "Next"
                    bsSpotlightPhoneUsageCount.isTop = true
                    bsSpotlightPhoneUsageCount.isShowCloseButton = showClose

                    //Step 4
                    val spotlightTopSpeed = SpotlightModel()
                    spotlightTopSpeed.view = activity.topSpeedLayout
                    if (App.isDriverMode(drivingModeType)) {
                        spotlightTopSpeed.title = "Top Speed"
                        spotlightTopSpeed.description = "Know " + activity.buddyName + "'s top speed for each trip."
                    } else {
                        spotlightTopSpeed.title = "Top Speed"
                        spotlightTopSpeed.description = "Know " + activity.buddyName + "\u2019s top speed for each trip.This is the driver's top speed given to you for reference"
                    }
                    spotlightTopSpeed.buttonTitle = "Next"
                    spotlightTopSpeed.isTop = true
                    spotlightTopSpeed.isShowCloseButton = showClose

                     //Step 5

                    val bsSpotlightScreenOnTime = SpotlightModel()
                    bsSpotlightScreenOnTime.view = activity.screenOnTimeLayout
                    bsSpotlightScreenOnTime.title = "Phone Screen Time"
                    bsSpotlightScreenOnTime.description =
                        "The total time " + activity.buddyName + "'s phone screen was on during a drive. This doesn't affect the overall drive score."
                    bsSpotlightScreenOnTime.buttonTitle = "Next"
                    bsSpotlightScreenOnTime.isTop = true
                    bsSpotlightScreenOnTime.isShowCloseButton = showClose

                    // Highlight frame for this row: the layout's height plus 20dp, its width plus
                    // 35dp, then 8dp and 0, as passed to RoundedRectangle. The !! runs whether or
                    // not the step is added later, so screenOnTimeLayout must be non-null.
                    bsSpotlightScreenOnTime.roundedRectangle=
                        RoundedRectangle(
                            activity.screenOnTimeLayout!!.height+AppUtils.dpToPx(20f,activity),
                            activity.screenOnTimeLayout!!.width+AppUtils.dpToPx(35f,activity),
                            AppUtils.dpToPx(8f,activity),
                            0
                        )

                    //Step 6

                    val bsSpotlightCallsDuration = SpotlightModel()
                    bsSpotlightCallsDuration.view = activity.callsLayout
                    bsSpotlightCallsDuration.title = "Phone Call Summary"
                    bsSpotlightCallsDuration.description =
                        "The total time " + activity.buddyName + " was on the phone while driving. This doesn't affect the Drive Score."
                    bsSpotlightCallsDuration.buttonTitle = "Next"
                    bsSpotlightCallsDuration.isTop = true
                    bsSpotlightCallsDuration.isShowCloseButton = showClose
                    // Same frame rule as step 5, so callsLayout must be non-null even when the
                    // step is skipped.
                    bsSpotlightCallsDuration.roundedRectangle= RoundedRectangle(
                        activity.callsLayout!!.height+AppUtils.dpToPx(20f,activity),
                        activity.callsLayout!!.width+AppUtils.dpToPx(35f,activity),
                        AppUtils.dpToPx(8f,activity),
                        0
                    )

                    //Step 7

                    val bsSpotLightNightTimeDuration = SpotlightModel()
                    bsSpotLightNightTimeDuration.view = activity.nightTimeLayout
                    bsSpotLightNightTimeDuration.title = "Late Night Driving"
                    bsSpotLightNightTimeDuration.description =
                        "The total time " + activity.buddyName + " was on the road between 11:00pm and 4:00am. This doesn't affect the Drive Score."
                    bsSpotLightNightTimeDuration.buttonTitle = "Next"
                    bsSpotLightNightTimeDuration.isTop = true
                    bsSpotLightNightTimeDuration.isShowCloseButton = showClose

                    // Same frame rule again, so nightTimeLayout must be non-null even when the
                    // step is skipped.
                    bsSpotLightNightTimeDuration.roundedRectangle= RoundedRectangle(
                        activity.nightTimeLayout!!.height+AppUtils.dpToPx(20f,activity),
                        activity.nightTimeLayout!!.width+AppUtils.dpToPx(35f,activity),
                        AppUtils.dpToPx(8f,activity),
                        0
                    )

                    //Step 8
                    val bsSpotLightRoadTrajectory = SpotlightModel()
                    bsSpotLightRoadTrajectory.view = activity.replayLayout
                    bsSpotLightRoadTrajectory.title =
                        "Recap " + activity.buddyName + "'s Drive "
                    bsSpotLightRoadTrajectory.description =
                        "See details like speeds, speed limits, road names, and total drive time."
                    bsSpotLightRoadTrajectory.buttonTitle = "Done"
                    // The last step sits on top only when the drive score block is hidden. It is
                    // also the one step whose close button setting is left at the model default.
                    bsSpotLightRoadTrajectory.isTop = !(activity.driveScoreLayout!!.visibility==View.VISIBLE)

                    // Step 1 is added only when the driver layout is visible.
                    if(activity.driverLayout!!.visibility==View.VISIBLE){
                        list.add(bsSpotlightDriverScore)
                    }
                    // Steps 2 to 4 depend on the drive score block, so a hidden block drops all
                    // three.
                    if(activity.driveScoreLayout!!.visibility==View.VISIBLE){
                        list.add(bsSpotlightSpeedCount)
                        list.add(bsSpotlightPhoneUsageCount)
                        list.add(spotlightTopSpeed)

                    }
                    // Steps 5 to 7 need driver mode and a visible no drive score block; in any
                    // other mode they never appear.
                    if(App.isDriverMode(drivingModeType)) {
                        if (activity.noDriveScoreLayout!!.visibility == View.VISIBLE) {
                            list.add(bsSpotlightScreenOnTime)
                            list.add(bsSpotlightCallsDuration)
                            list.add(bsSpotLightNightTimeDuration)

                        }
                    }
                    // The replay step needs at least one map marker and a visible replay layout.
                    if(!activity.allMarkers.isEmpty()&&activity.replayLayout!!.visibility == View.VISIBLE){
                        list.add(bsSpotLightRoadTrajectory)
                    }

                    // The list is empty when every checked layout is hidden. It is passed as it is
                    // to MultiTargetHandler, with a BuddyDriveScoreSpotlightCallback for the same
                    // activity.
                    MultiTargetHandler.obtain().showSpotlight(activity, list
                        , BuddyDriveScoreSpotlightCallback(activity))
                }

            }
        }

    }
    /**
     * Failure path for each kind. Kinds 1 and 4 only hide the loading indicator, but kind 1 reads
     * the activity from secondary and kind 4 from primary.
     */
    override fun onError(e: Throwable) {
        when(kind){
            1->{
                val activity: ActBase = secondary as ActBase
                activity.hideLoading()
            }

            4->{
                val activity: ActShareBuddyFlow = primary as ActShareBuddyFlow
                activity.hideLoading()
            }
            11-> {
                val reporter: TripLogReporter = secondary as TripLogReporter
                // The log dialog is dismissed only if it exists and is showing.
                if (reporter.logsDialog != null && reporter.logsDialog.isShowing) {
                    reporter.logsDialog.dismiss()
                }

                (primary as ReportListener).onReportResult(false)
                // When flag is set, the throwable goes to MultiTaskRunnable with code 3 on the
                // main thread, after the listener has already received false.
                if (flag) {
                    run {
                        val mainHandler = Handler(Looper.getMainLooper())
                        val myRunnable =
                            MultiTaskRunnable(e, 3)
                        mainHandler.post(myRunnable)
                    }
                }
            }
            else->{
                // Any other kind treats the failure as the end of a trip sync and passes the
                // trip's uuId to finishSyncTrip.
                val uuId: String = (primary as MyTripOtozenResponse).uuId
                (secondary as TripDriveScoreManager).finishSyncTrip(uuId)

            }

        }
    }


    /**
     * Success path for each kind; each branch casts o to the response type its request returns.
     */
    override fun onSuccess(o: Any?) {
        when(kind){
            1->{
                val result: BaseModelClass = o as CommonClass
                val activity: ActBase = secondary as ActBase
                val buddyTripListener: BuddyTripListener = primary as BuddyTripListener
                // Loading is hidden before the result is checked, so it is hidden both on success
                // and on a server-side failure.
                activity.hideLoading()

                if (result.success) {
                    // Only a successful response stores the mute value.
                    PrefsHelper.saveBoolean("MUTE_MY_TRIP_NOTIFICATION", flag)
                    // AppEventHelper's shared instance is created lazily under its class lock. It
                    // is only checked for null here, and then analytics task 15 is posted to the
                    // worker.
                    val helper = synchronized(AppEventHelper::class.java) {
                        if (AppEventHelper.instance == null) {
                            AppEventHelper.instance = AppEventHelper(0)
                        }
                        AppEventHelper.instance
                    }
                    Objects.requireNonNull(helper)
                    StreakTripViewHolder.getInstance().postToWorker(
                        AnalyticsDispatchTask(15)
                    )
                    buddyTripListener.onSuccess()
                } else {
                    // A failed response shows the server's msg as a toast and does not call the
                    // listener.
                    AppUtils.showToastOnMain(App.instance, result.msg)
                }
            }
            4->{
                var getBuddyResponse = o as GetSingleBuddyResponse
                val activity: ActShareBuddyFlow = primary as ActShareBuddyFlow
                activity.hideLoading()
                // Both success and non-null data are required. Otherwise nothing is saved or
                // tracked, and only updateViews runs.
                if (getBuddyResponse.success && getBuddyResponse.data != null) {
                    if (getBuddyResponse.data!=null){
                        App.saveDrivingMode(getBuddyResponse.data?.drivingModeType)

                    }

                    activity.buddies.add(getBuddyResponse.data)
                    // The success dialog is skipped when isNonOtozenUser is "1" and shown for any
                    // other value.
                    if (!getBuddyResponse.data.isNonOtozenUser.equals("1")) {
                        var getBuddyData=secondary as GetBuddyData
                        val alertDialog = AlertDialogBuilder(primary as ActShareBuddyFlow)
                        alertDialog.title = "Success!"
                        // Only the first word of the name appears, so a two-word name shows just
                        // its first part before "has been added".
                        alertDialog.setMessage(AppUtils.getFirstWord(getBuddyData.name) + " has been added")
                        alertDialog.positiveText = "OK"
                        alertDialog.cancelable = false
                        alertDialog.cancelableOnTouchOutside = false
                        alertDialog.show()
                    }
                    // Onboarding analytics event. The two relationship fields, the persona and the
                    // two driving mode fields fall back to "0" when the request leaves them null.
                    var hashMap = HashMap<String, String>()
                    hashMap.put("buddy_identity", getBuddyResponse.data.userBuddyId)

                    hashMap.put("user_to_buddy_relationship", (primary as ActShareBuddyFlow).request.userToBuddyRelation ?: "0")
                    hashMap.put("buddy_to_user_relationship", (primary as ActShareBuddyFlow).request.buddyToUserRelation ?: "0")
                    hashMap.put("buddy_persona", (primary as ActShareBuddyFlow).request.buddyPersonaId ?: "0")

                    hashMap.put("user_to_buddy_driving_mode_type", (primary as ActShareBuddyFlow).request.userToBuddyDrivingModeType ?: "0")
                    hashMap.put("buddy_to_user_driving_mode_type", (primary as ActShareBuddyFlow).request.buddyToUserDrivingModeType ?: "0")
                    hashMap.put("source", BuddyAddSource.ONBOARDING.value)
                    hashMap.put("buddy_name", (primary as ActShareBuddyFlow).request.name)
                    hashMap.put("buddy_number", (primary as ActShareBuddyFlow).request.contact)

                    hashMap.put("buddy_type", getBuddyResponse.data.isNonOtozenUser)
                    // A true flag records the buddy as added manually; false records it as added
                    // from contacts.
                    hashMap.put("buddy_added_from", (if (flag) BuddyAddFromUI.MANUALLY else BuddyAddFromUI.CONTACTS).message)
                    // CleverTapTracker's shared instance is created lazily under its class lock
                    // before the BUDDY_ADDED event is sent.
                    var tracker =
                        synchronized(CleverTapTracker::class.java) {
                            if (CleverTapTracker.instance == null) {
                                CleverTapTracker.instance = CleverTapTracker()
                            }
                            CleverTapTracker.instance
                        }
                    tracker?.trackEvent(CleverTapModule.ONBOARDING, hashMap, OnBoardingEvents.BUDDY_ADDED)
                    // DispatchRunnable4 with code 24 gets the activity and the response and runs
                    // on a new plain thread, off the main thread.
                    val saveTask = DispatchRunnable4(24,
                        primary as ActShareBuddyFlow,getBuddyResponse)
                    Thread(saveTask).start()


                    // Onboarding progress moves on to the permission step once a buddy has been
                    // added.
                    App.saveOnBoardingProgress(OnBoardingProgress.PERMISSION)
                }
                (primary as ActShareBuddyFlow).updateViews()

            }
            // The log dialog is closed on both outcomes before the listener receives
            // result.success.
            11-> {
                val result: BaseModelClass = o as CommonClass

                val reporter: TripLogReporter = secondary as TripLogReporter
                if (reporter.logsDialog != null && reporter.logsDialog.isShowing) {
                    reporter.logsDialog.dismiss()
                }
                ((primary as ReportListener)).onReportResult(result.success)
                // Analytics task 24 is posted to the main thread only for a successful report with
                // flag set.
                if (result.success && flag) {
                    run {
                        val mainHandler = Handler(Looper.getMainLooper())
                        val myRunnable =
                            AnalyticsDispatchTask(24)
                        mainHandler.post(myRunnable)
                    }
                }
                // When flag is false, the logger is reset whatever result.success is.
                if (!flag) {
                    AppLogger.reset()

                }
            }
            else->{
                var result = o as CommonClass

                val trip:MyTripOtozenResponse=primary as MyTripOtozenResponse
                val markSynced=flag

                // flag is passed on as the sync marker for the trip, and the sync task runs on the
                // background pool.
                var lookupTask=TripEndSyncTask(this,trip,markSynced)

                CompletableFromTask(lookupTask,0).runOn(BackgroundSchedulers.background).start()
            }

        }
    }

    /**
     * Kind 6 describes itself with its stored map's toString; every other kind uses the default
     * Object form.
     */
    override fun toString(): String {
        when(kind){
            6-> return (primary as Map<*, *> ).toString()

        }
return super.toString()    }


    /**
     * Kind 4 setup for adding a buddy during onboarding. addedManually decides the
     * buddy_added_from value sent to analytics.
     */
    constructor(activity: ActShareBuddyFlow, buddyData: GetBuddyData, addedManually: Boolean){
        kind=4
        primary = activity
        secondary = buddyData
        flag = addedManually
    }
}

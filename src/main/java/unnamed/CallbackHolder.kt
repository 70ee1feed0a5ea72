/*
 * Serves as the callback object for many listener interfaces at once, and also as the worker for
 * the backup and restore of the trip database. The type number picks which screen, fragment,
 * service or data object the target field holds, so each interface method casts target and
 * branches on it. Spotlight tours are built in showSpotlightSteps and chained by passing a new
 * kind 2 holder on as the tour's listener. createBackup pages the current user's rows out of the
 * trip database into a separate Room database and zips its folder. restoreFromBackupDatabase and
 * restoreBackupData clear and refill the same trip tables inside one trip-database transaction,
 * then rewrite the label-location and location-reminder preferences.
 */
package unnamed

import androidx.appcompat.view.menu.MenuBuilder

import android.content.Context
import android.graphics.Point
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray

import com.google.android.datatransport.Priority
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.maps.model.CameraPosition
import com.helpshift.log.ILogger
import com.journeyapps.barcodescanner.CaptureActivity
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.eventbus.messages.ContinueSpotLightForMe
import com.bellezo.app.eventbus.messages.NoonLightStatus
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.service.BackUpService

import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.room.Room
import androidx.room.RoomDatabase
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.helpshift.network.exception.HSRootApiException
import com.helpshift.network.exception.NetworkException
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.labellocation.ActAddLocation
import com.bellezo.app.activities.location.labellocation.ActSearchLocation
import com.bellezo.app.framework.SearchPlaceAddLocationClass
import com.bellezo.app.framework.googleplace.geocoder.GoogleGeocoderResponse
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.membership.ActCancelAceableSubscription
import com.bellezo.app.activities.membership.ActCancelSubscription
import com.bellezo.app.activities.membership.ActCancelWebSubscription
import com.bellezo.app.activities.membership.ActSubscription
import com.bellezo.app.activities.onboarding.paymentflow.ActShareMemberScreen
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.activities.trip.ActMyPark
import com.bellezo.app.adapters.ClickType
import com.bellezo.app.backuprestoredao.BackUpDatabase
import com.bellezo.app.backuprestoredao.BackUpDatabase_Impl
import com.bellezo.app.backuprestoredao.BackupLocationReminderData
import com.bellezo.app.eventbus.messages.CancelSubscriptionsEvent
import com.bellezo.app.eventbus.messages.OtherScreenOpenType
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.backup.BackUpRestoreResponse
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.googleplace.GoogleAutoCompleteResponse
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.framework.osrmsnap.OSRMSnapAPIRoutes
import com.bellezo.app.framework.savemyfixedlocation.SaveMyLocationListResponse
import com.bellezo.app.framework.schedulereminder.ScheduleReminderData
import com.bellezo.app.helper.chart.FamilyWDSChart
import com.bellezo.app.helper.getcontactlist.ContactListLoader
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.Serializable
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import velretor.com.blellibrary.ble.model.DriveScoreParameter
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.CancelMembershipActionEnum
import velretor.com.blellibrary.clever.CleverTapConstant.SOSCardModule.SOSCardEvents
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * One holder shared by unrelated callbacks; the constructor sets type, target and flag, and each
 * method reads target as the one kind it expects, so a holder built for one use throws
 * ClassCastException if a method for another use is called.
 *
 * Shared callback object; [kind] selects which behaviour each callback method runs
 * and what [target] holds.
 */
open class CallbackHolder : SpotlightCallback, AccountDetails, SingleCallback, ProductListCallback, ShareCallback,
    SingleObserver<Any>, SpotlightListener, OnChartGestureListener, MapLoadCallback,
    com.helpshift.network.a, ContactCallback, PlacesChangeListener, IdleCallback, LocationsListener, CancelCallback {
    /**
     * Picks the branch in every multi-kind callback. The same number can mean different targets in
     * different callbacks: 9 means a BuddyDetailFragment for showSpotlightSteps and
     * onSpotlightShown, but an ActOtherNotificationList for onSuccess.
     */
    @JvmField
    var type: Int = 0

    /**
     * Untyped reference, cast at each use to whatever the current kind expects. createBackup and
     * restoreFromBackupDatabase overwrite it with the backup Room database they open, so after
     * either call the holder no longer points at its former target.
     */
    @JvmField
    var target: Any? = null

    /**
     * Meaning depends on kind. For spotlight kinds it becomes each step's close-button setting and
     * travels into the follow-up holder. For kind 13 it stops the NoonLightStatus post. In
     * scheduleBackup a true value makes each call return without posting.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * The kind is the type set by the constructor, read under this name by the callbacks below.
     */
    val kind: Int
        get() = this.type

    /**
     * The Boolean argument is not stored, so flag stays false and target stays null.
     */
    constructor(type: Int, unusedFlag: Boolean) {
        this.type = type
    }

    /**
     * Most callback kinds are built here: target is the owning screen or object, and flag keeps
     * its default false.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Used for spotlight chains, for example kind 2 with the step list and the close-button flag,
     * as showSpotlightSteps does for its own follow-up listener.
     */
    constructor(target: Any?, flag: Boolean, type: Int) {
        this.type = type
        this.target = target
        this.flag = flag
    }

    /**
     * Builds a type 0 holder whose target is the given error; the message argument is dropped.
     * DEFAULT below is built through this constructor with flag true and no error.
     */
    constructor(flag: Boolean, message: String?, error: Exception?) {
        this.type = 0
        this.flag = flag
        this.target = error
    }

    /**
     * Kind 12 keeps only the flag. The Int only picks this overload apart from the kind 25
     * (Boolean) constructor; it is never stored.
     */
    constructor(flag: Boolean, unusedType: Int) {
        this.type = 12
        this.flag = flag
    }

    /**
     * Every number is replaced by type 5 with no target and a false flag (the library kinds this
     * constructor once built live in classes of their own, such as FlagSetBuilder).
     */
    constructor(kind: Int) : this(null, kind) {
        // The delegated (target, type) constructor runs first and stores the argument as type;
        // this block then overwrites type, target and flag.
        when (kind) {
            else -> {
                this.type = 5
                this.target = null
                this.flag = false
            }
        }
    }

    /**
     * Kind 15 stores the given text as target together with the given flag.
     */
    constructor(text: String, flag: Boolean) {
        this.type = 15
        this.flag = flag
        this.target = text
    }

    /**
     * Kind 25 holds a DriveScoreParameter as target, which increaseDuration adds to. With false, a
     * fresh DriveScoreParameter is first saved under DRIVE_SCORE, so target starts from its
     * default counters. With true, whatever was saved before is reloaded unchanged.
     */
    constructor(z: Boolean) : this(null as Any?, 25) {
        if (!z) {
            val driveScoreParameter = DriveScoreParameter()
            PrefsHelper.putString("DRIVE_SCORE", JsonConverter().toJson(driveScoreParameter))
        }
        // Reads the JSON back from DRIVE_SCORE, which the false branch has just written; the cast
        // allows a null result.
        this.target = JsonConverter().fromJson(
            DriveScoreParameter::class.java,
            PrefsHelper.getString("DRIVE_SCORE", "")
        ) as DriveScoreParameter?
    }

    companion object {
        /**
         * Filled lazily by getInstance. The field is public and mutable, so any assignment
         * replaces the holder that later getInstance calls return.
         */
        @JvmField
        var instance: CallbackHolder? = null

        /**
         * Built once, when the companion is initialised, with type 0, flag true and a null target.
         */
        @JvmField
        val DEFAULT: CallbackHolder = CallbackHolder(true, null, null)

        // Drops every broadcast registration of the current receiver and marks its records dead.

        @JvmField
        var secondaryInstance: CallbackHolder? = null

        @JvmStatic
        fun getInstance(): CallbackHolder {
            // The singleton (built with 0, which the (Int) constructor makes type 5) is created lazily
            // under the class lock, so only one instance is made.
            synchronized(CallbackHolder::class.java) {
                if (instance == null) {
                    instance = CallbackHolder(0)
                }
                val out = instance as CallbackHolder
                return out
            }
        }

        /**
         * Full path of the backup Room database file: the app data dir, then
         * databases/backupDB/BackUpDb. Both createBackup and restoreFromBackupDatabase open it
         * with Room.databaseBuilder.
         */
        @JvmStatic
        fun getBackupDbDirectory(): String {
            return (App.instance.applicationInfo.dataDir + File.separator + "databases" + File.separator + "backupDB" + File.separator
                    + "BackUpDb") as String
        }
        /**
         * Deletes every entry directly inside databases/backupDB but keeps the folder itself. It
         * does not recurse, so a non-empty subfolder stays because File.delete only removes empty
         * folders. A missing folder does nothing.
         */
        @JvmStatic
        fun backupDbDirectoryFiles(){
            val directory = File(App.instance.applicationInfo.dataDir + File.separator + "databases" + File.separator + "backupDB" +File.separator)
            if (directory.exists()) {
                // listFiles returns null when the path is not a directory or cannot be read, hence
                // the null check before the loop.
                val files: Array<File>? = directory.listFiles()
                if (files != null) {
                    for (file in files) {
                        file.delete()
                    }
                }
            }
        }
        /**
         * Restores from a JSON backup string instead of the backup database file. Returns true
         * only when the JSON parses to a non-null object and no step throws; a null parse result
         * skips every write and returns false.
         */
        @JvmStatic
        fun restoreBackupData(json:String): Boolean {
            // The transaction is opened before the try, so the finally always has one to end,
            // including when parsing fails.
            App.instance.tripDatabase.beginTransaction()
            try {
                var orderBackUpObject = App.gson.fromJson(BackUpRestoreResponse::class.java, json) as BackUpRestoreResponse?
                if (orderBackUpObject != null) {
                    // Each table is cleared and refilled in turn, in one transaction. An exception
                    // before the last table is filled rolls them all back; any exception is
                    // printed and returns false.
                    App.instance.tripDatabase.myTripOtoZenDao.deleteAll()
                    App.instance.tripDatabase.myTripOtoZenDao.insertAll(orderBackUpObject.myTripOtoZenResponseArrayList)

                    App.instance.tripDatabase.weeklyDriveScoreDao.deleteAll()
                    App.instance.tripDatabase.weeklyDriveScoreDao.insertAll(orderBackUpObject.weeklyDriveScoreResponseList)

                    App.instance.tripDatabase.buddyDriveAlertDao.deleteAll()
                    App.instance.tripDatabase.buddyDriveAlertDao.insertAll(orderBackUpObject.buddyAlertDataList)

                    App.instance.tripDatabase.pastWeeklyDriveScoreDao.deleteAll()
                    App.instance.tripDatabase.pastWeeklyDriveScoreDao.insertAll(orderBackUpObject.buddyAlertDriveScoreDataList)

                    App.instance.tripDatabase.myTripLocationTriggerDao.deleteAll()
                    App.instance.tripDatabase.myTripLocationTriggerDao.insertAll(orderBackUpObject.myTripLocationTriggerResponseList)

                    // conferenceCallDao holds the ScheduleReminderData rows, as the list passed to
                    // it shows.
                    App.instance.tripDatabase.conferenceCallDao.deleteAll()
                    App.instance.tripDatabase.conferenceCallDao.insertAll(orderBackUpObject.scheduleReminderDataArrayList)
                    // The table work is marked successful once all six tables are refilled. An
                    // exception in the preference steps below still returns false, but the
                    // refilled tables are committed when the finally ends the transaction.
                    App.instance.tripDatabase.setTransactionSuccessful()

                    // Label locations are kept in preferences, not in Room. They are wrapped in a
                    // fresh SaveMyLocationListResponse and saved as JSON under
                    // MY_LOCATION_ADDRESS, replacing the previous value entirely.
                    val backupLocation = SaveMyLocationListResponse()
                    backupLocation.locationAddressClasses.addAll(orderBackUpObject.labelLocationList)
                    PrefsHelper.putString("MY_LOCATION_ADDRESS", App.gson.toJson(backupLocation))

                    AppUtils.syncLabelLocations()
                    var locationReminder = LocationReminderPrefsClass()
                    // An empty stored value keeps the fresh LocationReminderPrefsClass instead of
                    // parsing it.
                    val locationBasedReminderValue = PrefsHelper.getString("LOCATION_BASED_REMINDER", "")
                    if (locationBasedReminderValue.isNotEmpty())
                        locationReminder = App.gson.fromJson(
                            LocationReminderPrefsClass::class.java,
                            locationBasedReminderValue
                        ) as LocationReminderPrefsClass
                    // Reminders are merged into the saved object. An empty backup list keeps the
                    // existing reminders, and a non-empty one replaces them. For example, saved
                    // [A, B] with backup [] stays [A, B], while with backup [C] it becomes [C].
                    if (orderBackUpObject.locationReminderClassArrayList.isNotEmpty())
                        locationReminder.locationReminderClassArrayList.clear()
                    locationReminder.locationReminderClassArrayList.addAll(orderBackUpObject.locationReminderClassArrayList)
                    PrefsHelper.putString(
                        "LOCATION_BASED_REMINDER",
                        App.gson.toJson(locationReminder)
                    )
                }
                return orderBackUpObject != null
            } catch (ex: Exception) {
                ex.printStackTrace()
                return false
            } finally {
                App.instance.tripDatabase.endTransaction()
            }
        }
    }

    /**
     * Returns flag as stored; reset() sets it back to false.
     */
    fun isDisabled(): Boolean {
        return this.flag
    }

    fun onStop() {
    }

    fun onPause() {
    }

    fun onDestroy() {
    }

    fun onLoad() {
        val currentType = this.type
    }

    fun onCleared() {
    }

    fun onReleased() {
    }

    /**
     * Valid only when target is the BackUpService; stopSelf stops that service once the backup
     * reports it has finished.
     */
    override fun onBackupFinished() {
        (this.target as BackUpService).stopSelf()
    }

    /**
     * Kind 2 is the follow-up holder built by kind 1's tour. It posts ContinueSpotLightForMe,
     * carrying the close-button flag, only when the shown step is the last step of its list and
     * some subscriber exists. Kind 9 asks AppUtils to keep its fragment's activity screen on.
     * Every other kind does nothing.
     */
    override fun onSpotlightShown(spotlightModel: SpotlightModel) {
        when (this.type) {
            1 -> {
            }
            2 -> {
                val arrayList = this.target as ArrayList<*>
                if (!arrayList.isEmpty()) {
                    // The step that StringUtils2.getFromEnd(1, list) returns is compared with the
                    // shown step by view reference (===), not by equality. For a three-step list
                    // built as the last step, the event fires only when the third step's view is
                    // shown.
                    val spotlightModel1 = StringUtils2.getFromEnd(1, arrayList) as SpotlightModel
                    if (spotlightModel.view === spotlightModel1.view && EventBusUtils.hasSubscriber(ContinueSpotLightForMe::class.java)) {
                        EventBusUtils.post(ContinueSpotLightForMe(this.flag))
                    }
                }
            }
            9 -> {
                AppUtils.keepScreenOn((this.target as BuddyDetailFragment).baseActivity)
                return
            }
            else -> return
        }
    }

    private fun onIntroStarted(spotlightModel: SpotlightModel) {
    }

    private fun onIntroSkipped(spotlightModel: SpotlightModel) {
    }

    private fun onIntroDismissed(spotlightModel: SpotlightModel) {
    }

    private fun onIntroShown() {
    }

    private fun onIntroHidden() {
    }

    private fun onIntroFinished() {
    }

    private fun onIntroCancelled() {
    }

    /**
     * Clears flag, which lets scheduleBackup post again for this holder.
     */
    fun reset() {
        this.flag = false
    }

    /**
     * Posts a kind 3 BackUpTask for the service held in target to the main looper. While flag is
     * true, each call returns without posting until reset() clears the flag.
     */
    override fun scheduleBackup() {
        if (this.flag) {
            return
        }
        Handler(Looper.getMainLooper()).post(BackUpTask(this.target as BackUpService, 3))
    }

    /**
     * Builds the step list for a guided tour of the screen in target and hands it to
     * MultiTargetHandler. Kind 1 tours the trip detail screen, kind 9 the buddy detail fragment,
     * and kind 2 does nothing. Any other kind treats target as a BuddiesMapFragment. Each step's
     * close button follows flag, except where a step leaves it unset.
     */
    override fun showSpotlightSteps(spotlightModel: SpotlightModel) {
        when (this.type) {
            1 -> {
                val actTripDetail = this.target as ActTripDetail
                // A single corner radius, 8dp converted to pixels, is shared by every step of this
                // tour.
                val cornerRadius = AppUtils.dpToPx(8.0f, actTripDetail)
                val arrayList = ArrayList<SpotlightModel>()
                // Looks the page fragment up by its fixed tag. The car step is added only when
                // that fragment is a BuddyDetailFragment and reports a car marker point.
                val fragment = actTripDetail.supportFragmentManager.findFragmentByTag("android:switcher:2131428836:0")
                val isDetailFragment = fragment is BuddyDetailFragment
                val showClose = this.flag
                if (isDetailFragment) {
                    val markerPoint = (fragment as BuddyDetailFragment).getCarMarkerPoint()
                    if (markerPoint != null) {
                        val spotlightModel1 = SpotlightModel()
                        spotlightModel1.view = actTripDetail.spotlightIntroView
                        spotlightModel1.title = "Current Location"
                        spotlightModel1.description = "See where you are and explore nearby places."
                        spotlightModel1.buttonTitle = "Next"
                        spotlightModel1.isTop = false
                        spotlightModel1.isShowCloseButton = showClose
                        spotlightModel1.isCarIconOnMap = true
                        // The car step highlights a 170dp square around the marker point instead
                        // of a view's bounds.
                        spotlightModel1.roundedRectangle = RoundedRectangle(AppUtils.dpToPx(170.0f, actTripDetail), AppUtils.dpToPx(170.0f, actTripDetail), cornerRadius, 0)
                        val point1 = Point()
                        point1.x = markerPoint.x
                        val location = IntArray(2)
                        actTripDetail.tabLayout.getLocationOnScreen(location)
                        // The marker's y is shifted by the tab layout's on-screen top and then by
                        // 40dp. For example, tabs at y=200, a marker at y=300 and 40dp=120px give
                        // y=620.
                        val f = (Point(location[0], location[1]).y + markerPoint.y).toFloat()
                        point1.y = (AppUtils.dpToPx(40.0f, actTripDetail) + f).toInt()
                        spotlightModel1.markerPoints = point1
                        arrayList.add(spotlightModel1)
                    }
                }
                // requireNonNull throws a NullPointerException if tab 1 is missing, and the same
                // holds for tab 2 below, so this tour needs at least three tabs.
                val tab1 = Objects.requireNonNull(actTripDetail.tabLayout.getTabAt(1))
                val view0 = tab1!!.view
                if (view0 != null) {
                    val spotlightModel2 = SpotlightModel()
                    spotlightModel2.view = view0
                    spotlightModel2.title = "Manage Notifications"
                    spotlightModel2.description = "Temporarily silence notifications for your and your family's trips."
                    spotlightModel2.buttonTitle = "Next"
                    spotlightModel2.isTop = false
                    spotlightModel2.isShowCloseButton = showClose
                    // The highlight is the tab view's size plus 10px in each dimension, with
                    // height passed first. For example, a tab 48px high and 120px wide gives 58 by
                    // 130.
                    spotlightModel2.roundedRectangle = RoundedRectangle((view0.height + 10).toFloat(), (view0.width + 10).toFloat(), cornerRadius, 0)
                    arrayList.add(spotlightModel2)
                }
                val tab2 = Objects.requireNonNull(actTripDetail.tabLayout.getTabAt(2))
                val view1 = tab2!!.view
                if (view1 != null) {
                    val spotlightModel3 = SpotlightModel()
                    spotlightModel3.view = view1
                    spotlightModel3.title = "Location Privacy Controls"
                    spotlightModel3.description = "Instantly go invisible to all family members."
                    spotlightModel3.buttonTitle = "Next"
                    spotlightModel3.isTop = false
                    spotlightModel3.isShowCloseButton = showClose
                    spotlightModel3.roundedRectangle = RoundedRectangle((view1.height + 10).toFloat(), (view1.width + 10).toFloat(), cornerRadius, 0)
                    arrayList.add(spotlightModel3)
                }
                // The listener is a new kind 2 holder with the same list and flag, so that
                // onSpotlightShown can recognise the last step and post ContinueSpotLightForMe.
                MultiTargetHandler.obtain().showSpotlight(actTripDetail, arrayList, CallbackHolder(arrayList, showClose, 2))
                return
            }
            2 -> {
            }
            9 -> {
                // Kind 9 shows a tour only when the fragment has a last live-location marker;
                // otherwise nothing happens.
                val marker = (this.target as BuddyDetailFragment).lastLiveLocation
                if (marker != null) {
                    val position = marker.position
                    ViewFinder.checkNotNull(position, "location must not be null.")
                    val bearing = (this.target as BuddyDetailFragment).googleMap.cameraPosition.bearing
                    // Recentres the camera on the live location at zoom 15 and tilt 0 while
                    // keeping the current bearing, then clears the indicator's selected state.
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(position, 15.0f, 0.0f, bearing))
                    (this.target as BuddyDetailFragment).googleMap.moveCamera(cameraUpdate)
                    (this.target as BuddyDetailFragment).indicator.isSelected = false
                    val buddyDetailFragment = this.target as BuddyDetailFragment
                    val showClose = this.flag
                    // The steps are built while holding the fragment's monitor, after the
                    // activity's keep-screen-on is cleared.
                    synchronized(buddyDetailFragment) {
                        AppUtils.clearKeepScreenOn(buddyDetailFragment.baseActivity)
                        val arrayList2 = ArrayList<SpotlightModel>()
                        val spotlightModel5 = SpotlightModel()
                        spotlightModel5.view = buddyDetailFragment.liveLocationView
                        if (buddyDetailFragment.buddyData != null) {
                            // Titles and descriptions use the buddy's first name when buddyData is
                            // present, and the word Connection otherwise.
                            spotlightModel5.title = AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name) + "'s Live Location"
                            spotlightModel5.description = "See " + AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name) + "'s live location and traffic conditions in real-time."
                        } else {
                            spotlightModel5.title = "Connection's Live Location"
                            spotlightModel5.description = "View Connection's live location and traffic conditions in real-time."
                        }
                        spotlightModel5.buttonTitle = "Ok"
                        spotlightModel5.isTop = true
                        spotlightModel5.isShowCloseButton = showClose
                        spotlightModel5.isCarIconOnMap = true
                        spotlightModel5.roundedRectangle = RoundedRectangle(AppUtils.dpToPx(170.0f, buddyDetailFragment.baseActivity), AppUtils.dpToPx(170.0f, buddyDetailFragment.baseActivity), AppUtils.dpToPx(8.0f, buddyDetailFragment.baseActivity), 0)
                        if (buddyDetailFragment.getCarMarkerPoint() != null) {
                            val point3 = Point()
                            point3.x = buddyDetailFragment.getCarMarkerPoint()!!.x
                            val actTripDetail = buddyDetailFragment.baseActivity as ActTripDetail
                            val location = IntArray(2)
                            actTripDetail.tabLayout.getLocationOnScreen(location)
                            // Same offset as in kind 1: the marker's y plus the tab layout's
                            // on-screen top plus 40dp.
                            point3.y = (Point(location[0], location[1]).y + buddyDetailFragment.getCarMarkerPoint()!!.y + AppUtils.dpToPx(40.0f, buddyDetailFragment.baseActivity)).toInt()
                            spotlightModel5.markerPoints = point3
                        }
                        val spotlightModel6 = SpotlightModel()
                        spotlightModel6.view = buddyDetailFragment.speedView
                        if (buddyDetailFragment.buddyData != null) {
                            spotlightModel6.title = AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name) + "'s Speeds and Speed Limits"
                        } else {
                            spotlightModel6.title = "Connection's Speeds and Speed Limits"
                        }
                        // The speeding text uses the first element of speedUnit as the unit word.
                        spotlightModel6.description = "Speeding more than 10 " + (buddyDetailFragment.speedUnit.first as String) + " over the speed limit is shown with a red circle."
                        spotlightModel6.buttonTitle = "Got it!"
                        spotlightModel6.isTop = true
                        spotlightModel6.isShowCloseButton = showClose
                        spotlightModel6.roundedRectangle = RoundedRectangle((buddyDetailFragment.speedView.height + 10).toFloat(), (buddyDetailFragment.speedView.width + 10).toFloat(), AppUtils.dpToPx(8.0f, buddyDetailFragment.baseActivity), 0)
                        val spotlightModel7 = SpotlightModel()
                        spotlightModel7.view = buddyDetailFragment.roadView
                        spotlightModel7.title = "Road and Nearest Intersection"
                        if (buddyDetailFragment.buddyData != null) {
                            spotlightModel7.description = "See what road " + AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name) + " is on and the closest major intersection."
                        } else {
                            spotlightModel7.description = "See what road Connection is on and the closest major intersection."
                        }
                        spotlightModel7.buttonTitle = "Next"
                        spotlightModel7.isTop = true
                        spotlightModel7.isShowCloseButton = showClose
                        // The road, ETA and audio steps set no highlight rectangle, and the audio
                        // step also leaves its close-button setting at the model's default.
                        val spotlightModel8 = SpotlightModel()
                        spotlightModel8.view = buddyDetailFragment.etaText
                        if (buddyDetailFragment.buddyData != null) {
                            spotlightModel8.title = "Get " + AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name) + "'s ETA"
                            spotlightModel8.description = "Get " + AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name) + "'s Estimated Arrival Times. When traffic conditions change, we'll update the ETA."
                        } else {
                            spotlightModel8.title = "Get Connection's ETA"
                            spotlightModel8.description = "Get Connection's Estimated Arrival Times. When traffic conditions change, we'll update the ETA."
                        }
                        spotlightModel8.buttonTitle = "Got it!"
                        spotlightModel8.isTop = true
                        spotlightModel8.isShowCloseButton = showClose
                        val spotlightModel9 = SpotlightModel()
                        spotlightModel9.view = buddyDetailFragment.audioMessageView
                        if (buddyDetailFragment.buddyData != null) {
                            spotlightModel9.title = "Send an audio message to " + AppUtils.getFirstWord(buddyDetailFragment.buddyData!!.name)
                        } else {
                            spotlightModel9.title = "Send an audio message to Connection"
                        }
                        spotlightModel9.description = "Type or record a voice message that will play over the car or phone's speakers."
                        spotlightModel9.buttonTitle = "Done"
                        spotlightModel9.isTop = true
                        // Step order is live location, then speed, then road, then ETA, then
                        // audio. Speed is added only when buddyData exists, its rounded carSpeed
                        // is not -1 and the speed-limit state's first value is true. For example,
                        // with no buddyData and a hidden road view the tour has three steps: live
                        // location, ETA and audio.
                        arrayList2.add(spotlightModel5)
                        val pair = buddyDetailFragment.getSpeedLimitState()
                        if (buddyDetailFragment.buddyData != null && AppUtils.parseRoundedInt(buddyDetailFragment.buddyData!!.carSpeed) != -1 && pair.first as Boolean) {
                            arrayList2.add(spotlightModel6)
                        }
                        // Hidden views get no step.
                        if (buddyDetailFragment.roadView.visibility == View.VISIBLE) {
                            arrayList2.add(spotlightModel7)
                        }
                        arrayList2.add(spotlightModel8)
                        arrayList2.add(spotlightModel9)
                        if (!arrayList2.isEmpty()) {
                            // SpotlightCompletion for the fragment, not this holder, receives this
                            // tour's events.
                            MultiTargetHandler.obtain().showSpotlight(buddyDetailFragment.baseActivity, arrayList2, SpotlightCompletion(buddyDetailFragment))
                        }
                    }
                }
            }
            else -> {
                // Default branch: target must be a BuddiesMapFragment, and the views used below
                // are force-unwrapped, so each must exist.
                val buddiesMapFragment = this.target as BuddiesMapFragment
                val cornerRadius = AppUtils.dpToPx(8.0f, App.instance)
                val arrayList3 = ArrayList<SpotlightModel>()
                val spotlightModel10 = SpotlightModel()
                // With exactly one entry in buddyList and the me frame visible, the first step
                // highlights the me frame; otherwise it highlights the buddy list. Both highlights
                // pad by 20px in height and 18px in width.
                if (buddiesMapFragment.buddyList.size == 1 && buddiesMapFragment.meFrame!!.visibility == View.VISIBLE) {
                    spotlightModel10.view = buddiesMapFragment.meFrame
                    spotlightModel10.roundedRectangle = RoundedRectangle((buddiesMapFragment.meFrame!!.height + 20).toFloat(), (buddiesMapFragment.meFrame!!.width + 18).toFloat(), cornerRadius, 0)
                } else {
                    spotlightModel10.view = buddiesMapFragment.buddyRecyclerView
                    spotlightModel10.roundedRectangle = RoundedRectangle((buddiesMapFragment.buddyRecyclerView!!.height + 20).toFloat(), (buddiesMapFragment.buddyRecyclerView!!.width + 18).toFloat(), cornerRadius, 0)
                }
                spotlightModel10.title = "Family Members and You"
                spotlightModel10.description = "Click on anyone to get detailed information."
                spotlightModel10.buttonTitle = "Next"
                spotlightModel10.isTop = true
                val showClose = this.flag
                spotlightModel10.isShowCloseButton = showClose
                arrayList3.add(spotlightModel10)
                val spotlightModel12 = SpotlightModel()
                spotlightModel12.view = buddiesMapFragment.addBuddyImage
                spotlightModel12.title = "Manage Your Family Connections"
                spotlightModel12.description = "Add more members to keep everyone safe."
                spotlightModel12.buttonTitle = "Next"
                spotlightModel12.isShowCloseButton = showClose
                spotlightModel12.isTop = true
                spotlightModel12.roundedRectangle = RoundedRectangle((buddiesMapFragment.addBuddyImage!!.height + 10).toFloat(), (buddiesMapFragment.addBuddyImage!!.width + 10).toFloat(), cornerRadius, 0)
                arrayList3.add(spotlightModel12)
                val spotlightModel13 = SpotlightModel()
                spotlightModel13.view = buddiesMapFragment.findLocationImage
                spotlightModel13.title = "Your Favorite places"
                spotlightModel13.description = "Search, edit, or add new places to set alerts and label trips."
                spotlightModel13.buttonTitle = "Next"
                spotlightModel13.isShowCloseButton = showClose
                spotlightModel13.isTop = true
                spotlightModel13.roundedRectangle = RoundedRectangle((buddiesMapFragment.addBuddyImage!!.height + 10).toFloat(), (buddiesMapFragment.addBuddyImage!!.width + 10).toFloat(), cornerRadius, 0)
                arrayList3.add(spotlightModel13)
                // The SOS step comes last, and only while the SOS image is visible; the fragment
                // builds it with the same close-button flag.
                if (buddiesMapFragment.sosImage!!.visibility == View.VISIBLE) {
                    arrayList3.add(buddiesMapFragment.createSosSpotlight(showClose))
                }
                // BuddyUpdateCallback kind 7 receives the fragment, the list and the flag to
                // handle this tour's events.
                MultiTargetHandler.obtain().showSpotlight(buddiesMapFragment.getBaseActivity(), arrayList3, BuddyUpdateCallback(buddiesMapFragment, arrayList3, showClose, 7))
                return
            }
        }
    }

    /**
     * Fills ActSubscription's plan names from the fetched products. A plan whose store id passes
     * the first, second or third plan check, or that check's alternate, and whose store product
     * has a price, sets duoPlanName, familyPlanName or familyPlusPlanName. A later matching plan
     * overwrites an earlier one. A null or empty list does nothing, not even the follow-up task.
     */
    override fun onSuccess(list: List<PLYProduct>?) {
        if (list != null && !list.isEmpty()) {
            val subscription = target as ActSubscription
            for (product in list) {
                for (plan: PLYPlan in product.plans) {
                    if (plan.store_product_id != null
                        && (AppUtils.isFirstPlanId(plan.store_product_id) || AppUtils.isFirstPlanAltId(plan.store_product_id))
                        && plan.storeProduct != null && plan.storeProduct?.price() != null
                    ) {
                        try {
                            // The name is read by serialising the store product to JSON with Gson
                            // and taking its name key. A missing key throws JSONException, which
                            // is printed and leaves the previous name in place.
                            subscription.duoPlanName = org.json.JSONObject(App.gson.toJson(plan.storeProduct)).getString("name")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    if (plan.store_product_id != null
                        && (AppUtils.isSecondPlanId(plan.store_product_id) || AppUtils.isSecondPlanAltId(plan.store_product_id))
                        && plan.storeProduct != null && plan.storeProduct?.price() != null
                    ) {
                        try {
                            subscription.familyPlanName = org.json.JSONObject(App.gson.toJson(plan.storeProduct)).getString("name")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    if (plan.store_product_id != null
                        && (AppUtils.isThirdPlanId(plan.store_product_id) || AppUtils.isThirdPlanAltId(plan.store_product_id))
                        && plan.storeProduct != null && plan.storeProduct?.price() != null
                    ) {
                        try {
                            subscription.familyPlusPlanName = org.json.JSONObject(App.gson.toJson(plan.storeProduct)).getString("name")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Runs only after every plan has been scanned: ActivityTask kind 3 is posted to the
            // main looper once the names are filled.
            Handler(Looper.getMainLooper()).post(ActivityTask(subscription, 3))
        }
    }

    /**
     * Hides the progress view before opening the next screen.
     */
    override fun onSuccess() {
        val actShareMemberScreen : ActShareMemberScreen = target as ActShareMemberScreen

        actShareMemberScreen.apply {
            hideProgress()
            openNextScreen()
        }
    }

    /**
     * Success result of an Rx single. obj is cast according to kind, and target must be the screen
     * that kind expects.
     */
    override fun onSuccess(obj: Any) {
        when (kind) {
            // The SOS alarm request of SosAlarmSender; flag is set for a cancel request.
            13 -> {
                AppLogger.log("sendUserAlarm: Response--> success ")
                val listener = this.target as RequestCallback?
                if (listener != null) {
                    // NoonLightStatus is posted only when a subscriber exists and flag is false,
                    // while the listener's onSuccess runs in both cases. A null listener skips
                    // both.
                    if (EventBusUtils.hasSubscriber(NoonLightStatus::class.java) && !this.flag) {
                        EventBusUtils.post(NoonLightStatus())
                    }
                    listener.onSuccess()
                }
            }
            5 -> {
                val notificationHistoryResponse = obj as NotificationHistoryResponse?
                if (notificationHistoryResponse != null && notificationHistoryResponse.success && notificationHistoryResponse.data != null && notificationHistoryResponse.data.isNotEmpty()) {
                    NotificationSync.shouldFetch=false
                    // A dialog case is chosen only when exactly one notification came back. With
                    // two or more, currentNotification is null and neither dialog below is shown.
                    val currentNotification: NotificationHistoryClass? = if (notificationHistoryResponse.data.size == 1) {
                        notificationHistoryResponse.data[0]
                    } else {
                        null
                    }
                    // Types 65 and 76 raise a dialog that cannot be dismissed by back or by an
                    // outside touch. A crashType of 2 changes only the title wording.
                    if (currentNotification != null && (currentNotification.type == "65" || currentNotification.type == "76")) {
                        val dashboard = target as ActDashboard
                        var tvOk = "\uD83D\uDEA8 Crash Alert for " + AppUtils.formatName(currentNotification.buddyName)
                        if (currentNotification.crashType == "2"){
                            tvOk = "\uD83D\uDEA8 SOS Alert: " + AppUtils.formatName(currentNotification.buddyName)
                        }
                        AlertDialogBuilder(dashboard).apply {
                            cancelable = false
                            cancelableOnTouchOutside = false
                            title = tvOk
                            setMessage(currentNotification.message)
                            positiveText = "View Location"
                            // View Location runs DialogAction kind 5 with the dashboard and the
                            // notification; the OK button uses DismissCallback kind 15.
                            positiveListener = DialogAction(5, dashboard, currentNotification)
                            setNegativeText(R.string.ok)
                            negativeListener = DismissCallback(15)
                            show()
                        }

                        val map: HashMap<String, Any?> = HashMap()
                        map["buddy_identity"] = currentNotification.userBuddyId

                        // The shared CleverTapTracker is created under its class lock if it is
                        // missing, then the dialog's display is tracked with the buddy id.
                        val tracker = synchronized(CleverTapTracker::class.java) {
                            if (CleverTapTracker.instance == null) {
                                CleverTapTracker.instance = CleverTapTracker()
                            }
                            CleverTapTracker.instance
                        }
                        tracker.track(CleverTapModule.SOS_MODULE, map,
                            SOSCardEvents.SOS_SHOW_SOS_DIALOG_BUDDY)
                    } else if (currentNotification != null && currentNotification.type == "60") {
                        // Joins the names with commas and puts " and " before the last one. Two
                        // names give "A and B", and three give "A, B and C", because i=1 appends
                        // ", B" and the last index appends " and C".
                        var sb = StringBuilder()
                        val buddyList = notificationHistoryResponse.data
                        for (i in buddyList.indices) {
                            val buddyName: String =
                                AppUtils.formatName(buddyList[i].buddyName)
                            if (sb.isEmpty()) {
                                sb = StringBuilder(buddyName)
                            } else {
                                if (buddyList.size - 1 == i) {
                                    sb.append(" and ").append(buddyName)
                                } else {
                                    sb.append(", ").append(buddyName)
                                }
                            }
                        }
                        // A single name takes "is"; more than one takes "are".
                        val message: String = if (buddyList.size == 1) {
                            """
                            $sb is requesting your current location.
                            """.trimIndent()
                        } else {
                            "$sb are requesting your current location."
                        }
                        AlertDialogBuilder(Objects.requireNonNull(target as ActDashboard)).apply {
                            title = "Send Current Location"
                            setMessage(message)
                            cancelable = false
                            cancelableOnTouchOutside = false
                            positiveText = "Send"
                            negativeText = "Not now"
                            // Send runs LocationRequestAction kind 3 with this holder, the
                            // response and the joined names.
                            positiveListener = LocationRequestAction(this@CallbackHolder, notificationHistoryResponse, sb.toString(), 3)
                            show()
                        }
                    }
                }
                // Wakes every thread waiting on NotificationSync.lock whatever the response held.
                // onError does the same, so a waiter is released on either outcome.
                synchronized(NotificationSync.lock) {
                    (NotificationSync.lock as Object).notifyAll()
                }
            }

            19 -> {
                // Kind 19: the reasons were accepted. Progress is toggled off through the main
                // looper, the dialog is dismissed and success is tracked; then the dialog's
                // callback, if one is set, continues the cancel.
                val act = target as CancelSubReasonDialog
                Handler(Looper.getMainLooper()).post(ProgressToggleTask(act, 1))
                act.dismiss()

                val map: HashMap<String, String?> = HashMap()
                map["is_api_success"] = "Success"
                act.trackCancelTapped(CancelMembershipActionEnum.SUBMIT, map)
                val callback = act.callback
                callback?.onSubmitCancelReasons()
            }
            9 -> {
                // Kind 9: a non-empty list opens ActMyDriveScore with its first element as the
                // tripOtozen extra. An empty list finishes the screen and, if anyone listens,
                // posts OtherScreenOpenType asking for the VIEW_DRIVES view.
                val bList = obj as List<*>
                val act = target as ActOtherNotificationList
                act.apply {
                    hideProgress()
                    if (bList.isNotEmpty()) {
                        val dashboardIntent = Intent(act, ActMyDriveScore::class.java)
                        dashboardIntent.putExtra("tripOtozen", bList[0] as Serializable?)
                        act.startActivity(dashboardIntent)
                    } else {
                        act.finish()
                        if (EventBusHelper.hasSubscriber(OtherScreenOpenType::class.java)) {
                            val screenOpenType = OtherScreenOpenType()
                            screenOpenType.clickType = ClickType.VIEW_DRIVES
                            EventBusHelper.post(screenOpenType)
                        }
                    }
                }
            }
            10 -> {
                // Kind 10: autocomplete results replace the current list. A null response keeps
                // the old results, while the visibility update and hiding the wheel still run.
                val googleAutoCompleteResponse = obj as GoogleAutoCompleteResponse?
                val act = target as ActSearchLocation
                if (googleAutoCompleteResponse != null) {
                    act.placeResults.clear()
                    act.placeResults.addAll(googleAutoCompleteResponse.googleAutoCompleteClass)
                    act.placesAdapter.notifyDataSetChanged()
                }
                ActSearchLocation.updateViewVisibility(act)
                act.progressWheel.visibility = View.GONE
            }
            11 -> {
                // The first geocoder result of a tapped search result opens the map on it.
                val result = (obj as GoogleGeocoderResponse).googleGeocoderClassResponseArrayList.firstOrNull()
                val act = target as ActSearchLocation
                act.hideProgress()
                if (result != null) {
                    act.openAddLocation(SearchPlaceAddLocationClass().apply {
                        address = result.formattedAddress
                        latitude = "" + result.googleGeocoderGeometryClass.googleGeocoderLocationClass.lat
                        longitude = "" + result.googleGeocoderGeometryClass.googleGeocoderLocationClass.lng
                    })
                }
            }
            // Kind 15 ignores the response body. It only saves the request's safety status, when
            // that is non-null, under SAFETY_CHECK_LIST_STATUS.
            15 -> {
                val commonClass=obj as CommonClass?

                val o = target as CommonRequest
                if (o.safetyPermissionStatus!=null){
                    PrefsHelper.putString("SAFETY_CHECK_LIST_STATUS", o.safetyPermissionStatus)
                }

            }
            else -> {
                // Any other kind treats target as a BuddyListFragment. With no host context only
                // the progress is hidden; otherwise the alert list is shown first and the progress
                // is hidden after.
                val buddyAlertList = obj as ArrayList<BuddyDriveAlertData>?
                val act = target as BuddyListFragment
                if (act.getHostContext() == null) {
                    act.hideProgress()
                } else {
                    BuddyListFragment.showBuddies(act, buddyAlertList)
                    act.hideProgress()
                }
            }
        }
    }

    /** Kind 20: the saved places fetched with the buddy list add their shortcuts to the check-in list. */
    override fun onLocationsReceived(locations: ArrayList<LocationClassResponse>) {
        val fragment = target as CheckInDialogFragment
        fragment.locationClassResponses = locations
        CheckInDialogFragment.addLocationShortcuts(fragment, locations)
    }

    override fun onFailure() {
    }

    /**
     * Failure side of the kinds that onSuccess handles; target must be of the same type for each
     * kind.
     */
    override fun onError(th: Throwable) {
        when (kind) {
            // The SOS alarm request of SosAlarmSender; flag is set for a cancel request.
            13 -> {
                AppLogger.log("sendUserAlarm: Response--> failed ")
                val listener = this.target as RequestCallback?
                if (listener != null) {
                    listener.onFailure()
                }
            }
            // Kind 5 releases the waiters on failure exactly as it does on success.
            5 -> {
                synchronized(NotificationSync.lock) {
                    (NotificationSync.lock as Object).notifyAll()
                }
            }
            9 -> {
            }
            10 -> {
                // Kind 10 hides the wheel and clears the old results before the visibility update,
                // so that update sees an empty list.
                val act = target as ActSearchLocation
                act.progressWheel.visibility = View.GONE
                act.placeResults.clear()
                ActSearchLocation.updateViewVisibility(act)
            }
            11 -> (target as ActSearchLocation).hideProgress()

            15 -> {
            }

            // Kind 19 tracks the failure and shows a toast, but the dialog stays open so the user
            // can submit again.
            19 -> {
                val map: HashMap<String, String?> = HashMap()
                map["is_api_success"] = "Fail"
                (target as CancelSubReasonDialog).trackCancelTapped(
                    CancelMembershipActionEnum.SUBMIT,
                    map
                )
                AppUtils.showToast(App.instance, "Failed to cancel subscription. Please try again.")
            }
            else -> {
                th.message
                val act = target as BuddyListFragment
                if (act.buddyList.isEmpty()) {
                    val getBuddyResponse =
                        App.gson.fromJson(GetBuddyResponse::class.java, PrefsHelper.getString("GET_ALL_BUDDIES", "")) as GetBuddyResponse?
                    if (getBuddyResponse != null) {
                        // The profile picture is restored from PROFILE_PIC before the cached list
                        // is loaded.
                        act.userProfile.buddyProfilePic = PrefsHelper.getString("PROFILE_PIC", "")
                        // The cached response is loaded by BuddyLoadTask kind 12 on the io
                        // scheduler. It is then mapped by BuddyMapper kind 13 on the computation
                        // scheduler and delivered to BoundCallback kind 26 on the main thread.
                        val loadTask = BuddyLoadTask(12, act, getBuddyResponse)
                        val single: io.reactivex.Single<*> = io.reactivex.Single.fromCallable(loadTask)
                            .subscribeOn(RxSchedulers.ioScheduler)
                            .observeOn(RxSchedulers.computationScheduler)
                        val mapper = BuddyMapper(act, 13)
                        single.map(mapper).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(BoundCallback(act, 26))
                    } else {
                        act.hideProgress()
                    }
                } else {
                    act.hideProgress()
                }
            }
        }
    }

    private fun ignoreComplete() {}
    fun teardown() {}
    private fun ignoreStart() {}
    private fun ignoreError(e: Throwable) {}
    private fun ignoreFailure(e: Throwable) {}
    /**
     * Dismissing the share step skips sharing on the ActShareMemberScreen held in target.
     */
    override fun onShareDismissed() {
        (target as ActShareMemberScreen).skipSharing()
    }

    private fun ignoreSubscribe(disposable: Disposable) {
    }

    /**
     * Kind 5 and the default branch add the subscription to the screen's disposables, and kind 19
     * toggles progress on through the main looper. Kinds 9, 10, 11, 13 and 15 keep nothing.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            5 -> (target as ActDashboard).disposables.add(disposable)
            9, 10, 11, 13, 15 -> { }
            19 -> {
                Handler(Looper.getMainLooper()).post(ProgressToggleTask(target as CancelSubReasonDialog, 0))
            }
            else -> (target as BuddyListFragment).disposables.add(disposable)
        }
    }

    // SingleCallback names the subscription step onResult; it is the same step as onSubscribe.
    override fun onResult(rx2disposable: Disposable) {
        onSubscribe(rx2disposable)
    }

    private fun ignoreAttach(disposable: Disposable) {
    }

    private fun ignoreDetach(disposable: Disposable) {
    }

    /**
     * Runs the request through the RequestSource held in target. A 401 whose label is "missing
     * user auth token", in any case, throws AUTH_TOKEN_NOT_PROVIDED with status 441, and "invalid
     * user auth token" throws INVALID_AUTH_TOKEN with status 443. Any other response is returned
     * unchanged, including a 401 with an empty or different label.
     */
    override fun h(request: PersonPropertyBuilder): ResultEntry {
        val response= (target as RequestSource).performRequest(request)
        if (response.code == 401) {
            val errorMessage= response.label
            if(android.text.TextUtils.isEmpty(errorMessage)==false){
                if ("missing user auth token".equals(
                        errorMessage,
                        ignoreCase = true
                    )
                ) {
                    val nex= NetworkException.AUTH_TOKEN_NOT_PROVIDED
                    // The status code is set on the NetworkException constant itself before it is
                    // wrapped in HSRootApiException.
                    nex.serverStatusCode = 441
                    throw HSRootApiException.a(null, nex, null)
                } else if ("invalid user auth token".equals(
                        errorMessage,
                        ignoreCase = true
                    )
                ) {
                    val nex= NetworkException.INVALID_AUTH_TOKEN
                    nex.serverStatusCode = 443
                    throw HSRootApiException.a(null, nex, null)
                }
            }
        }
        return response
    }

    override fun onSpotlightStarted(myLocationAddressClass: SpotlightModel) {
    }

    /**
     * target must be ActFavPlaces; its list of places is reloaded.
     */
    override fun onPlacesChanged() {
        val actFabPlaces = target as ActFavPlaces
        actFabPlaces.reloadPlaces()
    }

    override fun onContactAdded(contactData: AddContactManuallyData) {
        // target is a BoundCallback. Following three owner links up from it reaches the
        // ActShareETA that receives the contact.
        val obj: Any? = (((target as BoundCallback).owner as ContactPickerHolder).owner as ContactListHolder).owner
        val act = obj as ActShareETA
        ActShareETA.shareEtaWithContact(act, contactData)
    }

    /**
     * Kind 3 adjusts ActAddLocation's map type; any other kind sets up ActMyPark's map.
     */
    override fun onMapLoaded() {
        when (kind) {
            3 -> (target as ActAddLocation).adjustMapType()
            else -> (target as ActMyPark).setUpMap()
        }
    }

    fun onClosed() {
    }

    /** Kind 0: the cancel screen's reasons were submitted, so the cancel goes on by purchase source. */
    override fun onSubmitCancelReasons() = openCancelFlow()

    /**
     * Picks the cancel path from App.getPurchaseSource(). Source 2 finishes this screen, posts
     * CancelSubscriptionsEvent if anyone listens, and opens ActCancelWebSubscription. Source 3
     * finishes the screen and opens ActCancelAceableSubscription. Source 1 keeps the screen and
     * shows a Play Store dialog. Any other value does nothing.
     */
    fun openCancelFlow() {
        val purchaseSource = App.getPurchaseSource()
        val isWebPurchase = Objects.equals(purchaseSource, "2")
        val act = target as ActCancelSubscription
        if (isWebPurchase) {
            act.finish()
            if (EventBusHelper.hasSubscriber(CancelSubscriptionsEvent::class.java)) {
                EventBusHelper.post(CancelSubscriptionsEvent())
            }
            val intent = Intent(act, ActCancelWebSubscription::class.java)
            // The new screen receives the same source as the purchaseSource extra, as the source 3
            // path does below.
            intent.putExtra("purchaseSource", purchaseSource)
            act.startActivity(intent)
            return
        }
        if (Objects.equals(purchaseSource, "3")) {
            act.finish()
            val intent = Intent(act, ActCancelAceableSubscription::class.java)
            intent.putExtra("purchaseSource", purchaseSource)
            act.startActivity(intent)
            return
        }
        if (Objects.equals(purchaseSource, "1")) {
            val dialog = AlertDialogBuilder(act)
            dialog.title = "Cancel Now in the Play Store"
            dialog.setMessage("To complete your cancellation, please go to the  Play Store. Your subscription will remain active until the end of the current billing cycle and can be reactivated anytime.")
            dialog.positiveText = "Go to Play Store"
            dialog.cancelable = false
            dialog.cancelableOnTouchOutside = false
            // Both buttons use CancelSubscriptionListener on the activity: kind 0 for the positive
            // button and kind 1 for the negative one.
            dialog.positiveListener = CancelSubscriptionListener(act, 0)
            dialog.negativeText = "Cancel Later"
            dialog.negativeListener = CancelSubscriptionListener(act, 1)
            dialog.show()
        }
    }

    /**
     * Each table is cleared before its rows are copied, all in one transaction: an exception before
     * the last table is filled rolls them all back to what they held. Any exception is printed and
     * returns false.
     */
    fun restoreFromBackupDatabase(): Boolean {
        App.instance.tripDatabase.beginTransaction()
        try {
            // The backup database replaces target for the rest of this call and is cast back from
            // target at every read.
            target = Room.databaseBuilder(
                App.instance,
                BackUpDatabase::class.java,
                getBackupDbDirectory()
            ).build()

            // Rows are copied in pages of 500 until a shorter page comes back.
            App.instance.tripDatabase.myTripOtoZenDao.deleteAll()
            var isDataIsPending = true
            var offset = 0
            // Every restored trip is also kept in listTrip, because the location-trigger pass
            // below iterates over it.
            val listTrip: MutableList<MyTripOtozenResponse> = ArrayList()
            while (isDataIsPending) {
                val tripList: List<MyTripOtozenResponse> = (target as BackUpDatabase)
                    .backupDao().getTrips(offset, App.getUserId())

                for (i in tripList.indices){
                    // Each row's uid is set to 0 before insert so the backup's key values are not
                    // carried over. Every table below does the same to its own key field.
                    tripList[i].uid=0
                }
                listTrip.addAll(tripList)
                App.instance.tripDatabase.myTripOtoZenDao.insertAll(tripList)
                // Pages of 500 are read until a shorter page arrives. For example, 1,200 rows come
                // in pages of 500, 500 and 200, and the 200-row page read at offset 1,000 ends the
                // loop. Exactly 1,000 rows take one more read that returns 0 rows.
                if (tripList.size < 500)
                    isDataIsPending = false
                else
                    offset += tripList.size
            }

            App.instance.tripDatabase.weeklyDriveScoreDao.deleteAll()
            offset = 0
            isDataIsPending = true
            while (isDataIsPending) {
                val weeklyDriveScoreList: List<WeeklyDriveScoreResponse> = (target as BackUpDatabase)
                    .backupDao().getWeeklyScores(offset, App.getUserId())

                for (i in weeklyDriveScoreList.indices){
                    weeklyDriveScoreList[i].uid=0
                }
                App.instance.tripDatabase.weeklyDriveScoreDao.insertAll(weeklyDriveScoreList)
                if (weeklyDriveScoreList.size < 500)
                    isDataIsPending = false
                else
                    offset += weeklyDriveScoreList.size
            }

            App.instance.tripDatabase.buddyDriveAlertDao.deleteAll()
            offset = 0
            isDataIsPending = true
            while (isDataIsPending) {
                val buddyAlertList: List<BuddyDriveAlertData> = (target as BackUpDatabase)
                    .backupDao().getBuddyAlerts(offset, App.getUserId())

                for (i in buddyAlertList.indices){
                    buddyAlertList[i].notificationId=0
                }
                App.instance.tripDatabase.buddyDriveAlertDao.insertAll(buddyAlertList)
                if (buddyAlertList.size < 500)
                    isDataIsPending = false
                else
                    offset += buddyAlertList.size
            }

            App.instance.tripDatabase.pastWeeklyDriveScoreDao.deleteAll()
            offset = 0
            isDataIsPending = true
            while (isDataIsPending) {
                val buddyAlertDriveScoreList: List<PastWeeklyDriveScoreResponse> = (target as BackUpDatabase)
                    .backupDao().getBuddyDriveScores(offset, App.getUserId())

                for (i in buddyAlertDriveScoreList.indices){
                    buddyAlertDriveScoreList[i].uid=0
                }
                App.instance.tripDatabase.pastWeeklyDriveScoreDao.insertAll(buddyAlertDriveScoreList)
                if (buddyAlertDriveScoreList.size < 500)
                    isDataIsPending = false
                else
                    offset += buddyAlertDriveScoreList.size
            }

            App.instance.tripDatabase.myTripLocationTriggerDao.deleteAll()
            // Triggers are restored only for trips whose isSnapCompleted is false. Each such trip
            // is paged on its own from offset 0 by its uuId.
            for (myTrip in listTrip) {
                if (!myTrip.isSnapCompleted) {
                    isDataIsPending = true
                    offset = 0
                    while (isDataIsPending) {
                        val tripLocationList: List<MyTripLocationTriggerResponse> = (target as BackUpDatabase)
                            .backupDao().getLocationTriggers(offset, myTrip.uuId)
                        for (i in tripLocationList.indices){
                            tripLocationList[i].uid=0
                        }
                        App.instance.tripDatabase.myTripLocationTriggerDao.insertAll(tripLocationList)
                        if (tripLocationList.size < 500)
                            isDataIsPending = false
                        else
                            offset += tripLocationList.size
                    }
                }
            }
            App.instance.tripDatabase.conferenceCallDao.deleteAll()

            // Schedule reminders come back in a single read, with no paging.
            val notificationSchedulerList: List<ScheduleReminderData> = (target as BackUpDatabase)
                .backupDao().getScheduleReminders()

            for (i in notificationSchedulerList.indices){
                notificationSchedulerList[i].primaryID=0
            }
            App.instance.tripDatabase.conferenceCallDao.insertAll(notificationSchedulerList)
            // The trip-database work is marked successful here, before the preference writes
            // below.
            App.instance.tripDatabase.setTransactionSuccessful()

            // Only the first stored row of each type is used. When no row exists, the preference
            // keeps its current value.
            val labelLocationList = (target as BackUpDatabase).backupDao().getLocationData("labelLocations")
            if (labelLocationList.isNotEmpty()) {
                PrefsHelper.putString("MY_LOCATION_ADDRESS", labelLocationList[0].data)
            }
            AppUtils.getLabelLocations().size
            AppUtils.syncLabelLocations()

            val locationBasedReminder = (target as BackUpDatabase).backupDao().getLocationData("locationReminders")
            if (locationBasedReminder.isNotEmpty()) {
                PrefsHelper.putString("LOCATION_BASED_REMINDER", locationBasedReminder[0].data)
            }

            (target as BackUpDatabase).close()
            // The backup files are deleted only after the database is closed, and the zip under
            // databases is removed after that.
            backupDbDirectoryFiles()

            //delete backupdb.zip
            val path: String =
                ContextWrapper(App.instance).dataDir.absolutePath + File.separator + "databases" + File.separator
            // This path is databases/BackupDB.zip, one level above the backupDB folder where
            // createBackup writes its own zip.
            val dbFile = File(path, "BackupDB.zip")
            if (dbFile.exists()) {
                dbFile.delete()
            }
            return true
        } catch (e: Exception) {
            // An exception before setTransactionSuccessful rolls every table back in the finally;
            // one after it still returns false.
            e.printStackTrace()
            return false
        } finally {
            App.instance.tripDatabase.endTransaction()
        }
    }

    override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
    }

    override fun onChartLongPressed(me: MotionEvent) {
    }

    override fun onChartSingleTapped(me: MotionEvent) {
    }

    override fun onIdle() {
        val i3= kind
    }

    override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
    }

    override fun onChartDoubleTapped(me: MotionEvent) {
    }

    fun onStart() {
    }

    override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {
    }

    override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartGesture) {
    }

    /**
     * Only single and double taps hide the chart's marker view; pans, flings and other gestures
     * leave it as it is.
     */
    override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartGesture) {
        if (lastPerformedGesture != ChartGesture.SINGLE_TAP && lastPerformedGesture != ChartGesture.DOUBLE_TAP) {
            return
        }
        val obj=target as FamilyWDSChart
        val customMarkerView = obj.familyCustomMarkerView
        if (customMarkerView != null) {
            val markerView = customMarkerView.customMarkerView
            // INVISIBLE hides the marker view but keeps its layout space.
            markerView.visibility = View.INVISIBLE
        }
    }

    /**
     * Copies the current user's trip data into a fresh backup database and zips its folder. It
     * returns the zip's path, or an empty string when the folder is missing or zipping throws.
     * Exceptions during the copy reach the caller. It must run off the main thread, because each
     * backup transaction asserts that.
     */
    fun createBackup(): String {
        // The old files are deleted first, so the database built next starts from an empty folder.
        backupDbDirectoryFiles()
        target = Room.databaseBuilder(
            App.instance,
            BackUpDatabase::class.java,
            getBackupDbDirectory()
        ).build()
        var isDataIsPending = true
        var offset = 0
        // Collects every copied trip for the location-trigger pass below.
        val listTrip: MutableList<MyTripOtozenResponse> = ArrayList()
        while (isDataIsPending) {
            // Paged like the restore: a page shorter than 500 rows ends the loop, and otherwise
            // the offset advances by the page size.
            val tripList: List<MyTripOtozenResponse> = App.instance.tripDatabase.myTripOtoZenDao.queryTripsByType(offset, App.getUserId()) as List<MyTripOtozenResponse>

            for (i in tripList.indices){
                tripList[i].uid=0
            }
            listTrip.addAll(tripList)
            val backupDao = (target as BackUpDatabase).backupDao()
            // Each page gets its own backup transaction, so pages written before a later failure
            // stay in the backup file.
            val database: RoomDatabase = backupDao.database as BackUpDatabase_Impl
            // assertNotMainThread throws when called on the main thread, so createBackup must run
            // on a background thread.
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                backupDao.tripAdapter.insert(tripList)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            if (tripList.size < 500)
                isDataIsPending = false
            else
                offset += tripList.size
        }

        isDataIsPending = true
        offset = 0
        while (isDataIsPending) {
            val weeklyDriveScoreList: List<WeeklyDriveScoreResponse> =
                App.instance.tripDatabase.weeklyDriveScoreDao.queryByWeek(offset, App.getUserId()) as List<WeeklyDriveScoreResponse>
            for (i in weeklyDriveScoreList.indices){
                weeklyDriveScoreList[i].uid=0
            }
            val backupDao = (target as BackUpDatabase).backupDao()
            val database: RoomDatabase = backupDao.database as BackUpDatabase_Impl
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                backupDao.weeklyScoreAdapter.insert(weeklyDriveScoreList)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            if (weeklyDriveScoreList.size < 500)
                isDataIsPending = false
            else
                offset += weeklyDriveScoreList.size
        }
        isDataIsPending = true
        offset = 0
        while (isDataIsPending) {
            val buddyAlertList: List<BuddyDriveAlertData> =
                App.instance.tripDatabase.buddyDriveAlertDao.queryByTypeAndUser(offset, App.getUserId()) as List<BuddyDriveAlertData>
            for (i in buddyAlertList.indices)
                buddyAlertList[i].notificationId=0

            val backupDao = (target as BackUpDatabase).backupDao()
            val database: RoomDatabase = backupDao.database as BackUpDatabase_Impl
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                backupDao.buddyAlertAdapter.insert(buddyAlertList)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            if (buddyAlertList.size < 500)
                isDataIsPending = false
            else
                offset += buddyAlertList.size
        }

        isDataIsPending = true
        offset = 0
        while (isDataIsPending) {
            val buddyAlertDriveScoreList: List<PastWeeklyDriveScoreResponse> =
                App.instance.tripDatabase.pastWeeklyDriveScoreDao.queryByWeek(offset, App.getUserId()) as List<PastWeeklyDriveScoreResponse>
            for (i in buddyAlertDriveScoreList.indices)
                buddyAlertDriveScoreList[i].uid=0
            val backupDao = (target as BackUpDatabase).backupDao()
            val database: RoomDatabase = backupDao.database as BackUpDatabase_Impl
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                backupDao.buddyDriveScoreAdapter.insert(buddyAlertDriveScoreList)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            if (buddyAlertDriveScoreList.size < 500)
                isDataIsPending = false
            else
                offset += buddyAlertDriveScoreList.size
        }

        // All reminders are copied in one read, with no paging.
        val notificationSchedulerList: List<ScheduleReminderData> =
            App.instance.tripDatabase.conferenceCallDao.getAll()

        for (i in notificationSchedulerList.indices)
            notificationSchedulerList[i].primaryID=0

        val reminderDao = (target as BackUpDatabase).backupDao()
        val reminderDatabase: RoomDatabase = reminderDao.database as BackUpDatabase_Impl
        reminderDatabase.assertNotMainThread()
        reminderDatabase.beginTransaction()
        try {
            reminderDao.scheduleReminderAdapter.insert(notificationSchedulerList)
            reminderDatabase.setTransactionSuccessful()
        } finally {
            reminderDatabase.endTransaction()
        }

        // Location triggers are copied only for trips whose isSnapCompleted is false, paged per
        // trip by its uuId.
        for (myTrip in listTrip) {
            if (!myTrip.isSnapCompleted) {
                isDataIsPending = true
                offset = 0
                while (isDataIsPending) {
                    val tripLocationList: List<MyTripLocationTriggerResponse> =
                        App.instance.tripDatabase.myTripLocationTriggerDao.queryByTypeAndOwner(offset, myTrip.uuId) as List<MyTripLocationTriggerResponse>
                    for (i in tripLocationList.indices){
                        tripLocationList[i].uid=0
                    }
                    val backupDao = (target as BackUpDatabase).backupDao()
                    val database: RoomDatabase = backupDao.database as BackUpDatabase_Impl
                    database.assertNotMainThread()
                    database.beginTransaction()
                    try {
                        backupDao.locationTriggerAdapter.insert(tripLocationList)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                    if (tripLocationList.size < 500)
                        isDataIsPending = false
                    else
                        offset += tripLocationList.size
                }
            }
        }

        // The two preference JSON strings are stored as typed rows, labelLocations and
        // locationReminders, which restoreFromBackupDatabase reads back by those type names. An
        // empty preference adds no row.
        val locationDataList: MutableList<BackupLocationReminderData> = ArrayList()

        val labelLocationData = PrefsHelper.getString("MY_LOCATION_ADDRESS", "")
        if (labelLocationData.isNotEmpty()) {
            val data = BackupLocationReminderData()
            data.data = labelLocationData
            data.type = "labelLocations"
            locationDataList.add(data)
        }

        val locationReminderData = PrefsHelper.getString("LOCATION_BASED_REMINDER", "")
        if (locationReminderData.isNotEmpty()) {
            val data = BackupLocationReminderData()
            data.data = locationReminderData
            data.type = "locationReminders"
            locationDataList.add(data)
        }

        val locationDao = (target as BackUpDatabase).backupDao()
        val locationDatabase: RoomDatabase = locationDao.database as BackUpDatabase_Impl
        locationDatabase.assertNotMainThread()
        locationDatabase.beginTransaction()
        try {
            locationDao.locationDataAdapter.insert(locationDataList)
            locationDatabase.setTransactionSuccessful()
        } finally {
            locationDatabase.endTransaction()
        }

        (target as BackUpDatabase).close()
        // The backup database is closed above, before this block zips its folder.
        try {
            val zipPath: String = ContextWrapper(App.instance).dataDir.absolutePath+File.separator+"databases"+File.separator+"backupDB"+File.separator
            val file = File(zipPath)

            // The zip is written inside the folder being zipped, and any earlier zip at that path
            // is deleted first.
            val zipOutputFile = File(file.absolutePath+File.separator+"BackupDB.zip")
            if (zipOutputFile.exists())
                zipOutputFile.delete()

            // If the folder does not exist, nothing is zipped and an empty string is returned.
            return if (file.exists()) {
                ZipUtils.zipDirectory(
                    file.absolutePath,
                    zipOutputFile.absolutePath
                )
                zipOutputFile.absolutePath
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Adds 5000 to the matching counter of the DriveScoreParameter in target, which a kind 25
     * holder loads. For example, two CALL_DURATION calls raise callTotalDuration by 10000. An
     * unknown update type changes nothing, and only the in-memory object is updated here.
     */
    fun increaseDuration(updateType:String) {
        val obj=target as DriveScoreParameter
        when (updateType) {
            "SCREEN_ON_DURATION" -> obj.screenOnTime += 5000
            "CALL_DURATION" -> obj.callTotalDuration += 5000
            "CHARGING_TIME_DURING_TRIP" -> obj.chargingTotalDuration += 5000
        }
    }
}

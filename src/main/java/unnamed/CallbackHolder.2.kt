package unnamed

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import io.reactivex.disposables.Disposable
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture
import com.github.mikephil.charting.listener.OnChartGestureListener as ChartGestureCallback
import com.helpshift.network.exception.HSRootApiException
import com.helpshift.network.exception.NetworkException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.labellocation.ActAddLocation
import com.bellezo.app.activities.location.labellocation.ActSearchLocation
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
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.backup.BackUpRestoreResponse
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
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
import com.bellezo.app.helper.getcontactlist.ContactListFetcher
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import java.io.File
import java.io.Serializable
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import velretor.com.blellibrary.ble.model.DriveScoreParameter
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.CancelMembershipActionEnum
import velretor.com.blellibrary.clever.CleverTapConstant.SOSCardModule.SOSCardEvents

/**
 * Shared callback object; [kind] selects which behaviour each callback method runs
 * and what [target] holds.
 */
class CallbackHolder(@JvmField var target: Any?, @JvmField val kind: Int) : ProductListCallback, ShareCallback, ResultObserver,
    SpotlightListener, ChartGestureCallback, LoaderFactory, MapLoadCallback, LocationCallback, RequestInterceptor,
    RouteSnapCallback, ContactCallback, PlacesCallback, IdleCallback, PermissionFlowCallback {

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
                            // The name is read from a Gson re-serialisation of the store product.
                            // On JSONException the earlier name is kept.
                            subscription.firstPlanName = JsonObjectReader(App.gson.toJson(plan.storeProduct)).readString("name")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    if (plan.store_product_id != null
                        && (AppUtils.isSecondPlanId(plan.store_product_id) || AppUtils.isSecondPlanAltId(plan.store_product_id))
                        && plan.storeProduct != null && plan.storeProduct?.price() != null
                    ) {
                        try {
                            subscription.secondPlanName = JsonObjectReader(App.gson.toJson(plan.storeProduct)).readString("name")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    if (plan.store_product_id != null
                        && (AppUtils.isThirdPlanId(plan.store_product_id) || AppUtils.isThirdPlanAltId(plan.store_product_id))
                        && plan.storeProduct != null && plan.storeProduct?.price() != null
                    ) {
                        try {
                            subscription.thirdPlanName = JsonObjectReader(App.gson.toJson(plan.storeProduct)).readString("name")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // The UI task is posted once, after every plan has been scanned. A null or empty
            // product list posts nothing.
            MainThreadExecutor.getInstance().execute(ActivityTask(subscription, 3))
        }
    }

    constructor(arg: SourceHandle) : this(arg, 18) {
        ArgumentChecks.check(arg)
    }

    /**
     * With false, the stored parameters are reset to a fresh default before being read back. With
     * true, the existing stored value is read.
     */
    constructor(z: Boolean) : this(null as Any?, 25) {
        if (!z) {
            val driveScoreParameter = DriveScoreParameter()
            PrefsHelper.putString("DRIVE_SCORE", JsonConverter().toJson(driveScoreParameter))
        }
        this.target = JsonConverter().fromJson(
            DriveScoreParameter::class.java,
            PrefsHelper.getString("DRIVE_SCORE", "")
        ) as DriveScoreParameter?
    }

    constructor(kind: Int) : this(null, kind) {
        // Kinds not listed here leave target null.
        when (kind) {
            1 -> {
                // The descriptor source is looked up by reflection; any failure, such as the class
                // being absent, falls back to DEFAULT_INFO_SOURCE.
                val descriptorSource: InfoSource = try {
                    Class.forName("com.dortelor.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as InfoSource
                } catch (e: Exception) {
                    DEFAULT_INFO_SOURCE
                }
                val sources = arrayOf<InfoSource>(GeneratedInfoSource.instance, descriptorSource)
                val composite = CompositeInfoSource()
                composite.sources = sources
                val charset: Charset = ProtoInternal.charset
                target = composite
            }
            2 -> target = AccessibilityProviderBridge(this)
            22 -> target = LoaderCache(11)
            24 -> target = ConcurrentHashMap<Any, Any>(16)
            27 -> target = SharedDefaults.emptyValue
        }
    }

    override fun onSuccess() {
        val actShareMemberScreen : ActShareMemberScreen = target as ActShareMemberScreen

        actShareMemberScreen.apply {
            hideProgress()
            openNextScreen()
        }
    }

    companion object{
        @JvmField
        var instance: CallbackHolder? = null

        @JvmField
        var secondaryInstance: CallbackHolder? = null

        @JvmField
        val DEFAULT_INFO_SOURCE = GeneratedInfoSource(1)

        @JvmStatic
        fun getInstance(): CallbackHolder {
            // The kind 0 singleton is created lazily under the class lock, so only one instance is
            // made.
            synchronized(CallbackHolder::class.java) {
                if (instance == null) {
                    instance = CallbackHolder(0)
                }
                val out = instance as CallbackHolder
                return out
            }
        }

        @JvmStatic
        fun getBackupDbDirectory(): String {
            return (App.instance.applicationInfo.dataDir + File.separator + "databases" + File.separator + "backupDB" + File.separator
                    + "BackUpDb") as String
        }
        @JvmStatic
        fun backupDbDirectoryFiles(){
            // Only files directly inside the directory are deleted. File.delete does not remove a
            // non-empty subdirectory.
            val directory = File(App.instance.applicationInfo.dataDir + File.separator + "databases" + File.separator + "backupDB" +File.separator)
            if (directory.exists()) {
                val files: Array<File>? = directory.listFiles()
                if (files != null) {
                    for (file in files) {
                        file.delete()
                    }
                }
            }
        }
        @JvmStatic
        fun restoreBackupData(json:String){
            try {
                var orderBackUpObject = App.gson.fromJson(BackUpRestoreResponse::class.java, json) as BackUpRestoreResponse?
                if (orderBackUpObject != null) {
                    // Each table is cleared and refilled in turn. An exception stops the sequence,
                    // leaving the tables already processed replaced; the exception is only
                    // printed.
                    App.instance.tripDatabase.tripDao().deleteAll()
                    App.instance.tripDatabase.tripDao().insertAll(orderBackUpObject.myTripOtoZenResponseArrayList)

                    App.instance.tripDatabase.weeklyScoreDao().deleteAll()
                    App.instance.tripDatabase.weeklyScoreDao().insertAll(orderBackUpObject.weeklyDriveScoreResponseList)

                    App.instance.tripDatabase.buddyAlertDao().deleteAll()
                    App.instance.tripDatabase.buddyAlertDao().insertAll(orderBackUpObject.buddyAlertDataList)

                    App.instance.tripDatabase.buddyDriveScoreDao().deleteAll()
                    App.instance.tripDatabase.buddyDriveScoreDao().insertAll(orderBackUpObject.buddyAlertDriveScoreDataList)

                    App.instance.tripDatabase.locationTriggerDao().deleteAll()
                    App.instance.tripDatabase.locationTriggerDao().insertAll(orderBackUpObject.myTripLocationTriggerResponseList)

                    App.instance.tripDatabase.scheduleReminderDao().deleteAll()
                    App.instance.tripDatabase.scheduleReminderDao().insertAll(orderBackUpObject.scheduleReminderDataArrayList)

                    val backupLocation = SaveMyLocationListResponse()
                    backupLocation.locationAddressClasses.addAll(orderBackUpObject.labelLocationList)
                    PrefsHelper.putString("MY_LOCATION_ADDRESS", App.gson.toJson(backupLocation))

                    // This runs after MY_LOCATION_ADDRESS has been written, so the sync sees the
                    // restored list.
                    AppUtils.syncLabelLocations()
                    var locationReminder = LocationReminderPrefsClass()
                    val locationBasedReminderValue = PrefsHelper.getString("LOCATION_BASED_REMINDER", "")
                    if (locationBasedReminderValue.isNotEmpty())
                        locationReminder = App.gson.fromJson(
                            LocationReminderPrefsClass::class.java,
                            locationBasedReminderValue
                        ) as LocationReminderPrefsClass
                    // Existing reminders are cleared only when the backup carries some. An empty
                    // backup list leaves the stored reminders as they are.
                    if (orderBackUpObject.locationReminderClassArrayList.isNotEmpty())
                        locationReminder.locationReminderClassArrayList.clear()
                    locationReminder.locationReminderClassArrayList.addAll(orderBackUpObject.locationReminderClassArrayList)
                    PrefsHelper.putString(
                        "LOCATION_BASED_REMINDER",
                        App.gson.toJson(locationReminder)
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    override fun onSuccess(obj: Any?) {
        when (kind) {
            5 -> {
                val notificationHistoryResponse = obj as NotificationHistoryResponse?
                if (notificationHistoryResponse != null && notificationHistoryResponse.success && notificationHistoryResponse.data != null && notificationHistoryResponse.data.isNotEmpty()) {
                    // Further fetching is turned off only after a successful, non-empty response.
                    NotificationSync.shouldFetch=false
                    // Only a response holding exactly one notification selects one. With several,
                    // no dialog is shown, but the waiters below are still notified.
                    val currentNotification: NotificationHistoryClass? = if (notificationHistoryResponse.data.size == 1) {
                        notificationHistoryResponse.data[0]
                    } else {
                        null
                    }
                    if (currentNotification != null && (currentNotification.type == "65" || currentNotification.type == "76")) {
                        val dashboard = target as ActDashboard
                        var tvOk = "\uD83D\uDEA8 Crash Alert for " + AppUtils.formatName(currentNotification.buddyName)
                        // crashType "2" switches the title from a crash alert to an SOS alert.
                        if (currentNotification.crashType == "2"){
                            tvOk = "\uD83D\uDEA8 SOS Alert: " + AppUtils.formatName(currentNotification.buddyName)
                        }
                        AlertDialogBuilder(dashboard).apply {
                            cancelable = false
                            cancelableOnTouchOutside = false
                            title = tvOk
                            setMessage(currentNotification.message)
                            positiveText = "View Location"
                            positiveListener = DialogAction(5, dashboard, currentNotification)
                            setNegativeText(R.string.ok)
                            negativeListener = DismissCallback(15)
                            show()
                        }

                        val map: HashMap<String, Any?> = HashMap()
                        map["buddy_identity"] = currentNotification.userBuddyId

                        // The tracker is created once, under its class lock, so concurrent callers
                        // share one instance.
                        val tracker = synchronized(CleverTapTracker::class.java) {
                            if (CleverTapTracker.instance == null) {
                                CleverTapTracker.instance = CleverTapTracker()
                            }
                            CleverTapTracker.instance
                        }
                        tracker.track(CleverTapModule.SOS_MODULE, map,
                            SOSCardEvents.SOS_SHOW_SOS_DIALOG_BUDDY)
                    } else if (currentNotification != null && currentNotification.type == "60") {
                        var sb = StringBuilder()
                        val buddyList = notificationHistoryResponse.data
                        // Names are joined as "A", "A and B", or "A, B and C", with " and " placed
                        // before the last name only.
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
                        // A single name takes "is" and several names take "are".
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
                            positiveListener = LocationRequestAction(this@CallbackHolder, notificationHistoryResponse, sb.toString(), 3)
                            show()
                        }
                    }
                }
                // Waiters on the lock are woken whether or not a dialog was shown; onError does
                // the same, so a waiter is released on both outcomes.
                synchronized(NotificationSync.lock) {
                    (NotificationSync.lock as Object).notifyAll()
                }
            }

            19 -> {
                val act = target as CancelReasonSheet
                // Progress is toggled with 1 here and with 0 in onSubscribe, both posted to the
                // main looper.
                Handler(Looper.getMainLooper()).post(ProgressToggleTask(act, 1))
                act.closeSheet()

                val map: HashMap<String, Any?> = HashMap()
                map["is_api_success"] = "Success"
                act.logCancelAction(CancelMembershipActionEnum.SUBMIT, map)
                val callback = act.cancelCallback
                callback?.openCancelFlow()
            }
            9 -> {
                val bList = obj as List<*>
                val act = target as ActOtherNotificationList
                act.apply {
                    hideProgress()
                    // An empty list closes the screen, and the drives view is requested by event
                    // only when something is subscribed to it.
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
                val googleAutoCompleteResponse = obj as GoogleAutoCompleteResponse?
                val act = target as ActSearchLocation
                if (googleAutoCompleteResponse != null) {
                    act.placeList.clear()
                    act.placeList.addAll(googleAutoCompleteResponse.googleAutoCompleteClass)
                    act.placeAdapter.notifyDataSetChanged()
                }
                ActSearchLocation.updateEmptyState(act)
                act.progressView.visibility = View.GONE
            }
            15 -> {
                val commonClass=obj as CommonClass?

                val o = target as CommonRequest
                // Only the status from the request object is stored; the response body is not
                // read.
                if (o.safetyPermissionStatus!=null){
                    PrefsHelper.putString("SAFETY_CHECK_LIST_STATUS", o.safetyPermissionStatus)
                }

            }
            else -> {
                val buddyAlertList = obj as ArrayList<BuddyDriveAlertData>?
                val act = target as BuddyListFragment
                // Without a host context the list is not shown, but progress is still hidden.
                if (act.getHostContext() == null) {
                    act.hideProgress()
                } else {
                    BuddyListFragment.showBuddies(act, buddyAlertList)
                    act.hideProgress()
                }
            }
        }
    }

    override fun onError(th: Throwable) {
        when (kind) {
            5 -> {
                synchronized(NotificationSync.lock) {
                    (NotificationSync.lock as Object).notifyAll()
                }
            }
            9 -> {
            }
            10 -> {
                val act = target as ActSearchLocation
                act.progressView.visibility = View.GONE
                act.placeList.clear()
                ActSearchLocation.updateEmptyState(act)
            }

            15 -> {
            }

            19 -> {
                val map: HashMap<String, Any?> = HashMap()
                map["is_api_success"] = "Fail"
                (target as CancelReasonSheet).logCancelAction(
                    CancelMembershipActionEnum.SUBMIT,
                    map
                )
                AppUtils.showToast(App.instance, "Failed to cancel subscription. Please try again.")
            }
            else -> {
                th.message
                val act = target as BuddyListFragment
                // On error, cached buddies from prefs are loaded only when nothing is shown yet.
                // With no cached response, progress is simply hidden.
                if (act.buddyList.isEmpty()) {
                    val getBuddyResponse =
                        App.gson.fromJson(GetBuddyResponse::class.java, PrefsHelper.getString("GET_ALL_BUDDIES", "")) as GetBuddyResponse?
                    if (getBuddyResponse != null) {
                        act.userProfile.buddyProfilePic = PrefsHelper.getString("PROFILE_PIC", "")
                        val loadTask = BuddyLoadTask(12, act, getBuddyResponse)
                        // Loading runs on the io scheduler, mapping on the computation scheduler,
                        // and the result is delivered on the main thread.
                        val single: io.reactivex.internal.operators.single.c = CallableSingle(loadTask, 1)
                            .subscribeOn(RxSchedulers.ioScheduler)
                            .observeOn(RxSchedulers.computationScheduler)
                        val mapper = BuddyMapper(act, 13)
                        MappedSingle(single, mapper, 1).observeOn(MainThreadScheduler.get()).subscribe(BoundCallback(act, 26))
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
    override fun teardown() {}
    override fun onStop() {}
    private fun ignoreStart() {}
    private fun ignoreError(e: Throwable) {}
    private fun ignoreFailure(e: Throwable) {}
    override fun onShareDismissed() {
        (target as ActShareMemberScreen).skipSharing()
    }

    private fun ignoreSubscribe(disposable: Disposable) {
    }

    override fun onFailure() {
        // On failure, the map falls back to the fixed location, the same as when locations load.
        val lastLocation: DestinationLocationClass= App.getFixedLocation()
        MapScreen.showLocation(target as MapScreen, lastLocation.myLocation)
    }

    override fun onLocationsLoaded(list: ArrayList<*>) {
        val lastLocation: DestinationLocationClass = App.getFixedLocation()
        MapScreen.showLocation(target as MapScreen, lastLocation.myLocation)
    }

    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            // The disposable is kept by the owning screen, so the request can be disposed with it.
            5 -> (target as ActDashboard).disposables.add(disposable)
            9, 10, 15 -> { }
            19 -> {
                Handler(Looper.getMainLooper()).post(ProgressToggleTask(target as CancelReasonSheet, 0))
            }
            else -> (target as BuddyListFragment).disposables.add(disposable)
        }
    }

    private fun ignoreAttach(disposable: Disposable) {
    }

    private fun ignoreDetach(disposable: Disposable) {
    }

    override fun performRequest(request: NetworkRequest): NetworkResponse {
        val response= (target as NetworkClient).performRequest(request)
        // Only a 401 whose body equals one of the two known messages, ignoring case, becomes an
        // exception. Any other 401, and every other status, is returned to the caller unchanged.
        if (response.statusCode == 401) {
            val errorMessage= response.body
            if(TextUtil.isEmpty(errorMessage)==false){
                if ("missing user auth token".equals(
                        errorMessage,
                        ignoreCase = true
                    )
                ) {
                    val nex= NetworkException.AUTH_TOKEN_NOT_PROVIDED
                    // The server status on the thrown exception is set to 441, so the caller can
                    // tell a missing token apart from an invalid one, which gets 443.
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

    override fun onRouteSnapped(osrmSnapAPIRoutes: OSRMSnapAPIRoutes) {
        val geoPkList = PolylineCodec.decode(osrmSnapAPIRoutes.geometry)

        val activity = target as ActMyDriveScore
        activity.apply {

            // The first two recorded points are replaced by the snapped geometry, which is
            // prepended. For example, 10 route points and a 7-point snapped segment give 8 + 7 =
            // 15 points, with estimatePathSize set to 7. This needs at least two points in
            // routePoints, or subList throws.
            routePoints.removeAll(routePoints.subList(0, 2))
            routePoints.addAll(0, geoPkList)
            trip.tripPath = PolylineCodec.encode(routePoints)
            trip.isPathEstimate = false
            trip.estimatePathSize = geoPkList.size
            App.instance.tripDatabase.tripDao().update(trip)
        }
        Handler(Looper.getMainLooper()).post(RouteUpdateTask(this, 12))
    }

    override fun onSpotlightEnded(model: SpotlightModel) {
        val activity: Activity? = (target as PushNavigationClass).activity
        if (activity != null) {
            AppUtils.navigateFrom(activity)
        }
    }

    override fun onSpotlightStarted(myLocationAddressClass: SpotlightModel) {
    }

    override fun onPlacesChanged() {
        val actFabPlaces = target as ActFavPlaces
        actFabPlaces.reloadPlaces()
    }

    override fun onContactAdded(contactData: AddContactManuallyData) {
        // The activity is reached through three nested owners, so each owner must be of the type
        // cast here.
        val obj: Any? = (((target as BoundCallback).owner as ContactPickerHolder).owner as ContactListHolder).owner
        val act = obj as ActShareETA
        ActShareETA.addContact(act, contactData)
    }

    override fun build(registry: LoaderRegistry): ModelLoader {
        return CachingLoader(target as LoaderCache, 1)
    }

    override fun onMapLoaded() {
        // Kind 3 sets up the add-location map; every other kind treats target as the parking
        // screen.
        when (kind) {
            3 -> (target as ActAddLocation).setUpMap()
            else -> (target as ActMyPark).setUpMap()
        }
    }

    override fun onClosed() {
    }

    fun openCancelFlow() {
        val purchaseSource = App.getPurchaseSource()
        // Purchase sources "2", "3" and "1" each take their own path. Any other value, including
        // null, does nothing.
        val isWebPurchase = Objects.equals(purchaseSource, "2")
        val act = target as ActCancelSubscription
        if (isWebPurchase) {
            act.finish()
            // The cancel event is posted only when something subscribes to it.
            if (EventBusHelper.hasSubscriber(CancelSubscriptionsEvent::class.java)) {
                EventBusHelper.post(CancelSubscriptionsEvent())
            }
            val intent = Intent(act, ActCancelWebSubscription::class.java)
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
            dialog.positiveListener = CancelSubscriptionListener(act, 0)
            dialog.negativeText = "Cancel Later"
            dialog.negativeListener = CancelSubscriptionListener(act, 1)
            dialog.show()
        }
    }

    fun createNodeInfo(i: Int): AccessibilityNodeWrapper? {
        return null
    }

    fun findFocusedNode(i: Int): AccessibilityNodeWrapper? {
        return null
    }

    fun performAction(b1: Int, b2: Int, supportParcelable: Bundle?): Boolean {
        return false
    }

    fun getCached(descriptor: TypeDescriptor, key: CacheKey): Any? {
        var value: Any? = null
        // This is a two-level lookup: the map for the descriptor, then the key within it. It gives
        // null if either level is missing.
        val map: Map<*, *>? = (target as ConcurrentHashMap<*, *>).get(descriptor) as Map<*, *>?
        if (map != null) {
            value = map[key]
        }
        return value
    }

    /**
     * Each table is cleared before its rows are copied. An exception partway through leaves the
     * earlier tables restored and the later ones emptied or untouched; it is only printed.
     */
    fun restoreFromBackupDatabase() {
        try {
            // This replaces whatever target held with the backup database. Every later cast in
            // this method relies on that.
            target = DatabaseBuilders.databaseBuilder(
                App.instance,
                BackUpDatabase::class.java,
                getBackupDbDirectory()
            ).build()

            // Rows are copied in pages of 500 until a shorter page comes back.
            App.instance.tripDatabase.tripDao().deleteAll()
            var isDataIsPending = true
            var offset = 0
            val listTrip: MutableList<MyTripOtozenResponse> = ArrayList()
            while (isDataIsPending) {
                val tripList: List<MyTripOtozenResponse> = (target as BackUpDatabase)
                    .backupDao().getTrips(offset, App.getUserId())

                for (i in tripList.indices){
                    // The key is reset to 0 before insert, so the source key is not carried into
                    // the restored table.
                    tripList[i].uid=0
                }
                listTrip.addAll(tripList)
                App.instance.tripDatabase.tripDao().insertAll(tripList)
                // Paging stops at the first page with fewer than 500 rows. For example, 1200 rows
                // are read as 500 + 500 + 200 at offsets 0, 500 and 1000. An exact multiple of 500
                // costs one extra query, which returns an empty page.
                if (tripList.size < 500)
                    isDataIsPending = false
                else
                    offset += tripList.size
            }


            App.instance.tripDatabase.weeklyScoreDao().deleteAll()
            offset = 0
            isDataIsPending = true
            while (isDataIsPending) {
                val weeklyDriveScoreList: List<WeeklyDriveScoreResponse> = (target as BackUpDatabase)
                    .backupDao().getWeeklyScores(offset, App.getUserId())

                for (i in weeklyDriveScoreList.indices){
                    weeklyDriveScoreList[i].uid=0
                }
                App.instance.tripDatabase.weeklyScoreDao().insertAll(weeklyDriveScoreList)
                if (weeklyDriveScoreList.size < 500)
                    isDataIsPending = false
                else
                    offset += weeklyDriveScoreList.size
            }


            App.instance.tripDatabase.buddyAlertDao().deleteAll()
            offset = 0
            isDataIsPending = true
            while (isDataIsPending) {
                val buddyAlertList: List<BuddyDriveAlertData> = (target as BackUpDatabase)
                    .backupDao().getBuddyAlerts(offset, App.getUserId())

                for (i in buddyAlertList.indices){
                    buddyAlertList[i].id=0
                }
                App.instance.tripDatabase.buddyAlertDao().insertAll(buddyAlertList)
                if (buddyAlertList.size < 500)
                    isDataIsPending = false
                else
                    offset += buddyAlertList.size
            }

            App.instance.tripDatabase.buddyDriveScoreDao().deleteAll()
            offset = 0
            isDataIsPending = true
            while (isDataIsPending) {
                val buddyAlertDriveScoreList: List<PastWeeklyDriveScoreResponse> = (target as BackUpDatabase)
                    .backupDao().getBuddyDriveScores(offset, App.getUserId())

                for (i in buddyAlertDriveScoreList.indices){
                    buddyAlertDriveScoreList[i].uid=0
                }
                App.instance.tripDatabase.buddyDriveScoreDao().insertAll(buddyAlertDriveScoreList)
                if (buddyAlertDriveScoreList.size < 500)
                    isDataIsPending = false
                else
                    offset += buddyAlertDriveScoreList.size
            }

            App.instance.tripDatabase.locationTriggerDao().deleteAll()
            // listTrip is filled by the trip loop above, so this must run after it. Triggers are
            // copied only for trips whose snap is not completed.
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
                        App.instance.tripDatabase.locationTriggerDao().insertAll(tripLocationList)
                        if (tripLocationList.size < 500)
                            isDataIsPending = false
                        else
                            offset += tripLocationList.size
                    }
                }
            }
            App.instance.tripDatabase.scheduleReminderDao().deleteAll()


            // Schedule reminders are read in one query with no paging, unlike the tables above.
            val notificationSchedulerList: List<ScheduleReminderData> = (target as BackUpDatabase)
                .backupDao().getScheduleReminders()

            for (i in notificationSchedulerList.indices){
                notificationSchedulerList[i].primaryID=0
            }
            App.instance.tripDatabase.scheduleReminderDao().insertAll(notificationSchedulerList)

            // The type keys "labelLocations" and "locationReminders" must match the values written
            // in createBackup. Only the first matching row is used.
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

            // The extracted backup files are removed only after every table and pref has been
            // copied. Any exception earlier skips this cleanup and the zip deletion, because
            // control jumps to the catch.
            backupDbDirectoryFiles()

            //delete backupdb.zip
            val path: String =
                ContextWrapper(App.instance).dataDir.absolutePath + File.separator + "databases" + File.separator
            val dbFile = File(path, "BackupDB.zip")
            if (dbFile.exists()) {
                dbFile.delete()
            }

        } catch (e: Exception) {
            e.printStackTrace()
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

    override fun onStart() {
    }

    override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {
    }

    override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartGesture) {
    }

    override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartGesture) {
        // Only single and double taps hide the marker; other gestures leave it visible.
        if (lastPerformedGesture != ChartGesture.SINGLE_TAP && lastPerformedGesture != ChartGesture.DOUBLE_TAP) {
            return
        }
        val obj=target as FamilyWDSChart
        val customMarkerView = obj.familyCustomMarkerView
        // With no marker view attached, nothing is hidden.
        if (customMarkerView != null) {
            val markerView = customMarkerView.customMarkerView
            markerView.visibility = View.INVISIBLE
        }
    }

    constructor(text: EditText) : this(EditTextHelper(text), 26) {
    }


    override fun onSyncFinished() {

        val actActionAfterSyncMyData = (target as SyncScreen)
        actActionAfterSyncMyData.showLoading()
        actActionAfterSyncMyData.contactFetcher = ContactListFetcher(ContactsCallback(this, 17))
    }

    fun createBackup(): String {
        backupDbDirectoryFiles()
        // The backup directory is emptied first, so the new backup database does not mix with
        // files from an earlier run.
        target = DatabaseBuilders.databaseBuilder(
            App.instance,
            BackUpDatabase::class.java,
            getBackupDbDirectory()
        ).build()
        var isDataIsPending = true
        var offset = 0
        val listTrip: MutableList<MyTripOtozenResponse> = ArrayList()
        while (isDataIsPending) {
            val tripList: List<MyTripOtozenResponse> = App.instance.tripDatabase.tripDao().getPage(offset, App.getUserId())

            for (i in tripList.indices){
                tripList[i].uid=0
            }
            listTrip.addAll(tripList)
            val backupDao = (target as BackUpDatabase).backupDao()
            val database: RoomDatabase = backupDao.database as BackUpDatabase_Impl
            database.assertNotMainThread()
            // Each page is inserted in its own transaction, and assertNotMainThread requires that
            // this runs off the main thread. A failed insert rolls back only that page, and the
            // exception leaves createBackup.
            database.beginTransaction()
            try {
                (backupDao.tripAdapter as EntityInsertionAdapter<Any>).insert(tripList)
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
                App.instance.tripDatabase.weeklyScoreDao().getPage(offset, App.getUserId())
            for (i in weeklyDriveScoreList.indices){
                weeklyDriveScoreList[i].uid=0
            }
            val backupDao = (target as BackUpDatabase).backupDao()
            val database: RoomDatabase = backupDao.database as BackUpDatabase_Impl
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                (backupDao.weeklyScoreAdapter as EntityInsertionAdapter<Any>).insert(weeklyDriveScoreList)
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
                App.instance.tripDatabase.buddyAlertDao().getPage(offset, App.getUserId())
            for (i in buddyAlertList.indices)
                buddyAlertList[i].id=0

            val backupDao = (target as BackUpDatabase).backupDao()
            val database: RoomDatabase = backupDao.database as BackUpDatabase_Impl
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                (backupDao.buddyAlertAdapter as EntityInsertionAdapter<Any>).insert(buddyAlertList)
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
                App.instance.tripDatabase.buddyDriveScoreDao().getPage(offset, App.getUserId())
            for (i in buddyAlertDriveScoreList.indices)
                buddyAlertDriveScoreList[i].uid=0
            val backupDao = (target as BackUpDatabase).backupDao()
            val database: RoomDatabase = backupDao.database as BackUpDatabase_Impl
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                (backupDao.buddyDriveScoreAdapter as EntityInsertionAdapter<Any>).insert(buddyAlertDriveScoreList)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            if (buddyAlertDriveScoreList.size < 500)
                isDataIsPending = false
            else
                offset += buddyAlertDriveScoreList.size
        }

        val notificationSchedulerList: List<ScheduleReminderData> =
            App.instance.tripDatabase.scheduleReminderDao().getAll()

        for (i in notificationSchedulerList.indices)
            notificationSchedulerList[i].primaryID=0

        val reminderDao = (target as BackUpDatabase).backupDao()
        val reminderDatabase: RoomDatabase = reminderDao.database as BackUpDatabase_Impl
        reminderDatabase.assertNotMainThread()
        reminderDatabase.beginTransaction()
        try {
            (reminderDao.scheduleReminderAdapter as EntityInsertionAdapter<Any>).insert(notificationSchedulerList)
            reminderDatabase.setTransactionSuccessful()
        } finally {
            reminderDatabase.endTransaction()
        }

        // This relies on listTrip from the first loop, so trigger rows are backed up only for
        // trips whose snap is not completed, matching the restore.
        for (myTrip in listTrip) {
            if (!myTrip.isSnapCompleted) {
                isDataIsPending = true
                offset = 0
                while (isDataIsPending) {
                    val tripLocationList: List<MyTripLocationTriggerResponse> =
                        App.instance.tripDatabase.locationTriggerDao().getPage(offset, myTrip.uuId)
                    for (i in tripLocationList.indices){
                        tripLocationList[i].uid=0
                    }
                    val backupDao = (target as BackUpDatabase).backupDao()
                    val database: RoomDatabase = backupDao.database as BackUpDatabase_Impl
                    database.assertNotMainThread()
                    database.beginTransaction()
                    try {
                        (backupDao.locationTriggerAdapter as EntityInsertionAdapter<Any>).insert(tripLocationList)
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

        // Prefs are stored only when non-empty, each tagged with the type key that
        // restoreFromBackupDatabase looks up.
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
            (locationDao.locationDataAdapter as EntityInsertionAdapter<Any>).insert(locationDataList)
            locationDatabase.setTransactionSuccessful()
        } finally {
            locationDatabase.endTransaction()
        }

        try {
            val zipPath: String = ContextWrapper(App.instance).dataDir.absolutePath+File.separator+"databases"+File.separator+"backupDB"+File.separator
            val file = File(zipPath)

            // The zip is written inside the folder being zipped, so any stale copy is deleted
            // before zipping.
            val zipOutputFile = File(file.absolutePath+File.separator+"BackupDB.zip")
            if (zipOutputFile.exists())
                zipOutputFile.delete()

            // This returns the zip path, or an empty string when the folder is missing or zipping
            // throws.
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
     * Each call adds 5000 to the matching total, so three screen-on calls add 15000. An unknown
     * type changes nothing.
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

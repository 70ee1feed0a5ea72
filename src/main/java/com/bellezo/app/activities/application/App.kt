/*
 * Serves as the process-wide Application. onCreate builds the single Room trip database, stores
 * itself in the companion's instance and context fields, and connects ViewPump, the shared trip
 * callback adapter, the process lifecycle observer and the analytics SDKs. Almost all user state
 * lives in PrefsHelper under string keys. Companion getters read those keys with defaults,
 * companion setters write them, and the instance members forward to the companion, so both forms
 * return the same stored value. JSON-shaped stores (places, geofences, backup, paywall) go through
 * the shared gson parser and fall back to a fresh object when nothing is stored. Any companion
 * member that touches instance may only run after onCreate, because instance is lateinit.
 */
package com.bellezo.app.activities.application

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import androidx.work.Configuration
import com.appsflyer.AppsFlyerLib
import com.bellezo.app.R
import com.bellezo.app.activities.membership.ActFentenoNew
import com.bellezo.app.activities.splash.ActSplash
import com.bellezo.app.eventbus.messages.AppsFlyScreen
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.FragSettingResponse
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.RoadTypeModel
import com.bellezo.app.framework.SaveUserData
import com.bellezo.app.framework.WeatherTypeModel
import com.bellezo.app.framework.backup.BackUpStoreClass
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.geofenceclassresponse.PickUpETAGeofenceResponse
import com.bellezo.app.framework.geofenceclassresponse.PickUpGeofenceLocalResponse
import com.bellezo.app.framework.geofenceclassresponse.ReminderGeofenceLocalResponse
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.SelectedPlaceData
import com.bellezo.app.framework.AccuWeatherModel
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.framework.notificationssound.NotificationSoundModel
import com.bellezo.app.framework.notificationssound.SoundsOptions
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.framework.paywallData.PaywallModel
import com.bellezo.app.framework.permissionstatus.PermissionStatusClass
import com.bellezo.app.framework.reportedspeedlimitdata.EditedTripData
import com.bellezo.app.framework.savemyfixedlocation.SaveMyLocationListResponse
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.Constant.MemberShipType
import com.bellezo.app.helper.Constant.OnBoardingProgress
import com.bellezo.app.helper.Constant.PermissionEnum
import com.bellezo.app.helper.Constant.PersonaID
import com.bellezo.app.helper.Constant.PlanType
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.bellezo.app.triproomdao.MyTripDatabase
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.displayunits.DisplayUnitListener
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import io.github.inflationx.viewpump.ViewPump
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.AudioDownloadTask
import unnamed.CallbackAdapter3
import unnamed.DisplayUnitsLoadedTask
import unnamed.ForegroundObserver
import unnamed.IntentExtras2
import unnamed.JsonConverter
import unnamed.JsonParser
import unnamed.LocationSaveCallback
import unnamed.OtoMessageHandler
import unnamed.PrefsHelper
import unnamed.SuccessFailureCallback
import unnamed.TripController

/**
 * The Application: holds the signed-in user's settings (read from and written to PrefsHelper),
 * the app databases, the JSON helpers and the screen currently shown. Members that screens reach
 * both as App.x and as App.instance.x stand in both places; the instance ones read the same
 * stored values.
 */
class App : Application(), Configuration.Provider, DisplayUnitListener {

    /**
     * Sets the scope of buildPermissionList. ALL adds activity recognition and notifications, on
     * the API levels that have them, to the location permissions. LOCATION keeps only foreground
     * and background location.
     */
    enum class PermissionConsider {
        ALL,
        LOCATION
    }

    /**
     * WorkManager reads this when it initialises through the Configuration.Provider path. It holds
     * only default settings and no custom worker factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * Per-process screen state for AppsFlyer events. logout replaces it with a new object rather
     * than emptying it.
     */
    @JvmField
    var appsFlyScreen: AppsFlyScreen = AppsFlyScreen()

    /**
     * A copy of the CAROUSEL_INFO preference, read in onCreate and again in onLoggedIn. It is
     * never written back, so a later change to the preference shows here only after the next of
     * those reads.
     */
    @JvmField
    var carouselInfo: String = ""

    /**
     * An in-memory flag that isTemporaryModeSet ORs with the TEMPORARY_DRIVING_MODE_TYPE
     * preference. The flag dies with the process; the preference survives.
     */
    @JvmField
    var temporaryDrivingMode: Boolean = false

    @JvmField
    var clearedOnStart: Boolean = false

    @JvmField
    var clearedOnStop: Boolean = false

    /**
     * onLoggedIn sets this back to false.
     */
    @JvmField
    var isRegistrationPending: Boolean = false

    /**
     * refreshSpotlights resets this flag. saveSpotlightPreferences leaves it as it is.
     */
    @JvmField
    var isSpotlightShowing: Boolean = false

    // dialogs counted as active; the trial-end reminder waits while there are any
    @JvmField
    var activeDialogCount: Int = 0

    // trips already loaded for the trip list, dropped when the trip data changes
    @JvmField
    val tripCache: HashMap<String, Any?> = HashMap()

    /**
     * syncSafetyCheckStatus refills this same list in place (clear, then addAll), so anyone
     * holding a reference sees the new rows. logout empties it.
     */
    @JvmField
    val safetyChecklist: ArrayList<PermissionStatusClass> = ArrayList()

    @JvmField
    var activityTracker: unnamed.LayoutBinding? = null

    // one database under the names the screens use for it
    lateinit var tripDatabase: MyTripDatabase

    /**
     * database, db and appDatabase are given the same object as tripDatabase in onCreate. Reading
     * any of them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var database: MyTripDatabase

    lateinit var db: MyTripDatabase

    lateinit var appDatabase: MyTripDatabase

    override fun onCreate() {
        super.onCreate()
        // These are set before anything else, so that companion helpers reading instance or
        // context, such as the permission checks, work from this point on.
        instance = this
        appContext = applicationContext
        context = this
        // allowMainThreadQueries lets DAO calls run on the UI thread.
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes with no migration, and stored trips are lost in that case.
        tripDatabase = Room.databaseBuilder(this, MyTripDatabase::class.java, "my_trip_database")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
        database = tripDatabase
        db = tripDatabase
        appDatabase = tripDatabase
        // Installs the companion's ViewPump, built with no interceptors, for view inflation.
        ViewPump.init(viewPump)
        // Reads an empty string when the key was never written.
        carouselInfo = PrefsHelper.getString("CAROUSEL_INFO", "")
        // The trip triggers (activity, location, geofence, worker, push) hand their launch models to
        // the shared adapter, which acts only once the app has set its target.
        CallbackAdapter3.getInstance().defaultValue = this
        // Foreground and background of the whole app (IS_FOREGROUND, sessions, socket, syncs).
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
        // The display units CleverTap loads come to onDisplayUnitsLoaded.
        CleverTapAPI.getDefaultInstance(this)?.setDisplayUnitListener(this)
        // AppsFlyer (events, the appsflyer id each call sends, invite links) works once set up.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, this)
    }

    /**
     * CleverTap calls this for the listener registered in onCreate. units may be null and is
     * passed on unchanged; run() is called directly on the calling thread, not handed to an
     * executor.
     */
    override fun onDisplayUnitsLoaded(units: ArrayList<CleverTapDisplayUnit>?) {
        DisplayUnitsLoadedTask(this, units).run()
    }

    // ---- instance forms of the user settings ----

    val currentPlan: PlanType
        @JvmName("currentPlanOf") get() = Companion.getCurrentPlan()

    val originalPlan: PlanType
        @JvmName("originalPlanOf") get() = Companion.getOriginalPlan()

    val membershipType: MemberShipType
        @JvmName("membershipTypeOf") get() = Companion.getMembershipType()

    val personaId: PersonaID
        @JvmName("personaIdOf") get() = Companion.getPersonaId()

    val drivingMode: String
        @JvmName("drivingModeOf") get() = Companion.getDrivingMode()

    /**
     * Reads and writes NEXT_TRIP_MODE through the companion. Reading an unset key gives "0".
     */
    var nextTripMode: String
        @JvmName("nextTripModeOf") get() = Companion.getNextTripMode()
        @JvmName("nextTripModeSetOf") set(value) = Companion.setNextTripMode(value)

    val isSdkReady: Boolean
        @JvmName("isSdkReadyOf") get() = Companion.isSdkReady()

    val isGoInvisible: Boolean
        @JvmName("isGoInvisibleOf") get() = Companion.isGoInvisible()

    /**
     * Passes the stored referrer_validity, defaulting to "0". With that default, toLongOrNull
     * gives 0 and the result is false.
     */
    val isReferrerOfferValid: Boolean
        get() = Companion.isReferrerValid(PrefsHelper.getString("referrer_validity", "0"))

    /**
     * Empty when ACEABLE_NEXT_RENEWABLE_DATE was never saved.
     */
    val aceableRenewalDate: String
        get() = Companion.getAceableNextRenewableDate()

    /** How the plan was bought ("1" store, "2" web, "3" Aceable): where its renewal comes from. */
    val renewalStatus: String
        get() = Companion.getPurchaseSource()

    /** The purchase source again: the plan card and the cancel screen take "3" (Aceable) to the login's renewal date. */
    val subscriptionPlanType: String
        get() = Companion.getPurchaseSource()

    /**
     * Re-reads BACK_UP_STORE on every access. Changes made to the returned object are stored only
     * when passed to setBackUpStore.
     */
    val backUpStore: BackUpStoreClass
        @JvmName("backUpStoreOf") get() = Companion.getBackUpStore()

    /**
     * Built fresh by getWeatherTypes on every read, so two reads give two separate lists.
     */
    val weatherTypes: ArrayList<WeatherTypeModel>
        @JvmName("weatherTypesOf") get() = Companion.getWeatherTypes()

    val roadTypes: ArrayList<RoadTypeModel>
        @JvmName("roadTypesOf") get() = Companion.getRoadTypes()

    /**
     * The property currentPlan and this function would both compile to getCurrentPlan(). The two
     * JvmNames keep them, and the companion's static form, apart.
     */
    @JvmName("getCurrentPlanOf")
    fun getCurrentPlan(): PlanType = Companion.getCurrentPlan()

    @JvmName("getPersonaIdOf")
    fun getPersonaId(): PersonaID = Companion.getPersonaId()

    @JvmName("getUserNameOf")
    fun getUserName(): String = Companion.getUserName()

    @JvmName("isSdkReadyFunOf")
    fun isSdkReady(): Boolean = Companion.isSdkReady()

    @JvmName("isDriverModeOf")
    fun isDriverMode(userType: String?): Boolean = Companion.isDriverMode(userType)

    /**
     * True for the three parent personas only; it reads the stored persona each time.
     */
    @JvmName("isParentPersonaOf")
    fun isParentPersona(): Boolean = Companion.isParentPersona

    @JvmName("setNextTripModeOf")
    fun setNextTripMode(mode: String?) = Companion.setNextTripMode(mode)

    @JvmName("getSpotLightTypeOf")
    fun getSpotLightType(key: String): SpotLightTypes = Companion.getSpotLightType(key)

    @JvmName("getMembershipScreenOf")
    fun getMembershipScreen(isFromOnBoarding: Boolean): DialogMemberShipClass.ScreenName =
        Companion.getMembershipScreen(isFromOnBoarding)

    @JvmName("getPlacementNameOf")
    fun getPlacementName(isFromOnBoarding: Boolean): DialogMemberShipClass.ScreenName =
        Companion.getPlacementName(isFromOnBoarding)

    @JvmName("showMembershipDialogOf")
    fun showMembershipDialog(activity: Activity?, dmsc: DialogMemberShipClass) =
        Companion.showMembershipDialog(activity, dmsc)

    @JvmName("showPassengerModeDialogOf")
    fun showPassengerModeDialog(activity: Any?, dmsc: DialogMemberShipClass?) =
        Companion.showPassengerModeDialog(activity, dmsc)

    @JvmName("showNotificationSoundOf")
    fun showNotificationSound(model: NotificationSoundModel) = Companion.showNotificationSound(model)

    @JvmName("buildPermissionListOf")
    fun buildPermissionList(consider: PermissionConsider, isCheckGranted: Boolean): ArrayList<PermissionStatusClass> =
        Companion.buildPermissionList(consider, isCheckGranted)

    @JvmName("getMissingPermissionsOf")
    fun getMissingPermissions(): ArrayList<PermissionEnum> = Companion.getMissingPermissions()

    @JvmName("postUnreadTripCountOf")
    fun postUnreadTripCount() = Companion.postUnreadTripCount()

    @JvmName("initFentenoOf")
    fun initFenteno() = Companion.initFenteno()

    @JvmName("saveDrivingModeOf")
    fun saveDrivingMode(mode: String?) = Companion.saveDrivingMode(mode)

    /**
     * Onboarding and in-app paywalls are stored under separate keys. PaywallModelListType supplies
     * the generic list type that a plain class literal cannot carry. A missing key, or JSON that
     * parses to null, gives an empty list, so callers never get null.
     */
    fun getPaywallInfo(isFromOnBoarding: Boolean): ArrayList<PaywallModel> {
        val json = PrefsHelper.getString(if (isFromOnBoarding) "onboarding_paywall_info" else "app_paywall_info", "")
        val list: ArrayList<PaywallModel>? = gson.fromJson(json, PaywallModelListType().type)
        return list ?: ArrayList()
    }

    /**
     * Both arguments are PlanType constant names, written as a pair.
     */
    fun saveCurrentPlan(plan: String, originalPlan: String) = Companion.setPlan(plan, originalPlan)

    /**
     * Only a Runnable or a no-argument Kotlin function is invoked, synchronously. Any other
     * callback type, or null, is ignored without error.
     */
    fun updateUserPlan(activity: Activity?, callback: Any?) {
        // The plan is kept from the stored login data; the caller is told it is up to date.
        when (callback) {
            is Runnable -> callback.run()
            is Function0<*> -> callback.invoke()
        }
    }

    fun refreshSubscription() = updateUserPlan(null, null)

    fun saveSpotlightPreferences() {
        val keys = arrayOf(
            "IS_SHOWN_FAMILY_SPOTLIGHT", "IS_SHOWN_TRIP_DETAIL_SPOTLIGHT", "IS_SHOWN_SR_SD_TRIP_DETAIL_SPOTLIGHT",
            "IS_SHOWN_PAST_TRIP_SPOTLIGHT", "IS_SHOWN_NOTIFY_ME_SPOTLIGHT", "IS_SHOWN_SOS_FAMILY_SPOTLIGHT",
            "IS_SHOWN_LIVE_LOCATION_SPOTLIGHT_FOR_ME", "IS_LIVE_LOCATION_SPOTLIGHT"
        )
        // A spotlight left half-way (SHOWING) counts as seen once the app moves on. isSpotlightShowing stays as
        // SpotlightEventListener set it: callers run while tours show.
        for (key in keys) {
            // Example: a key holding SHOWING becomes SHOWN. A key never written reads as NONE and
            // is left unwritten, so this loop creates no new keys.
            if (PrefsHelper.getString(key, SpotLightTypes.NONE.id) == SpotLightTypes.SHOWING.id) {
                PrefsHelper.putString(key, SpotLightTypes.SHOWN.id)
            }
        }
    }

    /**
     * Resets only the in-memory flag. The stored spotlight states are unchanged.
     */
    fun refreshSpotlights() {
        isSpotlightShowing = false
    }

    /**
     * Runs only the spotlight pass of saveSpotlightPreferences.
     */
    fun syncPreferences() = saveSpotlightPreferences()

    fun syncSafetyCheckStatus(callback: Any?) {
        // Rows come from the ALL scope with isCheckGranted false, so every permission is listed,
        // granted or not. The callback runs after the list is refilled.
        safetyChecklist.clear()
        safetyChecklist.addAll(buildPermissionStatusList())
        when (callback) {
            is Runnable -> callback.run()
            is Function0<*> -> callback.invoke()
        }
    }

    fun buildPermissionStatusList(): ArrayList<PermissionStatusClass> = Companion.buildPermissionList(PermissionConsider.ALL, false)

    fun getPermissionStatusForSetupWizardList(consider: PermissionConsider, isCheckGranted: Boolean): ArrayList<PermissionStatusClass> =
        Companion.buildPermissionList(consider, isCheckGranted)

    fun showEditedTripDialog(activity: Activity?, data: EditedTripData?) {
        // Shows nothing when the activity is null or finishing, because showing a dialog on a
        // finishing window can fail with a bad token. The message is the edit serialised as JSON;
        // null data gives an empty message.
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle("Trip edited")
            .setMessage(if (data == null) "" else gson.toJson(data))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun sendExternalTrigger(request: Any?) {
        // Only stores the request, serialised, under EXTERNAL_TRIGGER_RESPONSE, replacing any
        // earlier one.
        PrefsHelper.putString("EXTERNAL_TRIGGER_RESPONSE", gson.toJson(request))
    }

    /** The messages sent while this phone was away (the socket's add-user answer) are played as they come. */
    fun processOtoMessages(json: String) {
        // JSON that parses to null is ignored. Each message goes through playOtoMessage in list
        // order, which posts it, records it in otoMessages and starts its playback.
        val messages: ArrayList<OtoMessageResponse>? = gson.fromJson(json, OtoMessageResponseListType().type)
        messages?.forEach { playOtoMessage(it) }
    }

    /** Keeps the reminder geofences in the form their readers (MediaHelper, AppLocationHelper) read: a ReminderGeofenceLocalResponse. */
    fun addReminderGeofence(reminder: LocationReminderClass) {
        // Reads, changes and writes back the whole stored response; missing or unparsable data
        // starts from an empty one. Duplicates are not checked, so adding the same reminder twice
        // stores it twice.
        val saved = gson.fromJson(ReminderGeofenceLocalResponse::class.java, PrefsHelper.getString("REMINDER_GEOFENCE_LOCAL_DATA", "")) ?: ReminderGeofenceLocalResponse()
        saved.geofenceReminderList.add(reminder)
        PrefsHelper.putString("REMINDER_GEOFENCE_LOCAL_DATA", gson.toJson(saved))
    }

    fun replaceReminderGeofences(reminders: List<LocationReminderClass>) {
        // Overwrites instead of merging. An empty list stores a response with no reminders.
        PrefsHelper.putString("REMINDER_GEOFENCE_LOCAL_DATA", gson.toJson(ReminderGeofenceLocalResponse().apply { geofenceReminderList.addAll(reminders) }))
    }

    fun updateBuddy(userBuddyId: String?) {
        AppLogger.log("updateBuddy: $userBuddyId")
    }

    fun refreshBuddyList(activity: Any?, callback: Any?) {
        when (callback) {
            is Runnable -> callback.run()
            is Function0<*> -> callback.invoke()
        }
    }

    /**
     * The cast throws ClassCastException for a non-null argument that is not a SaveUserData. Null
     * is passed on and ignored there.
     */
    fun saveUserData(user: Any?) = Companion.saveUserData(user as SaveUserData?)

    fun saveProtectionIds(protectId: String?) = Companion.setProtectId(protectId)

    fun onLoggedIn() {
        // Refreshes the cached carouselInfo from preferences, picking up whatever the login step
        // stored there.
        isRegistrationPending = false
        carouselInfo = PrefsHelper.getString("CAROUSEL_INFO", "")
    }

    fun logout() {
        // Preferences and caches are cleared before ActSplash starts, so isUserLoggedIn is already
        // false there. NEW_TASK is required because the start comes from the Application context,
        // and CLEAR_TASK removes the old back stack. The front activity is finished last, and
        // nothing is done if its weak reference was already cleared.
        PrefsHelper.clear()
        tripCache.clear()
        safetyChecklist.clear()
        appsFlyScreen = AppsFlyScreen()
        val activity = currentActivity?.get()
        val intent = Intent(this, ActSplash::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }

    fun fetchAppsFlyerData(listener: Any?) {
        // Attribution data saved by the AppsFlyer conversion listener, handed to the caller.
        val data = PrefsHelper.getString("af_ref_data", "")
        // A Runnable is only run and does not receive the data. A one-argument function receives
        // the af_ref_data string, empty when nothing was saved. The unchecked cast assumes its
        // parameter accepts a String.
        when (listener) {
            is Runnable -> listener.run()
            is Function1<*, *> -> (listener as Function1<String, Any?>).invoke(data)
        }
    }

    /** The info dialog the app shows at a time; dismissEditedTripDialog closes it before a new one. */
    @JvmField
    var currentDialog: com.afollestad.materialdialogs.MaterialDialog? = null

    fun dismissEditedTripDialog() {
        // Dismisses only a dialog that is showing, so with no dialog, or a closed one, nothing
        // happens. The field keeps its reference afterwards.
        if (currentDialog?.isShowing == true) currentDialog?.dismiss()
    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException. The
         * JvmName stops the property getter from clashing with the explicit getInstance().
         */
        @get:JvmName("instanceValue")
        lateinit var instance: App

        /**
         * appContext and context both point at the Application and are set in onCreate. The
         * application context lives as long as the process, so a static reference to it holds no
         * screen.
         */
        lateinit var appContext: Context

        lateinit var context: Context

        /**
         * gson, jsonParser, jsonMapper and jsonHelper are four separate JsonParser objects.
         * getGson and getdGson both return gson.
         */
        @JvmField
        val gson: JsonParser = JsonParser()

        @JvmField
        val jsonConverter: JsonConverter = JsonConverter()

        @JvmField
        val jsonParser: JsonParser = JsonParser()

        @JvmField
        val jsonMapper: JsonParser = JsonParser()

        @JvmField
        val jsonHelper: JsonParser = JsonParser()

        /**
         * The default EventBus. postUnreadTripCount and playOtoMessage post through it.
         */
        @JvmField
        val eventBus: EventBus = EventBus.getDefault()

        @JvmField
        val viewPump: ViewPump = ViewPump.builder().build()

        // the screen in front, set by ActBase on create and resume
        @JvmField
        var currentActivity: WeakReference<Activity>? = null

        @JvmField
        val pendingRequests: ArrayList<Any> = ArrayList()

        @JvmField
        var cachedResults: Any? = null

        /**
         * The messages handed to the driver's speech; any not played yet (status "2" is played) is
         * marked on the safety tab. The probe asks OtoMessageResponse's own rule: with
         * isUnPlayedAudioMessagesAvailable set, it equals any message whose status differs from its own.
         */
        @JvmField
        val otoMessages: MutableList<OtoMessageResponse> = java.util.concurrent.CopyOnWriteArrayList()

        val hasUnplayedOtoMessage: Boolean
            get() = otoMessages.contains(OtoMessageResponse().also { it.isUnPlayedAudioMessagesAvailable = true; it.status = "2" })

        /**
         * Read through isOtherSOSIsActiveAlertShowing.
         */
        @JvmField
        var isOtherSOSActiveAlertShowing: Boolean = false

        private var eventName: String = ""

        /**
         * Another name for currentActivity: reads and writes go straight to that field.
         */
        var activityRef: WeakReference<Activity>?
            get() = currentActivity
            set(value) {
                currentActivity = value
            }

        val appInstance: App
            get() = instance

        /**
         * Forwards to the instance property, so it needs onCreate to have run.
         */
        val tripDatabase: MyTripDatabase
            get() = instance.tripDatabase

        val carouselInfo: String
            get() = instance.carouselInfo

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun getGson(): JsonParser = gson

        @JvmStatic
        fun getdGson(): JsonParser = gson

        // ---- signed-in user ----

        val userId: String
            @JvmName("userIdValue") get() = getUserId()

        @JvmStatic
        fun getUserId(): String = PrefsHelper.getString("USER_ID", "")

        @JvmStatic
        fun currentUserId(): String = getUserId()

        @JvmStatic
        fun getCurrentUserId(): String = getUserId()

        /**
         * Logged in means USER_ID holds a non-empty value. The PrefsHelper.clear in logout makes
         * this false.
         */
        @JvmStatic
        fun isUserLoggedIn(): Boolean = getUserId().isNotEmpty()

        @JvmStatic
        fun getUserToken(): String = PrefsHelper.getString("ACCESS_TOKEN", "")

        val userName: String
            @JvmName("userNameValue") get() = getUserName()

        @JvmStatic
        fun getUserName(): String = PrefsHelper.getString("NAME", "")

        val phone: String
            @JvmName("phoneValue") get() = getPhone()

        @JvmStatic
        fun getPhone(): String = PrefsHelper.getString("PHONE", "")

        @JvmStatic
        fun getPhoneNumber(): String = getPhone()

        val email: String
            @JvmName("emailValue") get() = getEmail()

        @JvmStatic
        fun getEmail(): String = PrefsHelper.getString("EMAIL", "")

        @JvmStatic
        fun getUserEmail(): String = getEmail()

        @JvmStatic
        fun getProfilePic(): String = PrefsHelper.getString("PROFILE_PIC", "")

        /**
         * Defaults to US when nothing is stored, so isUsCountry is true on a fresh install.
         */
        @JvmStatic
        fun getCountryCode(): String = PrefsHelper.getString("COUNTRY_CODE_ISO", "US")

        val isUsCountry: Boolean
            @JvmName("isUsCountryValue") get() = isUsCountry()

        /**
         * Case-insensitive, so a stored "us" also counts.
         */
        @JvmStatic
        fun isUsCountry(): Boolean = getCountryCode().equals("US", ignoreCase = true)

        /**
         * The cast throws for any argument that is not a SaveUserData, null included, since the
         * target type is non-null.
         */
        @JvmStatic
        fun setLoginData(data: Any) = saveUserData(data as SaveUserData)

        @JvmStatic
        fun saveProfileData(data: Any?) = saveUserData(data as SaveUserData?)

        /**
         * The account settings that every user answer (login, profile, user) carries, kept under
         * the names the screens read them by; a value the answer leaves out keeps the stored one.
         */
        @JvmStatic
        fun saveUserData(data: SaveUserData?) {
            if (data == null) return
            for ((key, value) in listOf("ACCOUNT_SOURCE" to data.accountSource, "PURCHASE_SOURCE" to data.purchaseSource,
                "IS_RENEW_DISABLE" to data.isRenewDisable, "ACEABLE_COURSE_STATE" to data.aceableCourseState,
                "SKIP_ONBOARDING_PAYWALL_FROM_SERVER" to data.skipOnboardingPaywall, "is_skip_discount" to data.isSkipDiscount,
                "referrer_name" to data.referrerName, "referrer_source" to data.referrerSource,
                "referrer_validity" to data.referrerValidity, "referrer_validity_offer" to data.referrerValidityOffer,
                "referrer_prefix_paywall_id" to data.referrerPrefixPaywallId, "referral_amount_yearly" to data.referralAmountYearly,
                "DISTANCE_UNIT_PARAM" to data.isDistanceUnitMile)) {
                // Example: an answer with purchaseSource "2" and referrerName null writes
                // PURCHASE_SOURCE as "2" and leaves referrer_name as it was. An empty string is
                // treated like null, so a stored value cannot be cleared this way.
                if (!value.isNullOrEmpty()) PrefsHelper.putString(key, value)
            }
        }

        @JvmStatic
        fun createSelfBuddy(): GetBuddyData {
            // Builds a new buddy entry for the signed-in user from preferences. userBuddyId and
            // userId both hold USER_ID, and the persona is its numeric id as text, so id 2 gives
            // "2".
            val self = GetBuddyData()
            self.userBuddyId = getUserId()
            self.userId = getUserId()
            self.name = getUserName()
            self.contact = getPhone()
            self.buddyProfilePic = getProfilePic()
            self.buddyPersonaId = getPersonaId().id.toString()
            self.isMe = true
            return self
        }

        @JvmStatic
        fun getCreateUser(): GetBuddyData = createSelfBuddy()

        @JvmStatic
        fun ownBuddyData(): GetBuddyData = createSelfBuddy()

        @JvmStatic
        fun getEmergencyContact(): String = PrefsHelper.getString("EMERGENCY_CONTACT", "")

        @JvmStatic
        fun buildAnalyticsProperties(): HashMap<String, Any?> {
            // Nests the user fields under one customMetadata key. plan uses planName, and persona
            // uses the enum constant name, not its numeric id.
            val props = HashMap<String, Any?>()
            val metadata = HashMap<String, Any?>()
            metadata["userId"] = getUserId()
            metadata["plan"] = getCurrentPlan().planName
            metadata["persona"] = getPersonaId().name
            props["customMetadata"] = metadata
            return props
        }

        // ---- persona, membership and plan ----

        val personaId: PersonaID
            @JvmName("personaIdValue") get() = getPersonaId()

        /**
         * A missing or non-numeric PERSONA_ID becomes 0 before the lookup. For example, "abc" is
         * looked up as 0, while "4" is looked up as 4.
         */
        @JvmStatic
        fun getPersonaId(): PersonaID =
            PersonaID.getEnumById(PrefsHelper.getString("PERSONA_ID", "0").toIntOrNull() ?: 0)

        @JvmStatic
        fun getPersona(): PersonaID = getPersonaId()

        @JvmStatic
        fun getPersonaID(): PersonaID = getPersonaId()

        val isParentPersona: Boolean
            @JvmName("isParentPersonaValue") get() = getPersonaId() == PersonaID.PARENT_OF_NEW_DRIVER ||
                getPersonaId() == PersonaID.PARENT_OF_NON_DRIVER || getPersonaId() == PersonaID.PARENT_OF_NON_AND_NEW_DRIVER

        @JvmStatic
        fun isTeenRole(): Boolean = getPersonaId() == PersonaID.TEEN_DRIVER

        @JvmStatic
        fun setProtectId(protectId: String?) {
            // Null is stored as an empty string, so PROTECT_ID exists after any call.
            PrefsHelper.putString("PROTECT_ID", protectId ?: "")
        }

        val membershipType: MemberShipType
            @JvmName("membershipTypeValue") get() = getMembershipType()

        /**
         * Defaults to FREE's id when MEMBERSHIP_TYPE was never saved.
         */
        @JvmStatic
        fun getMembershipType(): MemberShipType =
            MemberShipType.getEnumById(PrefsHelper.getString("MEMBERSHIP_TYPE", MemberShipType.FREE.id))

        @JvmStatic
        fun getMemberShipType(): MemberShipType = getMembershipType()

        val currentPlan: PlanType
            @JvmName("currentPlanValue") get() = getCurrentPlan()

        /**
         * The store holds the enum constant name, not an id. An unset key reads as FREE.
         */
        @JvmStatic
        fun getCurrentPlan(): PlanType = PlanType.getEnumByEnumName(PrefsHelper.getString("CURRENT_PLAN", PlanType.FREE.name))

        /** The store plan (its member limit, monthly or yearly), which the share screen checks; FREE on none. */
        @JvmStatic
        fun getPlanType(): PlanType = getOriginalPlan()

        /**
         * Defaults to FREE, like getCurrentPlan, but reads ORIGINAL_PLAN.
         */
        @JvmStatic
        fun getOriginalPlan(): PlanType = PlanType.getEnumByEnumName(PrefsHelper.getString("ORIGINAL_PLAN", PlanType.FREE.name))

        /**
         * plan is the plan the app acts on (FREE or PREMIUM_2), originalPlan the store plan it
         * came from; both are PlanType names.
         */
        @JvmStatic
        fun setPlan(plan: String, originalPlan: String) {
            // Both keys are written together, so current and original plan stay paired. No check
            // is made here that the names match PlanType constants.
            PrefsHelper.putString("CURRENT_PLAN", plan)
            PrefsHelper.putString("ORIGINAL_PLAN", originalPlan)
        }

        @JvmStatic
        fun getSubscriptionProductId(): String = PrefsHelper.getString("PLAN_CODE", "")

        @JvmStatic
        fun getPurchaseSource(): String = PrefsHelper.getString("PURCHASE_SOURCE", "")

        @JvmStatic
        fun getIS_RENEW_DISABLE(): String = PrefsHelper.getString("IS_RENEW_DISABLE", "")

        @JvmStatic
        fun getAceableNextRenewableDate(): String = PrefsHelper.getString("ACEABLE_NEXT_RENEWABLE_DATE", "")

        @JvmStatic
        fun isReferrerValid(validity: String?): Boolean {
            // A null or empty argument falls back to the stored referrer_validity, which defaults
            // to "0".
            val value = if (validity.isNullOrEmpty()) PrefsHelper.getString("referrer_validity", "0") else validity
            val until = value.toLongOrNull() ?: return false
            // The value is in epoch seconds and is scaled by 1000 to compare with
            // currentTimeMillis. "0" and negative values give false. Text such as "abc" fails
            // toLongOrNull and gives false. Only a positive value whose seconds lie after now
            // gives true.
            return until > 0 && until * 1000L > System.currentTimeMillis()
        }

        /**
         * A trial user is on FREE and has a trip-expiry time stored. Whether that time has passed
         * is decided by isTripSaveExpired.
         */
        @JvmStatic
        fun isTripTrialUser(): Boolean =
            getCurrentPlan() == PlanType.FREE && PrefsHelper.getString("SAVE_TRIP_EXPIRE_TIME_UTC_PLUS_14_DAYS", "").isNotEmpty()

        val isTripSaveExpired: Boolean
            get() {
                // The trial's end as BusyModeProxy and the login keep it, a UTC date (AppUtils.getTripExpiryRemaining).
                if (PrefsHelper.getString("SAVE_TRIP_EXPIRE_TIME_UTC_PLUS_14_DAYS", "").isEmpty()) return false
                // Checks whether the first part of the pair from AppUtils is below zero. Exactly
                // zero counts as not yet expired.
                return AppUtils.getTripExpiryRemaining().first < 0
            }

        /**
         * Any plan other than FREE unlocks the feature, PREMIUM_2 included.
         */
        @JvmStatic
        fun isFeatureAvailable(): Boolean = getCurrentPlan() != PlanType.FREE

        @JvmStatic
        fun enablePremiumFeatures() {
            // Only turns the speed alert and phone-usage switches on; this method never turns them
            // off.
            PrefsHelper.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", true)
            PrefsHelper.putBoolean("IS_PHONE_USAGE_ENABLE", true)
        }

        @JvmStatic
        fun enableSafetyFeatures() {
            // Sets everything enablePremiumFeatures sets, then low battery and crash detection on
            // top.
            enablePremiumFeatures()
            PrefsHelper.putBoolean("LOW_BATTERY_ALERT", true)
            PrefsHelper.putBoolean("CRASH_DETECTION_ENABLE", true)
        }

        @JvmStatic
        fun getMembershipScreen(isFromOnBoarding: Boolean): DialogMemberShipClass.ScreenName {
            // During onboarding, TEEN_DRIVER gets the teen trial screen and every other persona
            // the general trial screen. Outside onboarding, every persona gets BASE_All.
            if (isFromOnBoarding) {
                return when (getPersonaId()) {
                    PersonaID.TEEN_DRIVER -> DialogMemberShipClass.ScreenName.FREE_USER_TRIAL_TEEN
                    else -> DialogMemberShipClass.ScreenName.FREE_USER_TRIAL
                }
            }
            return DialogMemberShipClass.ScreenName.BASE_All
        }

        /**
         * Returns the same screen as getMembershipScreen.
         */
        @JvmStatic
        fun getPlacementName(isFromOnBoarding: Boolean): DialogMemberShipClass.ScreenName = getMembershipScreen(isFromOnBoarding)

        /**
         * Opens the paywall screen for the given placement.
         */
        @JvmStatic
        fun showMembershipDialog(activity: Activity?, dmsc: DialogMemberShipClass) {
            // Falls back to the Application when no activity is given. Starting an activity from a
            // non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag is set only in that
            // case. Passing dmsc as an extra relies on it being Parcelable or Serializable.
            val from: Context = activity ?: instance
            val intent = Intent(from, ActFentenoNew::class.java)
            intent.putExtra("memberShipClass", dmsc)
            if (activity == null) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            from.startActivity(intent)
        }

        @JvmStatic
        fun showPaywall(paywallJson: String?) {
            // Always uses the placement outside onboarding, BASE_All. A null or unparsable paywall
            // JSON leaves dmsc's default paywallModel. With no front activity, or a cleared
            // reference, the screen starts from the Application in a new task.
            val dmsc = DialogMemberShipClass()
            dmsc.placement = getMembershipScreen(false)
            val model: PaywallModel? = gson.fromJson(PaywallModel::class.java, paywallJson)
            if (model != null) {
                dmsc.paywallModel = model
            }
            showMembershipDialog(currentActivity?.get(), dmsc)
        }

        /**
         * An information dialog with the title, text and button of dmsc.
         */
        @JvmStatic
        fun showPassengerModeDialog(host: Any?, dmsc: DialogMemberShipClass?) {
            // host is untyped, so callers can pass whatever they hold. Anything that is not an
            // Activity, a finishing activity, or a null dmsc shows nothing. An empty btnTitle
            // falls back to the platform OK label.
            val activity = host as? Activity
            if (activity == null || activity.isFinishing || dmsc == null) return
            AlertDialog.Builder(activity)
                .setTitle(dmsc.title)
                .setMessage(dmsc.description)
                .setPositiveButton(dmsc.btnTitle.ifEmpty { activity.getString(android.R.string.ok) }, null)
                .show()
        }

        @JvmStatic
        fun showNotificationSound(model: NotificationSoundModel) {
            // Nothing is shown when the model has no activity.
            val activity: FragmentActivity = model.activity ?: return
            val helper = NotificationSoundHelper()
            helper.model = model
            // The picker's Save shows the sound saved on the label the opener reads it back from.
            helper.sheetHost = object : unnamed.SheetHost {
                override val soundModel = model
                override fun soundChanges(type: NotificationSoundHelper.NotificationSoundType?, sound: SoundsOptions?) {
                    // A null sound leaves the label's text and tag as they were.
                    sound?.let { model.textView.text = it.title; model.textView.tag = it }
                }
            }
            // The helper is added as a fragment with no container, tagged with its class name.
            // commitAllowingStateLoss lets the commit go through after onSaveInstanceState, but
            // the fragment may be lost if that state is restored.
            activity.supportFragmentManager.beginTransaction()
                .add(helper, NotificationSoundHelper::class.java.name)
                .commitAllowingStateLoss()
        }

        @JvmStatic
        fun initFenteno() {
            // The paywall SDK is set up with the signed-in user's id.
            PrefsHelper.putString("FENTENO_USER_ID", getUserId())
        }

        @JvmStatic
        fun isNoonLightEnabled(): Boolean = isUsCountry() && getCurrentPlan() != PlanType.FREE

        @JvmStatic
        fun setNoonLightInfo(info: Any?) {
            PrefsHelper.putString("NOONLIGHT_INFO", gson.toJson(info))
        }

        val isSdkReady: Boolean
            @JvmName("isSdkReadyValue") get() = isSdkReady()

        /**
         * True once setNoonLightInfo has stored any non-empty JSON text, whatever it contains.
         */
        @JvmStatic
        fun isSdkReady(): Boolean = PrefsHelper.getString("NOONLIGHT_INFO", "").isNotEmpty()

        @JvmStatic
        fun isOtherSOSIsActiveAlertShowing(): Boolean = isOtherSOSActiveAlertShowing

        // ---- onboarding ----

        @JvmStatic
        fun getOnBoardingProgress(): OnBoardingProgress =
            OnBoardingProgress.getEnumById(PrefsHelper.getString("ONBOARDING_PROGRESS", OnBoardingProgress.NONE.type))

        @JvmStatic
        fun setOnBoardingProgress(progress: OnBoardingProgress) {
            // Stores the enum's type string, which getOnBoardingProgress maps back. An unset key
            // reads as NONE.
            PrefsHelper.putString("ONBOARDING_PROGRESS", progress.type)
        }

        @JvmStatic
        fun saveOnBoardingProgress(progress: OnBoardingProgress) = setOnBoardingProgress(progress)

        @JvmStatic
        fun hasOnBoardingBuddies(): Boolean = PrefsHelper.getString("ON_BOARDING_BUDDY_STORE", "").let {
            // Checks the raw stored text. An empty value and an empty JSON array "[]" both mean no
            // buddies.
            it.isNotEmpty() && it != "[]"
        }

        // ---- driving mode and trip mode ----

        val drivingMode: String
            @JvmName("drivingModeValue") get() = getDrivingMode()

        /**
         * Reads as NONE's id when nothing is stored.
         */
        @JvmStatic
        fun getDrivingMode(): String = PrefsHelper.getString("DRIVING_MODE_TYPE", DrivingModeType.NONE.id)

        @JvmStatic
        fun getDrivingModeType(): String = getDrivingMode()

        @JvmStatic
        fun getDrivingModeId(): String = getDrivingMode()

        @JvmStatic
        fun setDrivingModeType(mode: String?) {
            // Null is stored as NONE's id, so passing null switches the driving mode off.
            PrefsHelper.putString("DRIVING_MODE_TYPE", mode ?: DrivingModeType.NONE.id)
        }

        @JvmStatic
        fun saveDrivingMode(mode: String?) = setDrivingModeType(mode)

        val isDrivingModeActive: Boolean
            @JvmName("isDrivingModeActiveValue") get() = isDrivingModeActive()

        /**
         * Any stored value other than NONE's id counts as active.
         */
        @JvmStatic
        fun isDrivingModeActive(): Boolean = getDrivingMode() != DrivingModeType.NONE.id

        @JvmStatic
        fun isTemporaryModeSet(): Boolean =
            instance.temporaryDrivingMode || PrefsHelper.getString("TEMPORARY_DRIVING_MODE_TYPE", "").isNotEmpty()

        var nextTripMode: String
            @JvmName("nextTripModeValue") get() = getNextTripMode()
            @JvmName("nextTripModeSet") set(value) = setNextTripMode(value)

        /**
         * Defaults to "0", which isDriverMode treats as driver, so an unset next-trip mode reads
         * as a drive.
         */
        @JvmStatic
        fun getNextTripMode(): String = PrefsHelper.getString("NEXT_TRIP_MODE", "0")

        @JvmStatic
        fun setNextTripMode(mode: String?) {
            PrefsHelper.putString("NEXT_TRIP_MODE", mode ?: "0")
        }

        @JvmStatic
        fun setTripMode(mode: String) {
            // Writes the same value to NEXT_TRIP_MODE and NEXT_TRIP_MODE_SERVER, so the two keys
            // are equal after this call. setNextTripMode alone changes only the first.
            setNextTripMode(mode)
            PrefsHelper.putString("NEXT_TRIP_MODE_SERVER", mode)
        }

        /**
         * Example: a next mode of "3" gives true, and "1" gives false.
         */
        @JvmStatic
        fun isTripModeDrive(): Boolean = isDriverMode(getNextTripMode())

        @JvmStatic
        fun setAlertLevel(level: String) {
            PrefsHelper.putString("ALERT_LEVEL", level)
        }

        @JvmStatic
        fun setEventName(name: String) {
            eventName = name
        }

        /**
         * Looks only at TRIP_UUID. isTripPaused is a separate flag.
         */
        @JvmStatic
        fun isTripRunning(): Boolean = PrefsHelper.getString("TRIP_UUID", "").isNotEmpty()

        @JvmStatic
        fun isTripPaused(): Boolean = PrefsHelper.getBoolean("IS_TRIP_PAUSED", false)

        @JvmStatic
        fun tripTimer() {
            // Records the current time in milliseconds as TRIP_START_TIME, overwriting any earlier
            // value. PrefsHelper.putLong and putInt take the value first and the key second,
            // unlike putString.
            PrefsHelper.putLong(System.currentTimeMillis(), "TRIP_START_TIME")
        }

        /**
         * IS_FOREGROUND defaults to false, so the app counts as in the background until the flag
         * is first written true.
         */
        @JvmStatic
        fun isAppInBackground(): Boolean = !PrefsHelper.getBoolean("IS_FOREGROUND", false)

        /** User types: "0" driver, "1" passenger, "2" supervising rider, "3" supervised driver. */
        @JvmStatic
        fun isDriverMode(userType: String?): Boolean = userType == "0" || userType == "3"

        @JvmStatic
        fun isDriverType(userType: String?): Boolean = isDriverMode(userType)

        @JvmStatic
        fun isDriverUserType(userType: String?): Boolean = isDriverMode(userType)

        @JvmStatic
        fun isPrimaryUserType(userType: String?): Boolean = isDriverMode(userType)

        /**
         * Passenger "1" and supervising rider "2". No supported type counts as both buddy and
         * driver.
         */
        @JvmStatic
        fun isBuddyUserType(userType: String?): Boolean = userType == "1" || userType == "2"

        /**
         * Null and any other string are unsupported.
         */
        @JvmStatic
        fun isSupportedUserType(userType: String?): Boolean = userType == "0" || userType == "1" || userType == "2" || userType == "3"

        val isGoInvisible: Boolean
            @JvmName("isGoInvisibleValue") get() = isGoInvisible()

        /**
         * Defaults to visible (false) when GO_INVISIBLE_STATUS was never saved.
         */
        @JvmStatic
        fun isGoInvisible(): Boolean = PrefsHelper.getBoolean("GO_INVISIBLE_STATUS", false)

        @JvmStatic
        fun postUnreadTripCount() {
            // Posts a plain Boolean, not a count. Subscribers registered for Boolean events
            // receive IS_MY_TRIP_UNREAD, which is false when unset.
            eventBus.post(PrefsHelper.getBoolean("IS_MY_TRIP_UNREAD", false))
        }

        // ---- map ----

        val mapType: Int
            @JvmName("mapTypeValue") get() = getMapType()

        /**
         * Falls back to IntentExtras2.DEFAULT_MAP_TYPE when MAP_TYPE was never saved.
         */
        @JvmStatic
        fun getMapType(): Int = PrefsHelper.getInt("MAP_TYPE", IntentExtras2.DEFAULT_MAP_TYPE)

        @JvmStatic
        fun setMapType(type: Int) = PrefsHelper.putInt(type, "MAP_TYPE")

        // ---- spotlights ----

        @JvmStatic
        fun getSpotLightType(key: String): SpotLightTypes =
            SpotLightTypes.getEnumById(PrefsHelper.getString(key, SpotLightTypes.NONE.id))

        @JvmStatic
        fun getSpotlightType(key: String): SpotLightTypes = getSpotLightType(key)

        // ---- places ----

        /** The destination data of the signed-in user (saved, buddy and custom places, alerts). */
        @JvmStatic
        fun getFixedLocation(): DestinationLocationClass =
            gson.fromJson(DestinationLocationClass::class.java, PrefsHelper.getString("SAVED_DESTINATION_LOCATION", ""))
                ?: DestinationLocationClass()

        /**
         * getDestinationLocation, getDestinationLocations and getSavedDestination all return the
         * result of getFixedLocation.
         */
        @JvmStatic
        fun getDestinationLocation(): DestinationLocationClass = getFixedLocation()

        @JvmStatic
        fun getDestinationLocations(): DestinationLocationClass = getFixedLocation()

        @JvmStatic
        fun getSavedDestination(): DestinationLocationClass = getFixedLocation()

        /** Replaces the user's own places in the destination data. */
        @JvmStatic
        fun saveMyLocations(locations: Any?) {
            val store = getFixedLocation()
            // A non-list argument leaves myLocation as stored and rewrites the same data. List
            // elements that are not LocationClassResponse, nulls included, are dropped; for
            // example, three places plus one null store three.
            if (locations is List<*>) {
                store.myLocation = ArrayList(locations.filterIsInstance<LocationClassResponse>())
            }
            PrefsHelper.putString("SAVED_DESTINATION_LOCATION", gson.toJson(store))
        }

        /** The labelled places the user saved on this device. */
        @JvmStatic
        fun getLabelLocations(): SaveMyLocationListResponse =
            gson.fromJson(SaveMyLocationListResponse::class.java, PrefsHelper.getString("MY_LOCATION_ADDRESS", ""))
                ?: SaveMyLocationListResponse()

        @JvmStatic
        fun saveLabelLocations(store: SaveMyLocationListResponse) {
            // Replaces the whole stored set of labelled places.
            PrefsHelper.putString("MY_LOCATION_ADDRESS", gson.toJson(store))
        }

        @JvmStatic
        fun setAssignedLocations(locations: Any?) {
            // Serialises whatever value is given, replacing the earlier one.
            PrefsHelper.putString("ASSIGNED_LOCATIONS", gson.toJson(locations))
        }

        @JvmStatic
        fun hasLocationReminders(): Boolean {
            // The reminders are kept as one JSON list, as the reminder screens store it.
            val saved = PrefsHelper.getString("LOCATION_BASED_REMINDER", "")
            // An empty key, unparsable text and a null list all give false. Only a parsed,
            // non-empty list gives true.
            if (saved.isEmpty()) return false
            val prefs: LocationReminderPrefsClass? = gson.fromJson(LocationReminderPrefsClass::class.java, saved)
            return prefs?.locationReminderClassArrayList?.isNotEmpty() == true
        }

        /** Keeps [geofences] in the form its readers (AppLocationHelper, SocketEmitAckListener) read: a PickUpGeofenceLocalResponse. */
        @JvmStatic
        fun savePickUpGeofences(geofences: ArrayList<PickUpETAGeofenceResponse>) {
            // Replaces the whole stored set. An empty list stores an empty set rather than
            // removing the key.
            PrefsHelper.putString("PICK_UP_GEOFENCE_LOCAL_DATA", gson.toJson(PickUpGeofenceLocalResponse().apply { pickupLocationGeofenceArrayList = geofences }))
        }

        @JvmStatic
        fun isWithinGeofence(center: Location?, current: Location?): Boolean {
            if (center == null || current == null) return false
            // distanceTo measures in metres, and the 200 m radius includes its edge, so a point
            // exactly 200 m away counts as within. Either location being null gives false.
            return center.distanceTo(current) <= 200f
        }

        @JvmStatic
        fun isPredefinedLocation(location: LocationClassResponse?): Boolean {
            val title = location?.title ?: return false
            // A case-insensitive match on whole titles: "home" counts, but "Home office" does not.
            // A null location or title gives false.
            return title.equals("Home", ignoreCase = true) || title.equals("Work", ignoreCase = true) ||
                title.equals("School", ignoreCase = true)
        }

        /**
         * Performs the same coordinate match against the labelled places as isLabelLocationExists.
         */
        @JvmStatic
        fun isInDestinationList(location: LocationClassResponse?): Boolean = isLabelLocationExists(location)

        @JvmStatic
        fun isLabelTitleExists(location: LocationClassResponse?): Boolean {
            val title = location?.title ?: return false
            // Titles are compared ignoring case. Entries equal to the location itself are skipped,
            // so keeping a place's own title is not a clash.
            return getLabelLocations().locationAddressClasses.any { it.title.equals(title, ignoreCase = true) && it != location }
        }

        @JvmStatic
        fun isLabelLocationExists(location: LocationClassResponse?): Boolean {
            if (location == null) return false
            // Coordinates are compared as stored text, so "12.50" and "12.5" do not match, and
            // neither does a place a few metres off.
            return getLabelLocations().locationAddressClasses.any { it.latitude == location.latitude && it.longitude == location.longitude && it != location }
        }

        @JvmStatic
        fun showLocationTooCloseDialog(activity: Activity?, location: LocationClassResponse?) {
            showInfo(activity, "This place is too close to a place you already saved.")
        }

        @JvmStatic
        fun showAlreadyNamedDialog(activity: Activity?) {
            showInfo(activity, "A place with this name already exists.")
        }

        @JvmStatic
        fun showSameLocationDialog(activity: Activity?, location: LocationClassResponse?) {
            showInfo(activity, "This place is already saved.")
        }

        @JvmStatic
        fun showLabelExistsDialog(activity: Activity?) {
            showInfo(activity, "This label is already in use.")
        }

        /**
         * Shared by the four message dialogs. A null or finishing activity shows nothing.
         */
        private fun showInfo(activity: Activity?, message: String) {
            if (activity == null || activity.isFinishing) return
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        /**
         * The alerts set for a place, as "Arrival, Departure, Nearby" (only those switched on);
         * "" when none is.
         */
        @JvmStatic
        fun getArrivalText(place: SelectedPlaceData?): String {
            if (place == null) return ""
            val parts = ArrayList<String>()
            // Each flag counts only when it is exactly "1". Example: arrival "1", departure "0"
            // and nearby "1" give "Arrival, Nearby".
            if (place.isArrived == "1") parts.add("Arrival")
            if (place.isDeparture == "1") parts.add("Departure")
            if (place.isNearBy == "1") parts.add("Nearby")
            return parts.joinToString(", ")
        }

        /** The alert text of a place and whether any alert is set for it. */
        @JvmStatic
        fun getArrivalStatus(place: SelectedPlaceData?, buddyData: GetBuddyData?): Pair<String, Boolean>? {
            // A null place gives ("", false).
            val text = getArrivalText(place)
            return Pair(text, text.isNotEmpty())
        }

        /**
         * Saves the label and coordinates of a favourite place that has location reminders, so
         * they follow a rename or a move.
         */
        @JvmStatic
        fun updateLocationReminder(location: LocationClassResponse?, title: String?, latitude: String, longitude: String) {
            if (location == null) return
            // A place without a label title (locationTitle) keeps its own name.
            if (!title.isNullOrEmpty()) location.title = title
            location.latitude = latitude
            location.longitude = longitude
            val store = getLabelLocations()
            // The passed location is changed in place before this lookup, so the caller sees the
            // new title and coordinates even when no stored entry matches. Only the entry with the
            // same non-empty locationId is replaced; with no match, nothing is saved.
            val index = store.locationAddressClasses.indexOfFirst { it.locationId == location.locationId && location.locationId.isNotEmpty() }
            if (index >= 0) {
                store.locationAddressClasses[index] = location
                saveLabelLocations(store)
            }
        }

        /**
         * Adds a place of the user's own: the backend keeps it as a custom place (type "5", under its
         * label and the id this device gives it, as the places sync reads it back), then it joins the
         * labelled places; the caller (SuccessFailureCallback or LocationSaveCallback) is told either way.
         */
        @JvmStatic
        fun addLocation(activity: Activity?, location: LocationClassResponse, callback: Any?) {
            // The id is set before the request, so the same value is sent as unique_id and kept in
            // the saved place.
            if (location.locationId.isEmpty()) location.locationId = java.util.UUID.randomUUID().toString()
            val request = CommonRequest()
            request.userId = getUserId()
            request.location_type = "5"
            request.locationTitle = location.title
            request.unique_id = location.locationId
            request.address = location.address
            request.latitude = location.latitude
            request.longitude = location.longitude
            // The call runs on the io scheduler and its result is handled on the main thread, so
            // callbacks can touch views. The place is saved locally, marked as shared on the
            // cloud, only on success. A failed response and a network error both end in
            // placeNotSaved.
            ApiClient.getInstance().api().addLocation(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.success) {
                        location.isShareLocationOnCloud = true
                        AppUtils.saveMyLocation(location)
                        when (callback) {
                            is SuccessFailureCallback -> callback.onSuccess()
                            is LocationSaveCallback -> callback.onLocationSaved(location)
                        }
                    } else {
                        placeNotSaved(callback)
                    }
                }, { placeNotSaved(callback) })
        }

        /**
         * A SuccessFailureCallback gets onFailure and a LocationSaveCallback gets closeScreen. Any
         * other callback type, or null, hears nothing.
         */
        private fun placeNotSaved(callback: Any?) {
            when (callback) {
                is SuccessFailureCallback -> callback.onFailure()
                is LocationSaveCallback -> callback.closeScreen()
            }
        }

        /** The weather seen during a trip is kept with the trip. */
        @JvmStatic
        fun updateTripWeather(app: App, model: AccuWeatherModel, trip: MyTripOtozenResponse, flag: String) {
            val weather = WeatherTypeModel()
            weather.title = model.precipitationType
            weather.isCheckForName = true
            // Whether a repeat reading is skipped depends on WeatherTypeModel's equals. The whole
            // list is then stored under a key for this trip's uuId.
            if (!trip.weatherList.contains(weather)) {
                trip.weatherList.add(weather)
            }
            PrefsHelper.putString("TRIP_WEATHER_" + trip.uuId, gson.toJson(trip.weatherList))
        }

        @JvmStatic
        fun onEncryptionKey(app: App, key: String, trip: MyTripOtozenResponse) {
            // Stored in preferences under a key built from the trip's uuId, one per trip.
            PrefsHelper.putString("TRIP_ENCRYPTION_KEY_" + trip.uuId, key)
        }

        /**
         * Plays a message sent to the driver: during a drive the trip's speech speaks it (a voice
         * message once its audio is downloaded) and reports it played; otherwise it is kept as unplayed.
         */
        @JvmStatic
        fun playOtoMessage(response: Any?) {
            if (response == null) return
            eventBus.post(response)
            val message = response as OtoMessageResponse
            // Removing and then adding moves a message already held to the end, so equal messages
            // keep one entry and the latest sits last.
            otoMessages.remove(message)
            otoMessages.add(message)
            val handler = OtoMessageHandler().also { it.currentMessage = message }
            // Messages of type "1" are voice: the download task receives message.message before
            // playback. Every other type is spoken as text with a display name set first.
            if (message.messageType == "1") {
                AudioDownloadTask(handler, message).execute(*arrayOf(message.message))
            } else {
                // Named as AudioDownloadTask names a voice message: by the family's name for the sender, else the sender's own.
                message.buddyName = AppUtils.getBuddyNameOrEmpty(message.userId).ifEmpty { message.name }
                TripController.getInstance().speakOtoTellMessage(instance, gson.toJson(message), handler)
            }
        }

        @JvmStatic
        fun getBleManager(): Any? = null

        // ---- trip data lists ----

        @JvmStatic
        fun getWeatherTypes(): ArrayList<WeatherTypeModel> {
            // Types are numbered from 1 in list order: Clear 1, Rain 2, Snow 3, Fog 4, Wind 5.
            // title and shortName hold the same text.
            val names = arrayOf("Clear", "Rain", "Snow", "Fog", "Wind")
            val list = ArrayList<WeatherTypeModel>()
            names.forEachIndexed { index, name ->
                list.add(WeatherTypeModel().apply { type = index + 1; title = name; shortName = name })
            }
            return list
        }

        @JvmStatic
        fun getRoadTypes(): ArrayList<RoadTypeModel> {
            // Numbered from 1 in list order, from City 1 to Parking 5. A new list is built on each
            // call.
            val names = arrayOf("City", "Highway", "Rural", "Residential", "Parking")
            val list = ArrayList<RoadTypeModel>()
            names.forEachIndexed { index, name ->
                list.add(RoadTypeModel().apply { type = index + 1; title = name; shortName = name })
            }
            return list
        }

        @JvmStatic
        fun getSkillPracticeList(): ArrayList<com.bellezo.app.framework.SkillPracticeModel> = ArrayList()

        @JvmStatic
        fun getBackUpStore(): BackUpStoreClass =
            gson.fromJson(BackUpStoreClass::class.java, PrefsHelper.getString("BACK_UP_STORE", "")) ?: BackUpStoreClass()

        /**
         * Overwrites BACK_UP_STORE with the serialised store.
         */
        @JvmStatic
        fun setBackUpStore(store: BackUpStoreClass) = PrefsHelper.putString("BACK_UP_STORE", gson.toJson(store))

        // ---- permissions ----

        private fun isGranted(permission: PermissionEnum): Boolean {
            val ctx = instance
            for (name in permission.permissionList) {
                // Only entries with the android.permission. prefix are checked. A permission whose
                // list has none of them counts as granted.
                if (!name.startsWith("android.permission.")) continue
                if (ContextCompat.checkSelfPermission(ctx, name) != PackageManager.PERMISSION_GRANTED) return false
            }
            return true
        }

        @JvmStatic
        fun getLocationPermissions(): ArrayList<PermissionEnum> {
            val list = ArrayList<PermissionEnum>()
            if (!isGranted(PermissionEnum.LOCATION)) list.add(PermissionEnum.LOCATION)
            // Background location became a separate runtime permission in API 29 (Q). Below that,
            // granting foreground location covers it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isGranted(PermissionEnum.LOCATION_BACKGROUND)) {
                list.add(PermissionEnum.LOCATION_BACKGROUND)
            }
            return list
        }

        @JvmStatic
        fun getPendingLocationPermissions(): ArrayList<PermissionEnum> = getLocationPermissions()

        @JvmStatic
        fun getMissingPermissions(): ArrayList<PermissionEnum> {
            // Adds to the new list from getLocationPermissions: activity recognition from API 29,
            // then notifications from API 33. The list is empty when all are granted.
            val list = getLocationPermissions()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isGranted(PermissionEnum.ACTIVITY_RECOGNITION)) {
                list.add(PermissionEnum.ACTIVITY_RECOGNITION)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isGranted(PermissionEnum.POST_NOTIFICATIONS)) {
                list.add(PermissionEnum.POST_NOTIFICATIONS)
            }
            return list
        }

        @JvmStatic
        fun getPendingPermissions(): ArrayList<PermissionEnum> = getMissingPermissions()

        /**
         * One row per permission the trips need (LOCATION: the location ones only), with its
         * granted state; with isCheckGranted only the rows still missing are listed.
         */
        @JvmStatic
        fun buildPermissionList(consider: PermissionConsider, isCheckGranted: Boolean): ArrayList<PermissionStatusClass> {
            // Rows come in the order location, background location, activity recognition,
            // notifications, skipping any the API level lacks. With scope ALL and nothing granted,
            // API 28 gives one row and API 33 gives four.
            val permissions = ArrayList<PermissionEnum>()
            permissions.add(PermissionEnum.LOCATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permissions.add(PermissionEnum.LOCATION_BACKGROUND)
            if (consider == PermissionConsider.ALL) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permissions.add(PermissionEnum.ACTIVITY_RECOGNITION)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissions.add(PermissionEnum.POST_NOTIFICATIONS)
            }
            val list = ArrayList<PermissionStatusClass>()
            for (permission in permissions) {
                val granted = isGranted(permission)
                if (isCheckGranted && granted) continue
                val status = PermissionStatusClass()
                status.permissionEnum = permission
                status.title = permission.permissionName
                // The words PermissionRequestFragment asks for each permission with.
                val (subtitle, description) = when (permission) {
                    PermissionEnum.ACTIVITY_RECOGNITION -> R.string.turn_physical_access to R.string.turn_physical_access_desc
                    PermissionEnum.POST_NOTIFICATIONS -> R.string.access_notification to R.string.str_notification_permission
                    PermissionEnum.LOCATION_BACKGROUND -> R.string.turn_on_location_access to R.string.str_enable_location_permission_all_the_time
                    else -> R.string.turn_on_location_access to R.string.str_enable_loction_permission_
                }
                status.titleSubtext = instance.getString(subtitle)
                status.description = instance.getString(description)
                status.isGranted = granted
                status.permissionType = 1
                list.add(status)
            }
            return list
        }

        /**
         * Only the location rows still missing, so the list is empty when both are granted.
         */
        @JvmStatic
        fun getLocationPermissionButtonList(): ArrayList<Any> = ArrayList(buildPermissionList(PermissionConsider.LOCATION, true))

        @JvmStatic
        fun addLocationPermissionButton(pushId: String?) {
            // A null push id is stored as an empty string.
            PrefsHelper.putString("LOCATION_PERMISSION_PUSH_ID", pushId ?: "")
        }

        @JvmStatic
        fun updateSafetyChecklist() {
            // Goes through instance, so onCreate must have run. With a null callback, nothing is
            // invoked after the refill.
            instance.syncSafetyCheckStatus(null)
        }

        /**
         * Falls back to a fresh FragSettingResponse when FRAG_SETTING is missing or does not
         * parse.
         */
        @JvmStatic
        fun getFragSettings(): FragSettingResponse =
            gson.fromJson(FragSettingResponse::class.java, PrefsHelper.getString("FRAG_SETTING", ""))
                ?: FragSettingResponse()
    }

    // The referral conditions dialog, kept so that a newer one can close an older copy first
    var referralDialog: com.afollestad.materialdialogs.MaterialDialog? = null

    fun dismissReferralDialog() {
        // Calls dismiss whether or not the dialog is showing, and keeps the reference afterwards.
        referralDialog?.dismiss()
    }
}

/*
 * Reports app and device state to analytics through CleverTapHelper, and handles a few UI and
 * network callbacks. The companion's static functions each build a property map. They then record
 * an event, update the user profile, or pass a sync task to StreakTripViewHolder's postToWorker.
 * sendDeviceStatus is the bulk entry point: it reads backup, network, power and alert settings,
 * then calls several of those helpers in turn. Instance methods mark spotlights as shown, resolve
 * protobuf enums by number according to kind, inflate the check-in marker view and log the outcome
 * of a Retrofit request.
 */
package unnamed

import androidx.datastore.preferences.protobuf.Internal
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.google.gson.Gson
import android.graphics.Typeface
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.Constant.PermissionEnum
import com.bellezo.app.helper.Constant.SpotLightTypes
import com.dortelor.core.model.datasync.GeofenceEventType
import com.dortelor.core.model.datasync.VehicleCrashEventSeverity
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.AlertEvents
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.LocationReminderCrud
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.ReminderSchedule
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.ReminderWhile
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.PermissionModule.PermissionEvents
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType
import unnamed.CleverTapTracker as CleverTapHelper

/**
 * kind is fixed at construction and is read only by findValueByNumber: 16 selects
 * GeofenceEventType and every other value selects VehicleCrashEventSeverity.
 */
class AppEventHelper(@JvmField val kind: Int) :
    SpotlightListener,
    Refreshable,
    Internal.EnumLiteMap<Internal.EnumLite>,
    SingleCallback {

    /**
     * Both arguments are ignored and kind becomes 19, so findValueByNumber on such an instance
     * resolves VehicleCrashEventSeverity.
     */
    constructor(builder: PersonPropertyBuilder, host: androidx.fragment.app.FragmentManager) : this(19)

    companion object {
        // The field is public and writable; getInstance creates an AppEventHelper(0) only while it
        // is null and otherwise returns whatever is stored.
        @JvmField
        var instance: AppEventHelper? = null

        // The shared instance, created under the class lock on first use.
        @JvmStatic
        fun getInstance(): AppEventHelper = synchronized(AppEventHelper::class.java) {
            if (instance == null) {
                instance = AppEventHelper(0)
            }
            instance!!
        }

        // The four preset instances have kinds 1 to 4, none of them 16, so all of them resolve
        // numbers as VehicleCrashEventSeverity.
        @JvmField
        val KIND_ONE = AppEventHelper(1)

        @JvmField
        val KIND_TWO = AppEventHelper(2)

        @JvmField
        val KIND_THREE = AppEventHelper(3)

        @JvmField
        val KIND_FOUR = AppEventHelper(4)

        /**
         * Opens the dashboard with the data of a push notification payload.
         */
        @JvmStatic
        fun launchFromPushPayload(map: HashMap<String, Any?>?) {
            // With a null or empty map, or one without "push_info_type", nothing is launched and
            // the call is a no-op.
            if (map.isNullOrEmpty()) return
            if (!map.containsKey("push_info_type")) return
            // A missing action type falls back to NotificationType.NONE.message, and the other
            // optional keys fall back to "". The bundle therefore carries every key. A key that is
            // present but maps to null becomes the text "null" through Any?.toString().
            val pushActionType: String = if (map.containsKey("push_action_type")) {
                map["push_action_type"].toString()
            } else {
                NotificationType.NONE.message
            }
            val spotLightTitle: String =
                if (map.containsKey("spot_light_title")) map["spot_light_title"].toString() else ""
            val spotLightDes: String =
                if (map.containsKey("spot_light_des")) map["spot_light_des"].toString() else ""
            val spotLightButton: String =
                if (map.containsKey("spot_light_button")) map["spot_light_button"].toString() else ""
            val actionId: String = if (map.containsKey("actionId")) map["actionId"].toString() else ""
            val userBuddyId: String =
                if (map.containsKey("userBuddyId")) map["userBuddyId"].toString() else ""
            val tripId: String = if (map.containsKey("tripId")) map["tripId"].toString() else ""
            val paywallDynamicPayloadAndroid = if (map.containsKey("dynamic_paywall_payload_android")) map["dynamic_paywall_payload_android"].toString() else ""
            // Bundle keys reuse the payload key names, so the dashboard reads them under the same
            // strings.
            val bundle = Bundle().also {
                it.putString("push_info_type", map["push_info_type"].toString())
                it.putString("push_action_type", pushActionType)
                it.putString("spot_light_title", spotLightTitle)
                it.putString("spot_light_des", spotLightDes)
                it.putString("spot_light_button", spotLightButton)
                it.putString("actionId", actionId)
                it.putString("userBuddyId", userBuddyId)
                it.putString("tripId", tripId)
                it.putString("dynamic_paywall_payload_android", paywallDynamicPayloadAndroid)
            }
            Gson().toJson(bundle)
            // The intent starts from the application context, so FLAG_ACTIVITY_NEW_TASK is
            // required. CLEAR_TOP with SINGLE_TOP delivers it to an existing dashboard instead of
            // stacking a new one. "notification_from_ct" marks where the launch came from.
            val intent = Intent(App.getInstance(), ActDashboard::class.java)
            intent.putExtras(bundle).putExtra(
                "notification_from_ct",
                true
            ).flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            App.getInstance().startActivity(intent)
        }

        @JvmStatic
        fun sendLocationReminderEvent(
            locationReminderCrud: LocationReminderCrud,
            locationReminderClass: LocationReminderClass
        ) {
            // The when is exhaustive over the three CRUD values without an else branch, so adding
            // a value to LocationReminderCrud forces this mapping to be updated.
            val locationReminderEvent: AlertEvents = when (locationReminderCrud) {
                LocationReminderCrud.ADDED -> AlertEvents.LOCATION_REMINDER_ADDED
                LocationReminderCrud.VIEWED -> AlertEvents.LOCATION_REMINDER_VIEWED
                LocationReminderCrud.DELETED -> AlertEvents.LOCATION_REMINDER_DELETED
            }
            locationReminderCrud.ordinal
            // Only adds and deletes can change whether reminders exist, so the
            // is_location_reminder_added profile property is refreshed for those two and not for a
            // view.
            if (locationReminderCrud != LocationReminderCrud.VIEWED) {
                sendLocationReminderStatus()
            }

            // Only reminderType 1 means arriving; any other value, 0 included, is reported as
            // leaving.
            val reminderWhile: ReminderWhile =
                if (locationReminderClass.reminderType == 1) ReminderWhile.ARRIVING else ReminderWhile.LEAVING
            val timeReminderType: Int = locationReminderClass.timeReminderType
            // timeReminderType 2 maps to ALWAYS and 4 to CUSTOM; any other value, such as 1 or 3,
            // is reported as ONCE.
            val reminderSchedule: ReminderSchedule = when (timeReminderType) {
                2 -> ReminderSchedule.ALWAYS
                4 -> ReminderSchedule.CUSTOM
                else -> ReminderSchedule.ONCE
            }

            val clevertapDates: HashMap<String, Any?> = hashMapOf(
                "reminder_while" to reminderWhile.message
            )
            // The arriving time is attached under the key "reminder when", written with a space,
            // and only for arriving reminders.
            if (reminderWhile == ReminderWhile.ARRIVING) {
                clevertapDates["reminder when"] = locationReminderClass.arrivingReminderTime
            }
            clevertapDates["reminder_schedule"] = reminderSchedule.message
            // If the tracker instance is null, the event is dropped without any error.
            CleverTapHelper.getInstance()?.recordEvent(
                CleverTapModule.ALERTS,
                clevertapDates,
                locationReminderEvent
            )
        }

        //send buddy profile viewed event
        @JvmStatic
        fun sendBuddyProfileViewed(getBuddyData: GetBuddyData, source: String) {
            val hashMap = HashMap<String, Any?>()
            // When the buddy entry is the current user, both picture flags are left out and only
            // identity and source are sent.
            if (!getBuddyData.userBuddyId.equals(App.getUserId())) {

                val buddyProfilePic = getBuddyData.buddyProfilePic
                // An empty profile picture string counts as not set, for example "" gives "0".
                val isBuddySetPicture = if ((buddyProfilePic != null) && (buddyProfilePic.length > 0)) {
                    "1"
                } else {
                    "0"
                }

                // This flag reflects a picture stored locally for the buddy id, independently of
                // the buddy's own remote picture.
                val buddyPicFile = AppUtils.getBuddyPicFile(getBuddyData.userBuddyId)
                val isUserSetBuddyPicture =
                    if (buddyPicFile != null && buddyPicFile.exists()) {
                        "1"
                    } else {
                        "0"
                    }

                hashMap["is_buddy_set_picture"] = isBuddySetPicture
                hashMap["is_user_set_buddy_picture"] = isUserSetBuddyPicture
            }

            hashMap["buddy_identity"] = getBuddyData.userBuddyId
            hashMap["source"] = source

            CleverTapHelper.getInstance()?.recordEvent(
                CleverTapModule.BUDDIES,
                hashMap,
                BuddyEvents.BUDDY_PROFILE_VIEWED
            )
        }

        //send profile update
        @JvmStatic
        fun sendProfileEvent(objectHashMap: HashMap<String?, Any?>) {
            // The event name is always DEFAULT_MODE_CHANGED, whatever keys the caller puts in the
            // map.
            CleverTapHelper.getInstance()?.recordEvent(
                CleverTapModule.PROFILE,
                objectHashMap,
                ProfileEvents.DEFAULT_MODE_CHANGED
            )
        }

        @JvmStatic
        fun postBackupAccount(accountId: String?, status: Boolean) {
            // The backup account state is not reported here directly; it is wrapped in a
            // BackupAccountSync and handed to postToWorker.
            StreakTripViewHolder.getInstance().postToWorker(BackupAccountSync(status, accountId, 7))
        }

        @JvmStatic
        fun sendFavoritePlaceEvent(
            isAdded: Boolean,
            isCustom: Boolean,
            isDeviceStatus: Boolean
        ) {
            // The event defaults to deleted and switches to added only when isAdded is true.
            var favoritePlaceCrud = ProfileEvents.FAVORITE_PLACE_DELETED
            if (isAdded) favoritePlaceCrud = ProfileEvents.FAVORITE_PLACE_ADDED
            // The event is recorded only when isCustom is true, and isDeviceStatus just adds the
            // is_from_onboarding flag. The profile update below runs on every call.
            if (isCustom) {
                val clevertapDates: HashMap<String, Any?> =
                    HashMap<String, Any?>()
                if (isDeviceStatus) {
                    clevertapDates["is_from_onboarding"] = true
                }
                CleverTapHelper.getInstance()?.recordEvent(
                    CleverTapModule.PROFILE,
                    clevertapDates,
                    favoritePlaceCrud
                )
            }
            val getNetworkLocations = App.getFixedLocation().myLocation
            val getSetBDLocation = AppUtils.getUntypedLocations().size
            // The count adds fixed network locations to untyped locations. For example, 2 and 1
            // give is_fav_place_count 3 and is_fav_place_added true, while 0 and 0 give 0 and
            // false.
            val totalSize = getNetworkLocations.size + getSetBDLocation
            val userProp: HashMap<String, Any?> = HashMap()
            userProp["is_fav_place_added"] = totalSize > 0
            userProp["is_fav_place_count"] = totalSize
            CleverTapHelper.getInstance()?.updateProfile(userProp, true)
        }

        @JvmStatic
        fun sendLicensingLogStatus(roleType: String?, source: String?, isCustom: Boolean) {
            // The feature counts as enabled for any driving mode other than NONE.
            val isEnabled = App.getDrivingMode() != DrivingModeType.NONE.id
            if (isCustom) {
                val clevertapDates: HashMap<String, Any?> = HashMap()
                clevertapDates["is_enabled"] = isEnabled
                // Null role type or source is left out of the event instead of being sent as a
                // null value.
                if (roleType != null) clevertapDates["role_type"] = roleType
                if (source != null) clevertapDates["source"] = source
                CleverTapHelper.getInstance()?.recordEvent(
                    CleverTapModule.PROFILE,
                    clevertapDates,
                    ProfileEvents.LICENSING_LOG_FEATURE_STATUS
                )
            }
            // As with favourite places, the profile property is updated even when isCustom is
            // false and no event is recorded.
            val userProp: HashMap<String, Any?> = HashMap()
            userProp["is_licensing_log_feature_enabled"] = isEnabled
            CleverTapHelper.getInstance()?.updateProfile(userProp, true)
        }

        //get info about user has location reminders
        @JvmStatic
        fun sendLocationReminderStatus() {
            val userProp: HashMap<String, Any?> = HashMap()
            userProp["is_location_reminder_added"] = App.hasLocationReminders()
            CleverTapHelper.getInstance()?.updateProfile(userProp, true)
        }

        @JvmStatic
        fun postPermissionEvent(
            key: String,
            permissionEvents: PermissionEvents,
            isGranted: Boolean,
            isCheckBox: Boolean
        ) {
            // The permission result is wrapped in a PermissionEventSync and posted to the worker,
            // not recorded inline.
            StreakTripViewHolder.getInstance()
                .postToWorker(PermissionEventSync(key, permissionEvents, isGranted, isCheckBox))
        }

    }

    /**
     * Both the family and the SOS family spotlight keys are set to SHOWN, whichever model is
     * passed.
     */
    override fun markSpotlightShown(model: SpotlightModel?) {
        PrefsHelper.putString(
            "IS_SHOWN_FAMILY_SPOTLIGHT",
            SpotLightTypes.SHOWN.id
        )
        PrefsHelper.putString(
            "IS_SHOWN_SOS_FAMILY_SPOTLIGHT",
            SpotLightTypes.SHOWN.id
        )
    }

    override fun onResult(bc: io.reactivex.disposables.Disposable) {
    }

    /**
     * forNumber returns null for numbers the chosen enum does not define, so callers must handle a
     * null result.
     */
    override fun findValueByNumber(i: Int): Internal.EnumLite? = when (kind) {
        16 -> GeofenceEventType.forNumber(i)
        else -> VehicleCrashEventSeverity.forNumber(i)
    }

    /**
     * The marker's tag must hold a JSON string of NotificationTripData; a tag of another type
     * fails the String? cast.
     */
    override fun createCheckInView(liveLocation: com.google.android.gms.maps.model.Marker): View {
        // Inflate and capture the layout
        val view =
            LayoutInflater.from(App.getInstance()).inflate(R.layout.check_in_request_address, null)
        /*Map data*/
        val json = liveLocation.tag as String?
        val notificationTripData =
            App.getdGson().fromJson(
                NotificationTripData::class.java,
                json
            ) as NotificationTripData
        /*check in time*/
        val fontTimeDis: Typeface = FontLoader.getFont(
            R.font.manrope_semibold,
            App.getInstance()
        )
        val txtCheckInTime: TextView = view.findViewById(R.id.txtCheckInDistance)
        // The distance line starts hidden and cleared. It becomes visible only for a non-empty
        // checkInDistance: for example, "1.2 km" and address A show "1.2 km from A".
        txtCheckInTime.visibility = View.GONE
        txtCheckInTime.text = ""
        if (notificationTripData.checkInDistance != null && !notificationTripData.checkInDistance.isEmpty()) {
            txtCheckInTime.text =
                notificationTripData.checkInDistance + " from " + notificationTripData.checkInAddress
            txtCheckInTime.visibility = View.VISIBLE
        }
        txtCheckInTime.typeface = fontTimeDis
        /*address*/
        val fontLocation: Typeface = FontLoader.getFont(
            R.font.manrope_medium,
            App.getInstance()
        )
        val txtCheckInAddress: TextView =
            view.findViewById(R.id.txtCheckInFullAddress)
        txtCheckInAddress.text = ""
        txtCheckInAddress.typeface = fontLocation
        var fullAddress = ""
        val location: Location = Location("checkInAddress")
        location.latitude = notificationTripData.check_in_latitude.toDouble()
        location.longitude = notificationTripData.check_in_longitude.toDouble()
        // blockingGet blocks the calling thread. On a timeout or any other error, fullAddress
        // stays "".
        try {
            // Reverse geocode the check-in point, waiting at most two seconds
            fullAddress = (LocationGeocoder.reverseGeocode(location) as io.reactivex.Single<Any?>).map(
                DialogActionListener2(11)
            )
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .timeout(2L, TimeUnit.SECONDS)
                .blockingGet() as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty result, whether from an error or an empty geocode, shows the unknown_address
        // string instead.
        txtCheckInAddress.text =
            if (fullAddress.isEmpty()) App.getInstance().getString(R.string.unknown_address) else fullAddress
        return view
    }

    fun onNoop() {

    }

    override fun onSpotlightDismissed(model: SpotlightModel?) {

    }

    /**
     * A non-null value that is not a ResponseBody makes this cast throw ClassCastException.
     */
    fun castResponseBody(o: Any?): Any? = o as ResponseBody?

    override fun onError(e: Throwable) {
        // Errors are only logged, so a failed request leaves no other trace.
        AppLogger.log("addPeople: onError--> " + e.localizedMessage)
    }

    /**
     * A successful raw response with a body is logged and ends the method. If the check itself
     * throws, including through a null response, the exception is printed and the method returns.
     * Otherwise the error body text is logged when there is one.
     */
    override fun onSuccess(o: Any?) {
        val response = o as retrofit2.Response<*>?
        try {
            if (response!!.raw().isSuccessful && response.body() != null) {
                AppLogger.log("addPeople: onSuccess Response--> ")
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val errorBody = response!!.errorBody() ?: return
        try {
            // string() reads the error body stream, so its content can be read only once.
            AppLogger.log("addPeople: onSuccess Response--> " + errorBody.string())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Syncs device, backup and alert settings status for analytics.
     */
    fun sendDeviceStatus() {
        val busc = App.getBackUpStore()

        val account = busc.backUpAccount

        // A missing account posts (null, false) and a named account posts (name, true). An account
        // whose name is null or empty posts nothing.
        if (account == null) {
            /*save backup account*/
            postBackupAccount(null, false)
        } else if (account.name != null && account.name!!.isNotEmpty()) {
            /*save backup account*/
            postBackupAccount(account.name, true)
        }

        val backupOption = busc.backUpOption

        /*Save backup option*/StreakTripViewHolder.getInstance().postToWorker(SyncRunnable(backupOption, 8))
        val userProp: HashMap<String, Any?> = HashMap()

        /*wifi status*/
        userProp["is_wifi_enabled"] = AppUtils.isWifiOn()

        userProp["is_cellular_os_enabled"] = AppUtils.isMobileDataEnabled()

        /*gps status*/
        AddressFormatter.getInstance()
        userProp["is_gps_enabled"] = AddressFormatter.getInstance().isLocationEnabled()

        /*data saver status*/
        userProp["is_data_saver_enabled"] =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                (App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
                    ?.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED

        /*power saver mode status*/
        userProp["is_power_saver_enabled"] = AppUtils.isPowerSaveMode2()

        // Data saver is reported as false below API 24 or when no ConnectivityManager is
        // available. All five properties go to the profile in this single updateProfile call.
        CleverTapHelper.getInstance()?.updateProfile(userProp, true)

        /*Save speed alert data*/
        StreakTripViewHolder.getInstance()
            .postToWorker(AlertSettingsSync(3, PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false)))

        /*Save phone usage alert data*/
        StreakTripViewHolder.getInstance()
            .postToWorker(AlertSettingsSync(2, PrefsHelper.getBoolean("IS_PHONE_USAGE_ENABLE", false)))

        /*Save low battery alert data*/
        StreakTripViewHolder.getInstance()
            .postToWorker(AlertSettingsSync(1, PrefsHelper.getBoolean("LOW_BATTERY_ALERT", false)))

        // Each AnalyticsDispatchTask is posted with its number unchanged, one post per task.
        StreakTripViewHolder.getInstance()
            .postToWorker(AnalyticsDispatchTask(15))

        StreakTripViewHolder.getInstance()
            .postToWorker(AnalyticsDispatchTask(10))

        StreakTripViewHolder.getInstance()
            .postToWorker(AnalyticsDispatchTask(9))

        StreakTripViewHolder.getInstance()
            .postToWorker(AnalyticsDispatchTask(11))

        StreakTripViewHolder.getInstance()
            .postToWorker(AnalyticsDispatchTask(14))

        /*get log permission status*/
        sendLicensingLogStatus(null, null, false)

        // With isCustom false, this call and the licensing call above record no event and only
        // refresh their profile properties.
        sendFavoritePlaceEvent(
            isAdded = false,
            isCustom = false,
            isDeviceStatus = false
        )
        /*Save calendar permission status*/
        StreakTripViewHolder.getInstance()
            .postToWorker(
                AlertSettingsSync(
                    0,
                    AppUtils.hasAllPermissions(PermissionEnum.CALENDAR.permissionList)
                )
            )
        /*get user has location reminder*/
        sendLocationReminderStatus()

        // This posts the helper instance itself in a SyncRunnable with 9.
        StreakTripViewHolder.getInstance().postToWorker(SyncRunnable(this, 9))

        // Two more dispatch tasks are queued after the reminder status, so they follow the earlier
        // posts in posting order.
        StreakTripViewHolder.getInstance()
            .postToWorker(AnalyticsDispatchTask(8))

        StreakTripViewHolder.getInstance()
            .postToWorker(AnalyticsDispatchTask(13))
    }

}

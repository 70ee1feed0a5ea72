package unnamed

import androidx.datastore.preferences.protobuf.Internal
import android.content.Intent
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

class AppEventHelper(@JvmField val kind: Int) :
    SpotlightListener,
    Refreshable,
    EventCallback,
    ProtoAdapter3,
    Internal.EnumLiteMap<NumberedEnum>,
    SingleCallback {

    constructor(builder: PersonPropertyBuilder, host: androidx.fragment.app.FragmentManager) : this(19)

    companion object {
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
            // A payload without push_info_type is ignored; it is the only key the dashboard cannot
            // do without.
            if (map.isNullOrEmpty()) return
            if (!map.containsKey("push_info_type")) return
            // Every other key is optional: a missing one becomes an empty string, and a missing
            // action type becomes NONE. A key present with a null value becomes the text "null"
            // through toString.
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
            val intent = Intent(App.getInstance(), ActDashboard::class.java)
            // NEW_TASK is required because the start goes through the application context, not an
            // activity. CLEAR_TOP together with SINGLE_TOP reuses a dashboard that is already open
            // instead of stacking a new one.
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
            val locationReminderEvent: AlertEvents = AlertEvents.LOCATION_REMINDER_ADDED
            locationReminderCrud.ordinal
            // Merely viewing a reminder does not change the reminder count, so the profile flag is
            // refreshed only for other operations.
            if (locationReminderCrud != LocationReminderCrud.VIEWED) {
                sendLocationReminderStatus()
            }

            // A reminderType of 1 means arriving; every other value counts as leaving.
            val reminderWhile: ReminderWhile =
                if (locationReminderClass.reminderType == 1) ReminderWhile.ARRIVING else ReminderWhile.LEAVING
            val timeReminderType: Int = locationReminderClass.timeReminderType
            // timeReminderType 2 maps to ALWAYS and 4 to CUSTOM; any other value, including
            // unknown ones, maps to ONCE.
            val reminderSchedule: ReminderSchedule = when (timeReminderType) {
                2 -> ReminderSchedule.ALWAYS
                4 -> ReminderSchedule.CUSTOM
                else -> ReminderSchedule.ONCE
            }

            val clevertapDates: HashMap<String, Any?> = hashMapOf(
                "reminder_while" to reminderWhile.message
            )
            // The arrival time is sent only for arriving reminders.
            if (reminderWhile == ReminderWhile.ARRIVING) {
                clevertapDates["reminder when"] = locationReminderClass.arrivingReminderTime
            }
            clevertapDates["reminder_schedule"] = reminderSchedule.message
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
            // The picture flags describe another person's buddy profile, so they are left out when
            // the user views their own entry.
            if (!getBuddyData.userBuddyId.equals(App.getUserId())) {

                val buddyProfilePic = getBuddyData.buddyProfilePic
                val isBuddySetPicture = if ((buddyProfilePic != null) && (buddyProfilePic.length > 0)) {
                    "1"
                } else {
                    "0"
                }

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
            CleverTapHelper.getInstance()?.recordEvent(
                CleverTapModule.PROFILE,
                objectHashMap,
                ProfileEvents.DEFAULT_MODE_CHANGED
            )
        }

        @JvmStatic
        fun postBackupAccount(accountId: String?, status: Boolean) {
            StreakTripViewHolder.getInstance().postToWorker(BackupAccountSync(status, accountId, 7))
        }

        @JvmStatic
        fun sendFavoritePlaceEvent(
            isAdded: Boolean,
            isCustom: Boolean,
            isDeviceStatus: Boolean
        ) {
            var favoritePlaceCrud = ProfileEvents.FAVORITE_PLACE_DELETED
            if (isAdded) favoritePlaceCrud = ProfileEvents.FAVORITE_PLACE_ADDED
            // The event is recorded only for user-driven changes; the profile properties below are
            // refreshed on every call.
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
            // For example, two fixed locations plus one untyped location give a count of 3 and an
            // added flag of true.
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
                // Null role type or source is left out of the event rather than sent as a value.
                if (roleType != null) clevertapDates["role_type"] = roleType
                if (source != null) clevertapDates["source"] = source
                CleverTapHelper.getInstance()?.recordEvent(
                    CleverTapModule.PROFILE,
                    clevertapDates,
                    ProfileEvents.LICENSING_LOG_FEATURE_STATUS
                )
            }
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
            StreakTripViewHolder.getInstance()
                .postToWorker(PermissionEventSync(key, permissionEvents, isGranted, isCheckBox))
        }

    }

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
     * Kind 16 resolves geofence event types; every other kind resolves crash severities.
     */
    override fun findValueByNumber(i: Int): NumberedEnum? = when (kind) {
        16 -> GeofenceEventType.forNumber(i)
        else -> VehicleCrashEventSeverity.forNumber(i)
    }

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
        txtCheckInTime.visibility = View.GONE
        txtCheckInTime.text = ""
        // The distance line stays hidden unless a distance is present.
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
        // The coordinates are parsed before the try, so a malformed latitude or longitude throws
        // out of this method.
        location.latitude = notificationTripData.check_in_latitude.toDouble()
        location.longitude = notificationTripData.check_in_longitude.toDouble()
        try {
            // Reverse geocode the check-in point, waiting at most two seconds
            fullAddress = io.reactivex.internal.operators.single.c(
                GeocodeHelper.reverseGeocode(location),
                DialogActionListener2(11),
                2
            )
                .g(SemaphoreConstants.TAKEN_SCHEDULER)
                .h(2L, TimeUnit.SECONDS)
                .a() as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        txtCheckInAddress.text =
            if (fullAddress.isEmpty()) App.getInstance().getString(R.string.unknown_address) else fullAddress
        return view
    }

    override fun onNoop() {

    }

    override fun onSpotlightDismissed(model: SpotlightModel?) {

    }

    override fun castResponseBody(o: Any?): Any? = o as ResponseBody?

    /**
     * Reads the struct of this kind field by field until the stop field.
     */
    @Throws(IOException::class)
    override fun readFromProtocol(rt: ThriftProtocol): Any {
        // Reads a struct field by field. Each header carries a wire type: 0 is stop, 2 bool, 3
        // byte, 6 i16, 8 i32, 10 i64, 11 string, 12 struct, 13 map. A known field id with an
        // unexpected type is skipped, not rejected.
        when (kind) {
            7 -> {
                val builder = RequestDispatcher(2, false)
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    // Required fields are checked only once the stop field is reached, so their
                    // order on the wire does not matter. A repeated field id overwrites the
                    // earlier value.
                    if (type == 0.toByte()) {
                        if (builder.pending == null) throw IllegalStateException("Required field 'latitude' is missing")
                        if (builder.inFlight == null) throw IllegalStateException("Required field 'longitude' is missing")
                        if (builder.readyQueue == null) throw IllegalStateException("Required field 'horizontal_accuracy' is missing")
                        if (builder.queue == null) throw IllegalStateException("Required field 'timestamp' is missing")
                        return LocationFix(builder)
                    }
                    when (header.id) {
                        1.toShort() -> {
                            if (type == 8.toByte()) builder.pending = rt.readInt() else UnknownFieldSkipper.skip(rt, type)
                        }

                        2.toShort() -> {
                            if (type == 8.toByte()) builder.inFlight = rt.readInt() else UnknownFieldSkipper.skip(rt, type)
                        }

                        3.toShort() -> {
                            if (type == 6.toByte()) builder.readyQueue = rt.readShort() else UnknownFieldSkipper.skip(rt, type)
                        }

                        4.toShort() -> {
                            if (type == 10.toByte()) builder.queue = rt.readLong() else UnknownFieldSkipper.skip(rt, type)
                        }

                        else -> UnknownFieldSkipper.skip(rt, type)
                    }
                }
            }

            9 -> {
                val builder = CallbackHandler(0.toByte(), 14)
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    if (type == 0.toByte()) {
                        if (builder.first == null) throw IllegalStateException("Required field 'location' is missing")
                        if (builder.second == null) throw IllegalStateException("Required field 'hub' is missing")
                        return LocationHubEvent(builder)
                    }
                    when (header.id) {
                        1.toShort() -> {
                            if (type == 12.toByte()) {
                                builder.first = LocationRef.ADAPTER.readFromProtocol(rt) as LocationRef
                            } else {
                                UnknownFieldSkipper.skip(rt, type)
                            }
                        }

                        2.toShort() -> {
                            if (type == 12.toByte()) {
                                builder.second = HubRef.ADAPTER.readFromProtocol(rt) as HubRef
                            } else {
                                UnknownFieldSkipper.skip(rt, type)
                            }
                        }

                        else -> UnknownFieldSkipper.skip(rt, type)
                    }
                }
            }

            // Kinds 14, 20 and 27 carry no fields; every header up to the stop field is read and
            // its contents ignored.
            14 -> {
                while (rt.readFieldHeader().type != 0.toByte()) {
                }
                return KeyguardUnlockedEvent()
            }

            20 -> {
                while (rt.readFieldHeader().type != 0.toByte()) {
                }
                return SignalEvent()
            }

            22 -> {
                val holder = DispatchHolder(17)
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    if (type == 0.toByte()) {
                        if (holder.target == null) throw IllegalStateException("Required field 'metadata' is missing")
                        return TripMetadataEvent(holder)
                    }
                    // The map is accepted only as field 1 of type 13; every other header is
                    // skipped. The loop counter is advanced by readMapEntry, so that call must
                    // return the next index.
                    if (header.id == 1.toShort() && type == 13.toByte()) {
                        val mapHeader = rt.readMapHeader()
                        val size = mapHeader.size
                        val map = HashMap<Any?, Any?>(size)
                        var i = 0
                        while (i < size) {
                            i = StringUtils.readMapEntry(rt, map, rt.readString(), i, 1)
                        }
                        holder.target = map
                    } else {
                        UnknownFieldSkipper.skip(rt, type)
                    }
                }
            }

            23 -> {
                val builder = RecordBuilder(11)
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    // Kind 23 has no required fields; an empty struct still builds.
                    if (type == 0.toByte()) {
                        return builder.build()
                    }
                    when (header.id) {
                        1.toShort() -> {
                            if (type == 3.toByte()) builder.firstByte = rt.readByte() else UnknownFieldSkipper.skip(rt, type)
                        }

                        2.toShort() -> {
                            if (type == 3.toByte()) builder.secondByte = rt.readByte() else UnknownFieldSkipper.skip(rt, type)
                        }

                        else -> UnknownFieldSkipper.skip(rt, type)
                    }
                }
            }

            24 -> {
                val builder = ProductsCallback(15, false)
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    if (type == 0.toByte()) {
                        // A union must have exactly one branch set; zero or two set branches throw
                        // when the stop field is reached.
                        var count = if (builder.sensorMessage != null) 1 else 0
                        if (builder.payload != null) count++
                        if (count != 1) {
                            throw IllegalStateException(StringUtils.formatCount(count, "Invalid union; ", " field(s) were set"))
                        }
                        return SensorUnion(builder)
                    }
                    when (header.id) {
                        1.toShort() -> {
                            if (type == 12.toByte()) {
                                builder.sensorMessage = SensorMessage.DEFAULT_CODEC.readFromProtocol(rt) as SensorMessage
                            } else {
                                UnknownFieldSkipper.skip(rt, type)
                            }
                        }

                        2.toShort() -> {
                            if (type == 12.toByte()) {
                                builder.payload = TextRecord.ADAPTER.readFromProtocol(rt) as TextRecord
                            } else {
                                UnknownFieldSkipper.skip(rt, type)
                            }
                        }

                        else -> UnknownFieldSkipper.skip(rt, type)
                    }
                }
            }

            26 -> {
                val builder = PersonPropertyBuilder(17, false)
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    if (type == 0.toByte()) {
                        if (builder.enabled == null) throw IllegalStateException("Required field 'enabled' is missing")
                        return ToggleSettingsEvent(builder)
                    }
                    when (header.id) {
                        1.toShort() -> {
                            if (type == 2.toByte()) builder.enabled = rt.readBool() else UnknownFieldSkipper.skip(rt, type)
                        }

                        2.toShort() -> {
                            if (type == 13.toByte()) {
                                val mapHeader = rt.readMapHeader()
                                val size = mapHeader.size
                                val map = HashMap<Short, ThresholdConfig>(size)
                                var i = 0
                                // Each map value is an inline struct ended by its own stop field.
                                // The counter advances only after a complete value is stored, so a
                                // value missing peak_threshold aborts the whole read.
                                while (i < size) {
                                    val key = rt.readShort()
                                    val valueBuilder = ByteValueBuilderC()
                                    while (true) {
                                        val valueHeader = rt.readFieldHeader()
                                        val valueType = valueHeader.type
                                        if (valueType == 0.toByte()) {
                                            if (valueBuilder.peakThreshold == null) {
                                                throw IllegalStateException("Required field 'peak_threshold' is missing")
                                            }
                                            map[key] = ThresholdConfig(valueBuilder)
                                            i++
                                            break
                                        }
                                        if (valueHeader.id == 1.toShort() && valueType == 6.toByte()) {
                                            valueBuilder.peakThreshold = rt.readShort()
                                        } else {
                                            UnknownFieldSkipper.skip(rt, valueType)
                                        }
                                    }
                                }
                                builder.entries = map
                            } else {
                                UnknownFieldSkipper.skip(rt, type)
                            }
                        }

                        else -> UnknownFieldSkipper.skip(rt, type)
                    }
                }
            }

            27 -> {
                while (rt.readFieldHeader().type != 0.toByte()) {
                }
                return PingEvent()
            }

            else -> {
                val builder = StringUnionBuilder()
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    if (type == 0.toByte()) {
                        // The default kind is a one-branch string union, so the count can only be
                        // 0 or 1 and an absent string throws.
                        val count = if (builder.value != null) 1 else 0
                        if (count != 1) {
                            throw IllegalStateException(StringUtils.formatCount(count, "Invalid union; ", " field(s) were set"))
                        }
                        return StringUnion(builder)
                    }
                    if (header.id == 1.toShort() && type == 11.toByte()) {
                        builder.value = rt.readString()
                    } else {
                        UnknownFieldSkipper.skip(rt, type)
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        AppLogger.log("addPeople: onError--> " + e.localizedMessage)
    }

    override fun onSuccess(o: Any?) {
        val response = o as retrofit2.Response<*>?
        try {
            // A success with a body is only logged; the error body is read only for unsuccessful
            // responses.
            if (response!!.raw().isSuccessful && response.body() != null) {
                AppLogger.log("addPeople: onSuccess Response--> ")
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If inspecting the response fails, the error body is not read.
            return
        }
        val errorBody = response!!.errorBody() ?: return
        try {
            AppLogger.log("addPeople: onSuccess Response--> " + errorBody.string())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    override fun writeToProtocol(rt: ThriftProtocol, o: Any?) {
        // Writes mirror readFromProtocol. Every struct, nested or not, must end with a 0 stop
        // byte, or the reader runs into the next data.
        when (kind) {
            7 -> {
                val fix = o as LocationFix
                rt.writeFieldHeader(1, 8.toByte())
                StringUtils.writeIntField(8.toByte(), 2, rt, fix.latitude)
                StringUtils.writeIntField(6.toByte(), 3, rt, fix.longitude)
                MiscUtils.writeShortField(10.toByte(), 4, rt, fix.horizontalAccuracy)
                rt.writeLong(fix.timestamp)
                rt.writeByte(0.toByte())
            }

            9 -> {
                val event = o as LocationHubEvent
                // Both nested structs are written inline, each with its own stop byte, followed by
                // the outer stop byte at the end.
                rt.writeFieldHeader(1, 12.toByte())
                val location = event.location
                if (location.value != null) {
                    rt.writeFieldHeader(1, 11.toByte())
                    rt.writeString(location.value)
                }
                rt.writeByte(0.toByte())
                rt.writeFieldHeader(2, 12.toByte())
                val hub = event.hub
                if (hub.value != null) {
                    rt.writeFieldHeader(1, 11.toByte())
                    rt.writeString(hub.value)
                }
                rt.writeByte(0.toByte())
                rt.writeByte(0.toByte())
            }

            14 -> rt.writeByte(0.toByte())
            20 -> rt.writeByte(0.toByte())

            22 -> {
                val event = o as TripMetadataEvent
                rt.writeFieldHeader(1, 13.toByte())
                // Keys and values are both declared as strings (type 11); any other entry type
                // fails the cast while writing.
                rt.writeMapHeader(11.toByte(), 11.toByte(), event.metadata.size)
                for (entry in event.metadata.entries) {
                    val key = entry.key as String
                    val value = entry.value as String
                    rt.writeString(key)
                    rt.writeString(value)
                }
                rt.writeByte(0.toByte())
            }

            23 -> {
                val event = o as BytePairEvent
                if (event.first != null) {
                    rt.writeFieldHeader(1, 3.toByte())
                    rt.writeByte(event.first)
                }
                val second = event.second
                if (second != null) {
                    StringUtils.writeByteField(3.toByte(), 2, rt, second)
                }
                rt.writeByte(0.toByte())
            }

            24 -> {
                val union = o as SensorUnion
                if (union.sensorMessage != null) {
                    rt.writeFieldHeader(1, 12.toByte())
                    SensorMessage.DEFAULT_CODEC.writeToProtocol(rt, union.sensorMessage)
                }
                val details = union.details
                if (details != null) {
                    rt.writeFieldHeader(2, 12.toByte())
                    val first = details.first
                    if (first != null) {
                        rt.writeFieldHeader(1, 11.toByte())
                        rt.writeString(first)
                    }
                    val second = details.second
                    if (second != null) {
                        rt.writeFieldHeader(2, 11.toByte())
                        rt.writeString(second)
                    }
                    val third = details.third
                    if (third != null) {
                        rt.writeFieldHeader(3, 11.toByte())
                        rt.writeString(third)
                    }
                    val fourth = details.fourth
                    if (fourth != null) {
                        rt.writeFieldHeader(4, 11.toByte())
                        rt.writeString(fourth)
                    }
                    rt.writeByte(0.toByte())
                }
                rt.writeByte(0.toByte())
            }

            26 -> {
                val event = o as ToggleSettingsEvent
                rt.writeFieldHeader(1, 2.toByte())
                // The bool is written as a single byte, 1 or 0, to match readBool on the reading
                // side.
                rt.writeByte((if (event.enabled) 1 else 0).toByte())
                val thresholds = event.thresholds
                if (thresholds != null) {
                    rt.writeFieldHeader(2, 13.toByte())
                    // Each map value is written as a struct with its field header, its short and
                    // its own stop byte.
                    val iterator = StringUtils.beginMap(thresholds, rt, 6.toByte(), 12.toByte())
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        val key = entry.key as Short
                        val value = entry.value as ThresholdConfig
                        MiscUtils.writeShortField(6.toByte(), 1, rt, key)
                        rt.writeShort(value.peakThreshold)
                        rt.writeByte(0.toByte())
                    }
                }
                rt.writeByte(0.toByte())
            }

            27 -> rt.writeByte(0.toByte())

            else -> {
                val union = o as StringUnion
                if (union.value != null) {
                    rt.writeFieldHeader(1, 11.toByte())
                    rt.writeString(union.value)
                }
                rt.writeByte(0.toByte())
            }
        }
    }

    /**
     * Syncs device, backup and alert settings status for analytics.
     */
    fun sendDeviceStatus() {
        val busc = App.getBackUpStore()

        val account = busc.backUpAccount

        // With no account, a cleared status is posted. An account with an empty name posts
        // nothing.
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
            AppUtils.isConnectedViaWifi(App.getInstance().applicationContext)

        /*power saver mode status*/
        userProp["is_power_saver_enabled"] = AppUtils.isPowerSaveMode2()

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

        StreakTripViewHolder.getInstance().postToWorker(SyncRunnable(this, 9))

        StreakTripViewHolder.getInstance()
            .postToWorker(AnalyticsDispatchTask(8))

        StreakTripViewHolder.getInstance()
            .postToWorker(AnalyticsDispatchTask(13))
    }

}

/*
 * Coordinates the app's trip features from one shared instance plus static helpers. It stops the
 * bound trip service, speaks buddy audio messages, registers location and activity-recognition
 * pending intents, schedules a periodic trip worker, and turns crash or SOS detections into logs,
 * analytics and an SOS launch. Trip type, launch type and SOS state come from TripState2, and
 * settings come from PrefsHelper keys. The service, isBound and serviceConnection fields are used
 * together by stopBelleZoService, which unbinds only when isBound is true. Analytics go out only
 * once alertProxy is set, and location updates reuse one PendingIntent cached on
 * LocationUpdatesHelper.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.BatteryManager
import kotlin.Pair

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.socket.SocketHelper
import com.bellezo.app.proxy.TripSosEventManager

import java.util.HashMap
import java.util.Random
import java.util.concurrent.TimeUnit

import velretor.com.blellibrary.ble.model.CrashOrSosFunctionModel
import velretor.com.blellibrary.ble.model.SosModel
import velretor.com.blellibrary.ble.model.OtoTellModel
import velretor.com.blellibrary.ble.model.TTSModel
import velretor.com.blellibrary.ble.services.BelleZoService
import velretor.com.blellibrary.ble.services.events.LocationCheckerRunTime
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.AlertEvents
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.PlayAudioAlertSource
import velretor.com.blellibrary.clever.CleverTapConstant.AlertModule.PlayAudioAlertState
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.SOSCardModule.SOSCardEvents
import velretor.com.blellibrary.clever.CleverTapConstant.SOSCardModule.SOSType
import velretor.com.blellibrary.common.constant.Protocol.AppLaunchEnum
import velretor.com.blellibrary.logger.database.model.AlexaLog
import velretor.com.blellibrary.logger.database.model.EventsLog
import velretor.com.blellibrary.logger.database.model.GoogleActivityLog
import velretor.com.blellibrary.logger.database.model.SosLog
import velretor.com.blellibrary.proxy.BleProxy.LoginLogoutStatus
import velretor.com.blellibrary.proxy.BleProxy.SoSStatus
import velretor.com.blellibrary.proxy.BleProxy.TripType
import velretor.com.blellibrary.trip.location.LocationPendingIntentBroadcast
import velretor.com.blellibrary.trip.recognition.AwarenessActivity
import velretor.com.blellibrary.trip.worker.TripWorkerPeriodic
import unnamed.CleverTapTracker as CleverTapHelper

@Suppress("DEPRECATION")
class TripController {

    /**
     * stopBelleZoService clears this proxy's cached notification whenever it stops or finds the
     * service stopped.
     */
    @JvmField
    var tripProxy: TripSosEventManager? = null
    /**
     * Only whether this is null matters here: sendCleverTapEvent drops every event while it is
     * null.
     */
    @JvmField
    var alertProxy: TripSosEventManager? = null
    @JvmField
    var sosProxy: TripSosEventManager? = null
    @JvmField
    var activityProxy: TripSosEventManager? = null

    /**
     * stopBelleZoService reads this service's trip manager to decide whether stopping may proceed,
     * and sets the field to null after unbinding.
     */
    var service: BelleZoService? = null
    var locationHelper: TtsListener? = null
    /**
     * Set by speakOtoTellMessage to the handler passed with the latest audio message.
     */
    var listener: OtoMessageHandler? = null

    /**
     * Must be true for stopBelleZoService to unbind and stop the service, which resets it to
     * false.
     */
    @JvmField
    var isBound: Boolean = false

    @JvmField var launchState: DelayedAction? =null

    val tag = TripController::class.java.simpleName

    var intent: Intent? = null

    /**
     * Built with this controller so the connection can reach its fields. The same object must be
     * passed to unbindService for the unbind to match.
     */
    @JvmField val serviceConnection = TripServiceConnection(this)
    /**
     * Holds the receiver from registerLocationReceiver so the next call can unregister it first.
     */
    var locationChecker: LocationCheckerRunTime? = null

    /**
     * Logging out force-stops the service, clearing queued speech first; logging in, or any other
     * status, only logs.
     */
    fun onLoginStatusChanged(app: App, status: LoginLogoutStatus) {
        when(status) {
            LoginLogoutStatus.LOG_OUT -> {
                AppLogger2.debug()
                stopBelleZoService(app,
                    force = true
                )
            }
            LoginLogoutStatus.LOG_IN -> {
                AppLogger2.debug()
            }
            else -> {}
        }
    }

    /**
     * Does nothing outside trip mode. Otherwise it stores the listener, parses the message JSON
     * into an OtoTellModel and queues it with purpose 201, which sendAlertAudioEvent reports as an
     * audio message carrying the sender's user id.
     */
    @Suppress("SameParameterValue")
    fun speakOtoTellMessage(context: App, message: String?, listener: OtoMessageHandler) {
        if (isTripMode()) {
            AppLogger2.debug()
            this.listener = listener
            TripTtsManager.getInstance(context).dispatchTts(201, JsonParser().fromJson(OtoTellModel::class.java, message), "", "onSpeakOtoTellMessageTTS")
        }
    }

    /**
     * Drops any earlier receiver before registering a new one, so repeated calls leave a single
     * receiver for provider changes. Both steps use the application context, because a receiver
     * must be unregistered from the context it was registered on. A failure in either step is
     * printed and does not prevent the other.
     */
    fun registerLocationReceiver(context: Context) {
        try {
            if (locationChecker!=null) {
                context.applicationContext.unregisterReceiver(locationChecker)
                locationChecker = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            locationChecker= LocationCheckerRunTime()
            context.applicationContext.registerReceiver( locationChecker, android.content.IntentFilter("android.location.PROVIDERS_CHANGED"))
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Replaces the unique TripWorkerPeriodic work with a 15-minute periodic request that runs only
     * on a connected network. CANCEL_AND_REENQUEUE cancels any existing work under that name, and
     * pruneWork first removes records of finished work.
     */
    fun scheduleTripWorker(context: Context) {
        AppLogger2.log(tag, "TripWorkerPeriodic", "setUpMovement", "")
        val mRequestBuilder = PeriodicWorkRequestBuilder<TripWorkerPeriodic>(15L, TimeUnit.MINUTES).apply {
            setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            addTag("TripWorkerPeriodic")
        }
        WorkManager.getInstance(context).pruneWork()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("TripWorkerPeriodic", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, mRequestBuilder.build())
    }

    /**
     * Stops the trip service unless trip speech is still pending. With force, playback is stopped
     * and the queue cleared first, so only a still-playing state can block the stop. Example:
     * force false with two queued events returns at the isTripAlive check, and the service keeps
     * running. When the service is running and bound, it is unbound and stopped, the cached
     * notification is dropped, and the socket disconnects unless IS_FOREGROUND is set.
     */
    fun stopBelleZoService(context: ContextWrapper, force: Boolean) {
        AppLogger2.debug()
        if (AppUtils.isMyServiceRunning(context)) {
            if (service != null) {
                if (force) {
                    service?.let { service->
                        service.tripManager?.let { tripTts ->
                            tripTts.stopTtsPlayback()
                            tripTts.clearTtsQueue()
                        }
                    }
                }
                val tripTts = service?.tripManager
                // The first element of the current TTS state is cast to Boolean; if it is true, or
                // any event is queued, the service counts as alive.
                val isTripAlive = tripTts!=null && (tripTts.eventQueue.size > 0 || tripTts.getCurrentTtsState().first as Boolean)
                AppLogger2.debug()
                if (isTripAlive) {
                    return
                }
                // unbindService throws IllegalArgumentException for a connection that is not
                // registered; it is caught and printed. In that case isBound stays true and
                // stopService is not reached.
                try {
                    if (service != null) {
                        if (isBound) {
                            service?.let{ service->
                                service.unbindService(serviceConnection)
                            }
                            isBound = false
                            service = null
                            context.stopService(Intent(context, BelleZoService::class.java))
                            tripProxy?.let { tripProxy->
                                tripProxy.cachedNotification = null
                                if (!PrefsHelper.getBoolean("IS_FOREGROUND", false)) {
                                    SocketHelper.getInstance().disconnect()
                                }
                            }
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                return
            }
        }

        // Reached when the service is not running or no service reference is held. The check
        // repeats, so a running service with a null reference is left as is; otherwise only the
        // notification and socket are cleared.
        if (!AppUtils.isMyServiceRunning(context)) {
            tripProxy?.let { tripProxy->
                tripProxy.cachedNotification=null
                if (!PrefsHelper.getBoolean("IS_FOREGROUND", false)){
                    SocketHelper.getInstance().disconnect()
                }
            }
        }
    }

    /**
     * The SOS or crash alert in progress, as last saved; null when none is saved.
     */
    fun getCurrentSosModel(): SosModel? = TripState2.getSosModel()

    companion object{
        @JvmField
        var instance: TripController? = null

        // Creates the controller on the first call and returns the same one afterwards. Because
        // instance is a public field, anything assigning it changes what later calls return.
        @JvmStatic
        fun getInstance(): TripController {
            if (instance == null) instance = TripController()
            return instance!!
        }

        // Launches by in-vehicle confidence use the stored TRIP_START_SAMPLE_COUNT_THRESHOLD,
        // where 0, which is also the default when unset, means 10. In-vehicle transition launches
        // use 20, and all other launch types use 25. Example: a stored 15 with a confidence launch
        // gives 15.
        @JvmStatic
        val tripStartSampleThreshold: Int
            get()= if (TripState2.appLaunchType==AppLaunchEnum.IN_VEHICLE_CONFIDENCE) {
                val count = PrefsHelper.getInt("TRIP_START_SAMPLE_COUNT_THRESHOLD", 0)
                if(count==0) 10 else count
            } else if (TripState2.appLaunchType==AppLaunchEnum.IN_VEHICLE_TRANSITION) {
                20
            } else {
                25
            }

        // Both flags read false when the preference has never been set.
        @JvmStatic
        val isCrashDetectionEnabled: Boolean
            get() = PrefsHelper.getBoolean("CRASH_DETECTION_ENABLE", false)

        @JvmStatic
        val isSosButtonEnabled: Boolean
            get() = PrefsHelper.getBoolean("SOS_BUTTON_ENABLE", false)

        // Always records the state. Purposes 101, 201, 301, 401, 402, 403, 701 and 702 also add a
        // source, and 201 adds the sender's user id from its OtoTell model. Any other purpose
        // sends the event with the state alone. Example: purpose 702 gives the state plus the
        // SPEEDING_ALERT source.
        @JvmStatic
        fun sendAlertAudioEvent(ttsModel: TTSModel, state: PlayAudioAlertState) {
            val os = HashMap<String, Any?>()
            os["state"] = state.message
            when(ttsModel.purpose) {
                101 -> {
                    os["source"] = PlayAudioAlertSource.LOCATION_REMINDER.message
                }
                201 -> {
                    os["buddy_identity"] = ttsModel.otoTellModel.userId
                    os["source"] = PlayAudioAlertSource.AUDIO_MESSAGE.message
                }
                301 -> {
                    os["source"] = PlayAudioAlertSource.CALENDAR_REMINDER.message
                }
                701,
                702 -> {
                    os["source"] = PlayAudioAlertSource.SPEEDING_ALERT.message
                }
                401 -> {
                    os["source"] = PlayAudioAlertSource.SOS_API_SUCCESS.message
                }
                402 -> {
                    os["source"] = PlayAudioAlertSource.SOS_ALARM_CLOSED.message
                }
                403 -> {
                    os["source"] = PlayAudioAlertSource.SOS_ALARM_CONNECTED.message
                }
            }
            sendCleverTapEvent(CleverTapModule.ALERTS, os, AlertEvents.PLAY_AUDIO_ALERTS)
        }

        // Does nothing unless location is on and permission is granted. The broadcast
        // PendingIntent is built once and cached on LocationUpdatesHelper so later calls reuse it;
        // when isAtLeastS holds it is made mutable, so the location client can add results to it.
        @JvmStatic
        fun startLocationUpdates(context: Context) {
            if (AppUtils.isLocationAvailable(context) && AppUtils.hasLocationPermission(context, true)) {
                val location = LocationUpdatesHelper.getInstance(context)
                if (location.pendingIntent == null) {
                    AppLogger2.debug()
                    val appContext = location.context
                    val intent = Intent(appContext, LocationPendingIntentBroadcast::class.java)
                    intent.putExtra("isFromSet", true)
                    intent.action = "com.bellezo.location.pending"
                    location.pendingIntent = if (AppUtils.isAtLeastS()) PendingIntent.getBroadcast(appContext, 2024, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                        else PendingIntent.getBroadcast(appContext, 2024, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
                val pendingIntent = location.pendingIntent!!
                val client: FusedLocationProviderClient = location.fusedLocationClient
                // Drop any earlier registration before requesting updates again
                location.pendingIntent?.let { current ->
                    AppLogger2.debug()
                    // current is the intent just cached above, so this removal runs on every call
                    // and replaces the previous request rather than adding a second one.
                    client.removeLocationUpdates(current)
                }
                // 5 seconds is both the interval and the fastest rate. With a 100 m minimum
                // distance, an update needs both elapsed time and movement, and
                // setWaitForAccurateLocation may hold back the first update until a fine fix is
                // available.
                val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L)
                    .setMinUpdateDistanceMeters(100f)
                    .setMinUpdateIntervalMillis(5000L)
                    .setGranularity(Granularity.GRANULARITY_FINE)
                    .setWaitForAccurateLocation(true)
                    .build()
                client.requestLocationUpdates(request, pendingIntent)
            }
        }

        @JvmStatic
        fun stopLocationUpdates(context: Context) {
            // Updates are removed only when no trip is running; during a trip they keep running.
            if (AppUtils.isLocationAvailable(context) && AppUtils.hasLocationPermission(context,
                    true)
                && !App.isTripRunning()) {
                // The pending intent stays cached after removal, so a later startLocationUpdates
                // reuses it.
                val location = LocationUpdatesHelper.getInstance(context)
                location.pendingIntent?.let { pendingIntent ->
                    AppLogger2.debug()
                    location.fusedLocationClient.removeLocationUpdates(pendingIntent)
                }
            }
        }

        // Trip mode depends only on the saved trip type; isTripActive also needs a trip to be
        // running.
        @JvmStatic
        fun isTripMode(): Boolean {
            return TripState2.tripType == TripType.TRIP
        }

        @JvmStatic
        fun isTripActive(app: App): Boolean {
            return isTripMode() && App.isTripRunning()
        }

        @JvmStatic
        val isMetricUnit: Boolean
            get() {
                val unit = PrefsHelper.getString("DISTANCE_UNIT_PARAM", "1")
                // Unit "1", also the default, means miles: the login's is_distance_unit_mile is kept
                // here, and the readers take true for miles (the debug screen's mile toggle, isMile).
                return "1" == unit
            }

        // Maps sosType 0 to 3 onto TEST, CRASH, SOS_BUTTON and TEST_AND_DEBUG, and any other value
        // to NOTHING. The result is written under "type" into the model's own map, which is
        // changed in place and then sent.
        @JvmStatic
        fun sendSosEvent(otoTellModel: CrashOrSosFunctionModel, event: SOSCardEvents) {
            var type = SOSType.NOTHING
            if (otoTellModel.sosType==0)
                type = SOSType.TEST
            else if (otoTellModel.sosType==1)
                type = SOSType.CRASH
            else if (otoTellModel.sosType==2)
                type = SOSType.SOS_BUTTON
            else if (otoTellModel.sosType==3)
                type = SOSType.TEST_AND_DEBUG
            otoTellModel.objectHashMap["type"] = type.message
            sendCleverTapEvent(CleverTapModule.SOS_MODULE, otoTellModel.objectHashMap, event)
        }

        // Events are only forwarded once the alert proxy has been set up
        @JvmStatic
        fun sendCleverTapEvent(module: CleverTapModule, map: HashMap<*, *>, event: Enum<*>) {
            if (getInstance().alertProxy != null) {
                CleverTapHelper.getInstance().sendEvent(module, map as HashMap<String, Any>, event)
            }
        }

        // Builds one transition entry from the activity type and transition type the caller
        // passes.
        @JvmStatic
        fun createActivityTransition(activity: Int, transitionType: Int): ActivityTransition {
            return ActivityTransition.Builder()
                .setActivityType(activity)
                .setActivityTransition(transitionType)
                .build()
        }

        // A re-registration reuses the stored request code, falling back to 2019 when none is
        // stored, so it addresses the same PendingIntent as before. A new registration picks a
        // random code from 10000 to 1009999 and stores it for the next re-registration. Example:
        // nextInt returning 5 gives code 10005.
        @JvmStatic
        fun createActivityTransitionIntent(
            context: BelleZoService,
            isReregister: Boolean,
        ): Pair<PendingIntent, Int> {
            var requestCode = PrefsHelper.getInt("PENDING_INTENT_FOR_ACTIVITY_TRANSITION",0)
            if (isReregister){
                if (requestCode==0)requestCode=2019
            }else {
                requestCode=Random().nextInt(1000000) + 10000
                PrefsHelper.putInt(requestCode, "PENDING_INTENT_FOR_ACTIVITY_TRANSITION")
            }
            val originalIntent = Intent(context, AwarenessActivity::class.java)
            originalIntent.action = "com.bellezo.awarness.activity"
            val pendingIntent = if (AppUtils.isAtLeastS())  PendingIntent.getBroadcast(context,
                requestCode, originalIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                else  PendingIntent.getBroadcast(context, requestCode, originalIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            return Pair(pendingIntent,requestCode)
        }

        // Uses the same scheme as createActivityTransitionIntent, with its own preference key and
        // a fallback of 2033. The target and action are the same, so only the request code tells
        // the two PendingIntents apart.
        @JvmStatic
        fun createPeriodicActivityIntent(
            context: BelleZoService,
            isReregister: Boolean,
        ): Pair<PendingIntent, Int> {
            var requestCode = PrefsHelper.getInt("PENDING_INTENT_FOR_ACTIVITY_PERIODIC",0)
            if (isReregister){
                if (requestCode==0)requestCode= 2033
            }else {
                requestCode=Random().nextInt(1000000) + 10000
                PrefsHelper.putInt(requestCode, "PENDING_INTENT_FOR_ACTIVITY_PERIODIC")
            }
            val originalIntent = Intent(context, AwarenessActivity::class.java)
            originalIntent.action = "com.bellezo.awarness.activity"
            val pendingIntent =
                if (AppUtils.isAtLeastS()) PendingIntent.getBroadcast(context, requestCode, originalIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                else PendingIntent.getBroadcast(context, requestCode, originalIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            return Pair(pendingIntent,requestCode)
        }

        // Each log helper fills one log entity and passes it to DeleteAccountBinding's shared
        // instance to save; here a null tag function is stored as an empty string.
        @JvmStatic
        fun logAlexaEvent(tagFunction: String?, data: String) {
            val alexaLog = AlexaLog()
            alexaLog.tagFunction = tagFunction ?: ""
            alexaLog.data = data
            DeleteAccountBinding.getInstance().saveLog(alexaLog)
        }

        @JvmStatic
        fun logGoogleActivity(data: String) {
            val googleActivityLog = GoogleActivityLog()
            googleActivityLog.data = data
            DeleteAccountBinding.getInstance().saveLog(googleActivityLog)
        }

        @JvmStatic
        fun log(tagFunction: String, info: String) {
            val eventsLog = EventsLog()
            eventsLog.tagFunction = tagFunction
            eventsLog.info = info
            DeleteAccountBinding.getInstance().saveLog(eventsLog)
        }

        // Every detection is reported as CRASH_DETECTED, but only one the model marks
        // isConsiderCrash goes further. Its launch state is logged with the location remark. If no
        // SOS has been launched yet, the launch count and time are recorded, SOS_LAUNCHED is
        // reported, and the flags are set and announced. A further detection while an SOS is
        // launched is only logged.
        @JvmStatic
        fun onCrashDetected(context: ContextWrapper, crashOrSosFunctionModel: CrashOrSosFunctionModel) {
            sendSosEvent(crashOrSosFunctionModel, SOSCardEvents.CRASH_DETECTED)
            if (crashOrSosFunctionModel.isConsiderCrash) {
                val isSosAlreadyInitiated = TripState2.isSosLaunched()
                val sosLog = SosLog()
                sosLog.tagFunction = "onCrashDetected"
                sosLog.data = "isLaunched: $isSosAlreadyInitiated"
                sosLog.remarks = AppUtils.getLocationRemark().toString()
                DeleteAccountBinding.getInstance().saveLog(sosLog)
                AppLogger2.debug()
                if (!isSosAlreadyInitiated) {
                    val sosManager = TripTtsManager.getInstance(context)
                    val crashLog = SosLog()
                    crashLog.tagFunction = "onInitiateCrashRelatedFlow"
                    crashLog.remarks = AppUtils.getLocationRemark().toString()
                    DeleteAccountBinding.getInstance().saveLog(crashLog)
                    sosManager.sosLaunchCount = crashOrSosFunctionModel.sosType
                    sosManager.sosLaunchTime = System.currentTimeMillis()
                    // Type 2 maps to SOS_BUTTON in sendSosEvent. Only in that case is the model's
                    // position passed on, stamped with the launch time, under the provider name
                    // "SOS".
                    if (crashOrSosFunctionModel.sosType == 2) {
                        val location = Location("SOS")
                        location.latitude = crashOrSosFunctionModel.latitude
                        location.longitude = crashOrSosFunctionModel.longitude
                        sosManager.processLocation(location, sosManager.sosLaunchTime)
                    }
                    sendSosEvent(crashOrSosFunctionModel, SOSCardEvents.SOS_LAUNCHED)
                    val status = SoSStatus.SOS_LAUNCHED
                    sosManager.setSosFlags(status)
                    sosManager.notifySosStatus(status)
                }
            }
        }

        // Runs only when NEXT_TRIP_MODE is "0" or "3". It returns early when temporary driving
        // mode is "1", isFromSet is already true, or the trip type is not TRIP. It alerts when the
        // LOW_BATTERY_ALERT setting is on, the level is under 20, and the device is neither
        // charging nor full. Example: a level of 15 while discharging queues the battery-low
        // speech with purpose 801.
        @JvmStatic
        fun checkBatteryLow(context: Context) {
            val tripMode = PrefsHelper.getString("NEXT_TRIP_MODE", "0")
            if (tripMode == "0" || tripMode == "3") {
                val tempDrivingMode = PrefsHelper.getString("TEMPORARY_DRIVING_MODE_TYPE", "0")
                if (tempDrivingMode == "1" || AppUtils.isFromSet || TripState2.tripType != TripType.TRIP) return
                // Registering a null receiver only returns the last sticky battery broadcast; the
                // !! assumes one has been sent.
                val batteryStatus = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                val status = batteryStatus!!.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                if (PrefsHelper.getBoolean("LOW_BATTERY_ALERT", false) && AppUtils.getBatteryLevel(context) < 20 && !isCharging) {
                    // Set before dispatching, so later calls return at the check above while it
                    // stays true and the alert is spoken only once.
                    AppUtils.isFromSet = true
                    TripTtsManager.getInstance(context).dispatchTts(801, null, context.getString(R.string.battery_low),"generateBatteryLowTTS")
                }
            }
        }
    }
}

package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.RemoteException
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.parser.moshi.JsonReader
import com.android.installreferrer.api.InstallReferrerClient
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.eventbus.messages.UpdateLiveLocationDataEvent
import com.bellezo.app.framework.SocketResponseClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.grouplocation.LiveGroupLocationClass
import com.bellezo.app.helper.triphelper.WeeklyDriveScoreHelper
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Runs one of several unrelated jobs chosen by kind. The types of target and payload depend on
 * kind, and a mismatch throws ClassCastException when call runs.
 */
class BackgroundTask2(
        val kind: Int,
        val target: Any?,
        val payload: Any?,
) : Callable<Any?> {

    /**
     * Writes a fixed 60-second fetch timeout and the clock's minimum fetch interval. Always
     * returns null.
     */
    private fun saveFetchSettings(): Any? {
        val controller = target as NativeSessionFragment
        val clock = payload as Clock
        val metadata = controller.metadata
        // Holding metadata.lock keeps this edit from interleaving with other writers of the same
        // prefs. commit writes synchronously before the lock is released.
        synchronized(metadata.lock) {
            val editor: SharedPreferences.Editor = metadata.prefs.edit()
            editor.putLong("fetch_timeout_in_seconds", 60L).putLong("minimum_fetch_interval_in_seconds", clock.minimumFetchIntervalInSeconds).commit()
            return null
        }
    }

    /**
     * Kinds 0 to 18 are handled explicitly. Any other value, including negatives, falls to the
     * last branch.
     */
    override fun call(): Any? = when (kind) {
        0 -> {
            val fragment = target as BuddiesMapFragment
            val updateLiveLocationDataEvent = payload as UpdateLiveLocationDataEvent
            val response: SocketResponseClass = updateLiveLocationDataEvent.socketRequestResponse
            val isCurrentUser = response.userId.equals(App.getUserId())
            val searchBuddy = GetBuddyData()
            searchBuddy.userBuddyId = response.userId
            val buddyIndex: Int
            val buddy: GetBuddyData?
            synchronized(fragment.buddyListLock) {
                // The search object carries only userBuddyId, so a match depends on how
                // GetBuddyData defines equality. The lock covers only the lookup; the fields below
                // are updated outside it.
                buddyIndex = fragment.buddyList.indexOf(searchBuddy)
                if (buddyIndex != -1) {
                    buddy = fragment.buddyList.get(buddyIndex) as GetBuddyData?
                } else {
                    buddy = null
                }
            }

            if (buddyIndex != -1) {
                // Skips the update when the stored id differs from the response id ignoring case,
                // but the unmodified buddy is still returned.
                if (buddy != null && response.userId.equals(buddy.userBuddyId, ignoreCase = true)) {
                    val currentState = response.currentState
                    if (currentState != null && !currentState.isEmpty()) {
                        buddy.currentState = response.currentState
                    }
                    // An empty value or the exact string "0.0" leaves the stored value in place.
                    // "0" or "0.00" would still overwrite it, because this is a string comparison.
                    if (!response.latitude.isEmpty() && !response.latitude.equals("0.0")) {
                        buddy.latitude = response.latitude
                    }
                    if (!response.longitude.isEmpty() && !response.longitude.equals("0.0")) {
                        buddy.longitude = response.longitude
                    }
                    if (!response.locationUpdateTime.isEmpty()) {
                        buddy.locationUpdateTime = response.locationUpdateTime
                    }
                    if (!response.course.isEmpty() && !response.course.equals("0.0")) {
                        buddy.course = response.course
                    }
                    // Wi-Fi and battery state are copied on every update, even when empty.
                    buddy.isWifiEnable = response.isWifiEnable
                    buddy.batteryPercentage = response.batteryPercentage
                    // Speed, road and grouping data are applied only for trip events.
                    if (updateLiveLocationDataEvent.isFromTrip) {
                        buddy.carSpeed = response.carSpeed
                        buddy.speedLimit = response.speedLimit
                        buddy.nearbyInfo = response.nearbyInfo
                        buddy.roadInfo = response.roadInfo
                        synchronized(fragment.liveLocationLock) {
                            if (AppUtils.isLocationSharable(buddy)) {
                                val locationGroupingSample = response.locationGroupingSample
                                // A null or empty grouping sample leaves any existing
                                // live-location entry untouched.
                                if (locationGroupingSample != null && !locationGroupingSample.isEmpty()) {
                                    val gpsGroupingModelArrayList = App.gson.d(response.locationGroupingSample, GroupLocationTypeToken().b) as ArrayList<*>?
                                    if (gpsGroupingModelArrayList != null) {
                                        gpsGroupingModelArrayList.size
                                        val liveGroupLocationClass = LiveGroupLocationClass()
                                        liveGroupLocationClass.userId = response.userId
                                        // Uses the buddy coordinates after the filtering above, so
                                        // a "0.0" in this response does not reach the group entry.
                                        liveGroupLocationClass.latitude = buddy.latitude
                                        liveGroupLocationClass.longitude = buddy.longitude
                                        liveGroupLocationClass.gpsGroupingModelArrayList.clear()
                                        liveGroupLocationClass.gpsGroupingModelArrayList.addAll(gpsGroupingModelArrayList)
                                        // Replaces the equal entry if one exists, otherwise
                                        // appends, so one entry per match is kept.
                                        val liveLocationIndex = fragment.liveGroupLocations.indexOf(liveGroupLocationClass)
                                        if (liveLocationIndex != -1) {
                                            fragment.liveGroupLocations.set(liveLocationIndex, liveGroupLocationClass)
                                        } else {
                                            fragment.liveGroupLocations.add(liveGroupLocationClass)
                                        }
                                    }
                                }
                            } else {
                                // A buddy whose location is not sharable has its live entry
                                // removed even when no sample arrived.
                                fragment.removeLiveLocation(response.userId)
                            }
                        }
                    }
                    val liveLatitude = response.liveLatitude
                    if (liveLatitude != null && liveLatitude.isNotEmpty() && !response.liveLatitude.equals("0.0")) {
                        buddy.liveLatitude = response.liveLatitude
                    }
                    val liveLongitude = response.liveLongitude
                    if (liveLongitude != null && liveLongitude.isNotEmpty() && !response.liveLongitude.equals("0.0")) {
                        buddy.liveLongitude = response.liveLongitude
                    }
                    val liveLocationUpdateTime = response.liveLocationUpdateTime
                    if (liveLocationUpdateTime != null && liveLocationUpdateTime.isNotEmpty()) {
                        buddy.liveLocationUpdateTime = response.liveLocationUpdateTime
                    }
                    if (isCurrentUser) {
                        if (updateLiveLocationDataEvent.isFromTrip) {
                            TripController.getInstance()
                            // In trip mode busyMode is "0", otherwise "1". This is set only for
                            // the current user on trip events.
                            buddy.busyMode = if (TripController.isTripMode()) "0" else "1"
                        }
                        fragment.myBuddyData = buddy
                    }
                }
            }
            // Returns null when the buddy is not in the list.
            buddy
        }
        1 -> {
            val activity = target as ActMyDriveScore
            val userType = payload as String
            val weeklyDriveScoreHelper = WeeklyDriveScoreHelper.getInstance()
            val tripResponse: MyTripOtozenResponse = activity.tripResponse
            // The updated response is then turned into request JSON, which is this branch's
            // result.
            val weeklyDriveScoreResponse: WeeklyDriveScoreResponse = weeklyDriveScoreHelper.updateTripUserType(tripResponse.uuId, tripResponse.tripStartTimeLocal, userType)
            WeeklyDriveScoreHelper.getInstance()
            WeeklyDriveScoreHelper.buildRequestJson(weeklyDriveScoreResponse)
        }
        // Only RemoteException is caught. The connection is then ended and marked disconnected,
        // and null is returned. Other exceptions propagate.
        2 -> {
            val installReferrerClient = payload as InstallReferrerClient
            val callbackHandler = target as CallbackHandler
            try {
                installReferrerClient.getInstallReferrer()
            } catch (e: RemoteException) {
                val state = callbackHandler.second as InstallReferrerState
                state.logger.appSupport()
                AppLogger.logInfoChunked("Remote exception caused by Google Play Install Referrer library - " + e.message)
                installReferrerClient.endConnection()
                state.referrer.isConnected = false
                null
            }
        }
        3 -> {
            val adapter = target as CallbackAdapter3
            val title = (payload as LocationClassResponse).title
            (adapter.handler as TripLocationHandler).updateTripStartLocation(title, "5")
            ""
        }
        4 -> {
            android.util.Pair(target as ArrayList<*>?, payload as MyTripLocationTriggerResponse?)
        }
        5 -> {
            val listener = target as LocationListener2
            val bitmapDownloadRequest = payload as BitmapDownloadRequest
            (listener.bitmapDownloader as BitmapDownloader).downloadBitmap(bitmapDownloadRequest)
        }
        6 -> {
            val registry = target as com.clevertap.android.sdk.CleverTapAPI
            // Manifest validation is queued on the IO executor only for the default instance.
            if ((payload as CleverTapInstanceConfig).I) {
                ExecutorFactory.executors(registry.coreState.config).ioTask().execute("Manifest Validation", RegistryTask(registry, 2))
            }
            null
        }
        7 -> {
            // Serializes the config to JSON and stores it under the instance key.
            val config = target as CleverTapInstanceConfig
            val json = AppLifecycleListener()
            val configJson: String? = try {
                // putString and putInt take the value first and the key second; putBoolean takes
                // the key first.
                json.putString(config.a, "accountId")
                json.putString(config.c, "accountToken")
                json.putString(config.b, "accountRegion")
                json.putString(config.d, "proxyDomain")
                json.putString(config.e, "spikyProxyDomain")
                json.putString(config.f, "customHandshakeDomain")
                json.putString(config.H, "fcmSenderId")
                json.putBoolean("analyticsOnly", config.q)
                json.putBoolean("isDefaultInstance", config.I)
                json.putBoolean("useGoogleAdId", config.O)
                json.putBoolean("disableAppLaunchedEvent", config.z)
                json.putBoolean("personalization", config.L)
                json.putInt(config.y, "debugLevel")
                json.putBoolean("createdPostAppLaunch", config.x)
                json.putBoolean("sslPinning", config.N)
                json.putBoolean("backgroundSync", config.v)
                json.putBoolean("getEnableCustomCleverTapId", config.G)
                json.putString(config.K, "packageName")
                json.putBoolean("beta", config.w)
                json.putInt(config.P, "encryptionLevel")
                json.putString(config.d(), "allowedPushTypes")
                json.toString()
            } catch (e: Throwable) {
                e.cause
                AppLogger.logConfigError()
                null
            }
            if (configJson == null) {
                AppLogger.logConfigMissing()
            } else {
                val key = FileUtils.buildStorageKey(config, "instance")
                FileUtils.writePrefs(payload as Context, key, configJson)
            }
            null
        }
        8 -> {
            val registry = target as com.clevertap.android.sdk.CleverTapAPI
            val message = payload as CTInboxMessage
            AppLogger.logMarkRead()
            // Only unread messages are marked and reported, so repeated calls for the same message
            // notify once.
            if (!registry.getMessageForId(message.y).isRead) {
                registry.markInboxMessage(message)
                registry.coreState.callbackManager.notifyInboxMessage(false, message, null)
            }
            null
        }
        9 -> {
            val holder = target as SharedPreferencesHolder
            val container = payload as ConfigValueContainer
            val storage = holder.storage
            synchronized(storage) {
                // Mode 0 is Context.MODE_PRIVATE, which replaces the file. The lock on storage
                // keeps concurrent writers from interleaving.
                val stream = storage.context.openFileOutput(storage.fileName, 0)
                try {
                    stream.write(container.json.toString().toByteArray(charset("UTF-8")))
                } finally {
                    // Closes the stream even when the write fails. The exception still propagates.
                    stream.close()
                }
            }
            null
        }
        10 -> {
            val context = target as Context
            val intent = payload as Intent
            val dispatcher = RequestDispatcher.getInstance()
            Log.isLoggable("FirebaseMessaging", 3)
            (dispatcher.pendingIntents as ArrayDeque<Intent>).offer(intent)
            // Limiting the implicit intent to this package keeps other apps' handlers from
            // receiving it.
            val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
            serviceIntent.setPackage(context.packageName)
            var serviceClassName: String? = null
            // Resolves the messaging service class once and caches it.
            synchronized(dispatcher) {
                // After a successful resolution the name is cached and reused. A failed resolution
                // leaves it null, so the next call tries again.
                val targetClassName = dispatcher.targetClassName as String?
                if (targetClassName != null) {
                    serviceClassName = targetClassName
                } else {
                    val resolveInfo: ResolveInfo? = context.packageManager.resolveService(serviceIntent, 0)
                    if (resolveInfo != null) {
                        val serviceInfo: ServiceInfo? = resolveInfo.serviceInfo
                        // Only a service declared in this package is accepted.
                        if (serviceInfo != null && context.packageName.equals(serviceInfo.packageName)) {
                            val name: String? = serviceInfo.name
                            if (name != null) {
                                // A leading dot means the name is relative to the package, e.g.
                                // ".Svc" becomes packageName + ".Svc".
                                if (name.startsWith(".")) {
                                    dispatcher.targetClassName = context.packageName + serviceInfo.name
                                } else {
                                    dispatcher.targetClassName = serviceInfo.name
                                }
                                serviceClassName = dispatcher.targetClassName as String?
                            }
                        }
                    }
                }
            }
            // Without a resolved class, the intent stays implicit but is still bound to this
            // package.
            if (serviceClassName != null) {
                Log.isLoggable("FirebaseMessaging", 3)
                serviceIntent.setClassName(context.packageName, serviceClassName!!)
            }
            // -1 means started, 404 no matching service, 401 a SecurityException, and 402 an
            // IllegalStateException, e.g. from background start limits.
            var result = -1
            try {
                // With wake-lock permission the service is started as a foreground service;
                // otherwise a plain startService is used.
                val componentName = if (dispatcher.hasWakeLockPermission(context)) ForegroundServiceStarter.startForegroundService(context, serviceIntent) else context.startService(serviceIntent)
                if (componentName == null) {
                    result = 404
                }
            } catch (e: SecurityException) {
                result = 401
            } catch (e: IllegalStateException) {
                e.toString()
                result = 402
            }
            result
        }
        11 -> saveFetchSettings()
        12 -> {
            (target as BuddiesMapFragment).refreshBuddyList()
            // Returns the payload unchanged after the refresh.
            payload as GetBuddyResponse?
        }
        13 -> {
            LottieAnimationView.c(target as LottieAnimationView, payload as String)
        }
        14 -> {
            LottieCompositionFactory.f(target as String, payload as String)
        }
        15 -> {
            LottieCompositionFactory.h(target as JsonReader, payload as String)
        }
        16 -> {
            LottieCompositionFactory.n(target as Source, payload as String)
        }
        17 -> {
            LottieCompositionFactory.l(target as InputStream, payload as String)
        }
        18 -> {
            LottieCompositionFactory.t(target as AppLifecycleListener, payload as String)
        }
        else -> {
            (target as ComponentHolder).component.attach(payload as Context)
            null
        }
    }
}

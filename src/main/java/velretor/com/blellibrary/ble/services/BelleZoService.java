/*
 * Runs as a location-type foreground service that keeps the CPU and Wi-Fi awake, listens for
 * phone-state, Bluetooth, location-provider and SCO audio broadcasts, and reacts to start intents
 * that carry an AppLaunchModel. onStartCommand chooses a path by the model's type: launch triggers
 * go through handleAppLaunch, crash or SOS goes to TripController, and a missing intent, missing
 * model or unknown type falls back to refreshTracking. Both tracking paths ask
 * checkForTripRestartCriteria, which reads the saved trip from prefs and decides whether to resume
 * it or expire it. Shared state lives in static TripState2 fields, which onCreate and onDestroy
 * reset to the same defaults; onDestroy also tears down TTS, SCO, the locks, the receivers and
 * several singletons.
 */
package velretor.com.blellibrary.ble.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import kotlin.Pair;

import com.google.android.gms.location.ActivityRecognition;
import com.bellezo.app.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

import velretor.com.blellibrary.ble.core.location.LocationEnum;
import velretor.com.blellibrary.ble.model.GPSModel;
import velretor.com.blellibrary.ble.model.TripModel;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.common.constant.Protocol;
import velretor.com.blellibrary.proxy.AppLaunchModel;
import velretor.com.blellibrary.proxy.BleProxy;

import unnamed.ActivityRemovalFailureListener;
import unnamed.ActivityRemovalSuccessListener;
import unnamed.AppLogger2;
import unnamed.CallbackHolder;
import unnamed.DispatchRunnable;
import androidx.core.app.ServiceCompat;
import unnamed.IntentExtras;
import unnamed.JsonParser;
import unnamed.LocalBinder;
import unnamed.ServiceNotificationHelper;
import unnamed.PrefsHelper;
import unnamed.ProxyRegistry;
import unnamed.ScoAudioManager;
import unnamed.BelleZoReceiver;
import unnamed.StreakTripViewHolder;
import unnamed.TripController;
import unnamed.TripEventDispatcher;
import unnamed.TripState2;
import unnamed.TripTtsManager;
import unnamed.TtsManager;

/**
 * Foreground service that manages trip detection, text-to-speech,
 * SCO audio and location tracking.
 * Handles app launch triggers (activity recognition, geofence, crash/SOS).
 */
public class BelleZoService extends Service {

    /**
     * Handed out by onBind to clients that bind to this service.
     */
    public final LocalBinder binder = new LocalBinder(this);
    public final String tag = getClass().getSimpleName();
    /**
     * Monitor that serializes handleAppLaunch, so two launch triggers cannot interleave their
     * TripState2 checks and location requests.
     */
    public final Object lock = new Object();
    /**
     * Set in onCreate after the service goes foreground and set to null at the end of onDestroy.
     */
    public TripTtsManager tripManager;
    public ServiceNotificationHelper notifier;
    /**
     * Four receivers of one class, told apart by the int passed in; onCreate registers them for
     * phone state, Bluetooth state, location providers and SCO audio state in that order, and
     * onDestroy unregisters each of them.
     */
    public final BelleZoReceiver phoneStateReceiver = new BelleZoReceiver(this, 0);
    public final BelleZoReceiver bluetoothReceiver = new BelleZoReceiver(this, 1);
    public final BelleZoReceiver locationReceiver = new BelleZoReceiver(this, 2);
    public final BelleZoReceiver scoReceiver = new BelleZoReceiver(this, 3);
    /**
     * Both locks are taken in onCreate and released in onDestroy, each time under
     * synchronized(this).
     */
    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;

    /**
     * Checks if a trip was in progress and whether it should be restarted.
     * Trips older than 6 minutes are expired and not restarted.
     */
    public static boolean checkForTripRestartCriteria() {
        // A missing key yields the empty default, which counts as no saved trip.
        String tripData = PrefsHelper.getString("TRIP_DATA", "");
        if (tripData != null && !tripData.isEmpty()) {
            "checkForTripRestartCriteria: ".concat(tripData);
            AppLogger2.logDebug();

            // Only a saved record whose type is TRIP can be resumed or expired; any other type is
            // dropped at the end of this block.
            GPSModel model = new JsonParser().parse(GPSModel.class, tripData);
            if (model.getTripType().equals(BleProxy.TripType.TRIP.tripType)) {
                long now = System.currentTimeMillis();
                long tripTimeStamp = model.getCurrentTimeStamp();
                // 360000 ms is 6 minutes. A trip saved at 10:00:00 and checked at 10:05:00 gives
                // 300000, under the limit, so it restarts; checked at 10:07:00 it gives 420000 and
                // is expired.
                if (now - tripTimeStamp >= 360000) {
                    // The record is cleared before the expire event goes out, so a later call
                    // finds no trip and does not expire it twice.
                    PrefsHelper.putString("TRIP_DATA", "");
                    TripModel tripModel = new TripModel();
                    tripModel.setEventType(BleProxy.EventType.TRIP_EXPIRE);
                    TripController.getInstance().tripProxy.handleTripEvent(tripModel);
                    return false;
                }
                // onDestroy clears this flag again.
                TripState2.restartPending = true;
                return true;
            }
            PrefsHelper.putString("TRIP_DATA", "");
        }
        return false;
    }

    /**
     * Registers the location receiver, removes activity recognition updates and
     * resumes location tracking, optionally restarting a previous trip.
     * Stops the service when GPS or the location permission is missing.
     */
    public final void refreshTracking(boolean allowTripRestart) {
        AppLogger2.logDebug();
        // The location receiver is registered first, whether or not the checks below pass.
        TripController.getInstance().registerLocationReceiver(this);
        TripController controller = TripController.getInstance();
        // Removal runs only when the activity-recognition permission is held or the device is
        // below Android 10 as TripState2 reports it.
        if (TripState2.hasPermission(this, "android.permission.ACTIVITY_RECOGNITION")
                || !TripState2.isAndroid10OrLater()) {
            // The first element of the pair is the PendingIntent whose transition updates are
            // removed; the listeners get the whole pair and index 0, while the periodic updates
            // below use index 1.
            Pair transitionPair = TripController.createActivityTransitionIntent(this, true);
            ActivityRecognition.getClient(this).removeActivityTransitionUpdates((PendingIntent) transitionPair.getFirst())
                    .addOnSuccessListener(new ActivityRemovalSuccessListener(controller, transitionPair, this, 0))
                    .addOnFailureListener(new ActivityRemovalFailureListener(controller, transitionPair, 0));
            if (TripState2.hasPermission(this, "android.permission.ACTIVITY_RECOGNITION")
                    || !TripState2.isAndroid10OrLater()) {
                Pair updatesPair = TripController.createPeriodicActivityIntent(this, true);
                ActivityRecognition.getClient(this).removeActivityUpdates((PendingIntent) updatesPair.getFirst())
                        .addOnSuccessListener(new ActivityRemovalSuccessListener(controller, updatesPair, this, 1))
                        .addOnFailureListener(new ActivityRemovalFailureListener(controller, updatesPair, 1));
            }
        }
        // Without GPS enabled and location permission the service is stopped instead of tracking.
        if (TripState2.isLocationEnabled(this) && TripState2.hasLocationPermissions(this, true)) {
            // checkForTripRestartCriteria runs before allowTripRestart is tested, so even with
            // false a stale trip is still expired and restartPending is still set; only the
            // TRIP_RESTART request is skipped.
            if (checkForTripRestartCriteria() && allowTripRestart) {
                tripManager.startLocationUpdates(LocationEnum.TRIP_RESTART);
            }
            // Geofence launch updates are requested in every case that reaches this branch, after
            // any trip restart.
            tripManager.startLocationUpdates(LocationEnum.GEOFENCE_APP_LAUNCH);
        } else {
            TripController.getInstance().stopBelleZoService(this, false);
        }
    }

    /**
     * Handles in-vehicle (0), location (6) and geofence (10) app launch triggers.
     * Resumes location tracking and sends an analytics event.
     */
    public final void handleAppLaunch(AppLaunchModel launchModel) {
        synchronized (lock) {
            int launchType = launchModel.getType();
            // Only when no trip is running is the state moved to STATIONARY and either a saved
            // trip resumed or the speed checker started.
            if (!TripState2.tripType.equals(BleProxy.TripType.TRIP)) {
                TripState2.tripType = BleProxy.TripType.STATIONARY;
                if (checkForTripRestartCriteria()) {
                    tripManager.startLocationUpdates(LocationEnum.TRIP_RESTART);
                } else {
                    tripManager.startLocationUpdates(LocationEnum.SPEED_CHECKER);
                }
            }
            String geofenceValue = launchModel.getGeofenceValue();
            CleverTapConstant.UserModule.AppLaunchSource source;
            // Type 6 maps to LOCATION, type 10 to GEO_FENCE, and any other type, such as 0 from
            // onStartCommand, to IN_VEHICLE.
            if (launchType == 6) {
                source = CleverTapConstant.UserModule.AppLaunchSource.LOCATION;
            } else if (launchType == 10) {
                source = CleverTapConstant.UserModule.AppLaunchSource.GEO_FENCE;
                // Only a geofence launch also requests geofence location updates.
                tripManager.startLocationUpdates(LocationEnum.GEOFENCE_APP_LAUNCH);
            } else {
                source = CleverTapConstant.UserModule.AppLaunchSource.IN_VEHICLE;
            }
            HashMap<String, Object> props = new HashMap<>();
            props.put("source", source.getMessage());
            // geofenceValue is dereferenced here, so the model must carry a non-null value; an
            // empty one is reported as "None".
            if (!geofenceValue.isEmpty()) {
                props.put("geofenceIdentifierValue", geofenceValue);
            } else {
                props.put("geofenceIdentifierValue", "None");
            }
            // Confidence is sent only for in-vehicle launches.
            if (source.equals(CleverTapConstant.UserModule.AppLaunchSource.IN_VEHICLE)) {
                props.put("activityConfidence", TripState2.activityConfidence);
            } else if (TripState2.tripType.equals(BleProxy.TripType.TRIP) &&
                       source.equals(CleverTapConstant.UserModule.AppLaunchSource.GEO_FENCE)) {
                return;
            }
            TripController.getInstance();
            TripController.sendCleverTapEvent(
                    CleverTapConstant.CleverTapModule.USER,
                    props,
                    CleverTapConstant.UserModule.UserEvents.OZ_APP_LAUNCHED);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        AppLogger2.logInfo();
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppLogger2.logDebug();
        // The static TripState2 fields outlive service instances, so each new instance starts them
        // from the same defaults that onDestroy sets.
        TripState2.initialized = false;
        TripState2.tripType = BleProxy.TripType.NOTHING;
        TripState2.scoActive = false;
        TripState2.scoRetryCount = 0;
        TripState2.scoState = Protocol.SCOState.FREE;
        TripState2.scoReason = Protocol.SCO_REASON.NOTHING;
        TripState2.headsetConnected = false;
        TripState2.geofenceActive = false;
        TripState2.locationPaused = false;

        synchronized (this) {
            PowerManager powerMgr = (PowerManager) getApplicationContext().getSystemService(
                    POWER_SERVICE);
            if (powerMgr != null) {
                // The partial wake lock times out after 12 * 60 * 60 * 1000 = 43,200,000 ms, which
                // is 12 hours, if onDestroy does not release it first.
                wakeLock = powerMgr.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");
                wakeLock.acquire(12 * 60 * 60 * 1000L);
            }
            WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            if (wifiMgr != null) {
                // The Wi-Fi lock has no timeout and stays held until onDestroy.
                wifiLock = wifiMgr.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "MyApp::WifiModeTag");
                wifiLock.acquire();
            }
        }

        // Binds to this same service class through the controller's serviceConnection, with
        // BIND_AUTO_CREATE.
        bindService(new Intent(this, BelleZoService.class),
                TripController.getInstance().serviceConnection,
                BIND_AUTO_CREATE);

        notifier = ServiceNotificationHelper.create(this);
        android.app.Notification notification = notifier.build(this, getString(R.string.tap_to));
        // On Android 10 and later the location foreground type is passed through ServiceCompat;
        // earlier versions use the plain two-argument call.
        if (TripState2.isAndroid10OrLater()) {
            ServiceCompat.startForeground(this, 7101994, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(7101994, notification);
        }
        Objects.toString(notification);
        AppLogger2.logDebug();
        // The TTS and trip manager is fetched only after the service is foreground, and before the
        // receivers that can trigger work are registered.
        tripManager = TripTtsManager.getInstance(this);
        registerReceiver(phoneStateReceiver,
                new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        registerReceiver(bluetoothReceiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registerReceiver(locationReceiver,
                new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        registerReceiver(scoReceiver,
                new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppLogger2.logDebug();
        String msg = "Service-Stop";
        AppLogger2.logEvent(tag, "App-Stopped", msg, "");

        // Pending events and playback are stopped before the TTS engine is shut down below.
        tripManager.clearPendingEvents();
        tripManager.stopTtsPlayback();
        tripManager.resetAudioStates(true, false);
        TtsManager ttsManager = tripManager.ttsPlayer;
        if (ttsManager != null) {
            if (ttsManager.tts != null) {
                AppLogger2.logDebug();
                // An IllegalArgumentException from the engine is caught and printed so the rest of
                // the teardown still runs.
                try {
                    ttsManager.tts.stop();
                    ttsManager.tts.shutdown();
                    ttsManager.ready = false;
                    ttsManager.tts = null;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // Clearing the singletons makes the next getInstance build fresh objects instead of
            // reusing a shut-down engine.
            TtsManager.instance = null;
            tripManager.ttsPlayer = null;
        }
        // The headset profile proxy is closed through the adapter when one exists.
        BluetoothAdapter adapter = ((BluetoothManager) tripManager.context.getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        if (adapter != null) {
            adapter.closeProfileProxy(BluetoothProfile.HEADSET, tripManager.headsetProfile);
        }
        // Same defaults as onCreate, so a later start sees no leftover trip or SCO state.
        TripState2.initialized = false;
        TripState2.tripType = BleProxy.TripType.NOTHING;
        TripState2.scoActive = false;
        TripState2.scoRetryCount = 0;
        TripState2.scoState = Protocol.SCOState.FREE;
        TripState2.scoReason = Protocol.SCO_REASON.NOTHING;
        TripState2.headsetConnected = false;
        TripState2.geofenceActive = false;
        TripState2.locationPaused = false;
        ScoAudioManager.instance = null;
        tripManager.cancelPhoneStateRetry();
        tripManager.cancelDriveScoreRetry();
        tripManager.stopTripEndTimer();
        TripState2.setAppLaunchType(Protocol.AppLaunchEnum.NOTHING);
        TripState2.restartPending = false;
        // CallbackHolder is cleared only when a drive score tracker was created.
        if (tripManager.driveScoreTracker != null) {
            CallbackHolder.instance = null;
        }
        tripManager.clearLocationEnums();
        tripManager.destroyLocationService("stopAllProcess");

        TripEventDispatcher dispatcher = TripEventDispatcher.getInstance(tripManager.context);
        // The queue is cleared and the dispatcher singleton dropped only when events are pending;
        // with an empty queue the existing instance stays.
        synchronized (dispatcher.lock) {
            if (!((LinkedList) dispatcher.eventQueue).isEmpty()) {
                LinkedList events = (LinkedList) dispatcher.eventQueue;
                if (!events.isEmpty()) {
                    events.clear();
                }
                TripEventDispatcher.instance = null;
            }
        }
        TripTtsManager.instance = null;

        synchronized (this) {
            // Each lock is released only if still held; a wake lock whose 12-hour timeout has
            // passed is no longer held and is skipped.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
            if (wifiLock != null && wifiLock.isHeld()) {
                wifiLock.release();
                wifiLock = null;
            }
        }
        // true also removes the foreground notification.
        stopForeground(true);
        // Drops the helper singleton and its builder and manager references so they are not reused
        // after teardown.
        if (notifier != null) {
            ServiceNotificationHelper.instance = null;
            notifier.builder = null;
            notifier.notificationManager = null;
        }
        unregisterReceiver(phoneStateReceiver);
        unregisterReceiver(locationReceiver);
        unregisterReceiver(bluetoothReceiver);
        unregisterReceiver(scoReceiver);
        // Registered proxies are cleared only when an SOS proxy was set.
        if (TripController.getInstance().sosProxy != null) {
            ProxyRegistry.getInstance();
            ProxyRegistry.clearAllProxies();
        }
        // tripManager is nulled last, because every teardown step above uses it.
        tripManager = null;
    }

    @Override
    public final void onRebind(Intent intent) {
        super.onRebind(intent);
        AppLogger2.logInfo();
    }

    @Override
    public final int onStartCommand(final Intent intent, int flags, int startId) {
        // The main-thread post is made under the AppLogger2 class lock, before the intent is
        // examined, so it happens on every start command.
        synchronized (AppLogger2.class) {
            StreakTripViewHolder.getInstance();
            StreakTripViewHolder.postToMainThread(new DispatchRunnable(this, 7, 7));
        }
        // With no intent, or below with no model, tracking is refreshed with trip restart allowed.
        if (intent == null) {
            refreshTracking(true);
            return START_NOT_STICKY;
        }
        AppLaunchModel launchModel;
        // From API 33 the model is read through the IntentExtras helper; older versions read the
        // serializable extra by key.
        if (Build.VERSION.SDK_INT >= 33) {
            launchModel = (AppLaunchModel) IntentExtras.getAppLaunchModelExtra(intent);
        } else {
            launchModel = (AppLaunchModel) intent.getSerializableExtra("OTOZEN_TYPE");
        }
        if (launchModel == null) {
            refreshTracking(true);
            return START_NOT_STICKY;
        }
        AppLogger2.logInfo();
        String eventMsg = "onStartCommand: " + launchModel.getType();
        AppLogger2.logEvent(
                tag,
                "App-Launched",
                eventMsg,
                "Confidence: " + TripState2.activityConfidence + ", " +
                "App Launch Enum: " + TripState2.appLaunchType);

        int launchType = launchModel.getType();
        // -1 does nothing; 0, 6 and 10 are launch triggers; 5 is crash or SOS; 8 refreshes without
        // trip restart; 9 starts 24/7 location only when no trip type is set; any other value
        // refreshes with restart allowed.
        switch (launchType) {
            case -1:
                break;
            case 0:
            case 6:
            case 10:
                handleAppLaunch(launchModel);
                break;
            case 5:
                TripController.getInstance();
                // An SOS already in progress is rechecked instead of reporting a new crash.
                if (TripState2.isSosInProgress()) {
                    tripManager.checkSosOnStart("BelleZoService");
                } else {
                    TripController.getInstance();
                    TripController.onCrashDetected(this, launchModel.getCrashOrSosFunctionModel());
                }
                break;
            case 8:
                refreshTracking(false);
                break;
            case 9:
                TripTtsManager trip = tripManager;
                if (TripState2.tripType.equals(BleProxy.TripType.NOTHING)) {
                    trip.startLocationUpdates(LocationEnum.LIVE_24_7_LOCATION);
                }
                break;
            default:
                refreshTracking(true);
                break;
        }
        // Every path returns START_NOT_STICKY.
        return START_NOT_STICKY;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        AppLogger2.logInfo();
        // Returning true makes Android call onRebind, not onBind, when clients bind again after
        // all have unbound.
        return true;
    }
}

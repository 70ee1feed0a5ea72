/*
 * Routes trip and SOS events from the BLE library to the app's sockets, database, sensors and
 * backend alerts. One shared instance is registered with TripController and receives TripModel
 * events in handleTripEvent. That method decodes the location samples and drive-score JSON once,
 * then branches on the event type's ordinal to start or stop a trip, stream live location, store
 * drive-score points or track phone unlocks. Speed and phone-usage checks call sendAlert, which
 * throttles and posts buddy safety notifications using alert lists loaded when a trip becomes
 * active. SOS events go through handleSosEvent, which keeps the cancel listener that cancelSos
 * later notifies.
 */
package com.bellezo.app.proxy;

import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.eventbus.messages.UpdateLiveLocationDataEvent;
import com.bellezo.app.framework.PhoneAndHighSpeedAlertResponse;
import com.bellezo.app.framework.SocketRequestClass;
import com.bellezo.app.framework.SocketResponseClass;
import com.bellezo.app.framework.UpdateLocationHWResponse;
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.drivescore.DriveScoreResponse;
import com.bellezo.app.framework.hwlocation.BLELocationSampleClass;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.socket.SocketHelper;
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import ods.Ods;

import velretor.com.blellibrary.ble.core.location.LocationEnum;
import velretor.com.blellibrary.ble.model.SosModel;
import velretor.com.blellibrary.ble.model.TripModel;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.proxy.BleProxy;

import unnamed.PrefsHelper;
import io.reactivex.Single;
import unnamed.SendTask;
import unnamed.AppLocationHelper;
import unnamed.FentenoHelper;
import unnamed.CleverTapTracker;
import unnamed.RoadSpeedHelper;
import unnamed.TripStateListener;
import unnamed.AppLogger;
import unnamed.SuccessFailureCallback;
import unnamed.PersonPropertyBuilder;
import unnamed.AppUtils;
import unnamed.DashboardConsumer;
import unnamed.TripController;
import unnamed.TripLocationManager;
import unnamed.ActCheckInBinding;
import unnamed.ServiceNotificationHelper;
import unnamed.TripSession;
import unnamed.ButtonRef;
import unnamed.TripState2;
import unnamed.SemaphoreConstants;
import unnamed.NavigationLauncher;
import unnamed.LocationUpdateEmitAck;
import org.greenrobot.eventbus.EventBus;
import unnamed.SentienceTimer;
import unnamed.CrashlyticsTaskHolder;
import unnamed.SocketEmitAck;
import unnamed.CrashDetectionHelper;
import unnamed.TripTtsManager;
import unnamed.LiveLocationTask;
import unnamed.PitchTripEvent;
import unnamed.StreakTripViewHolder;
import unnamed.ApiClient;
import unnamed.AddressFormatter;
import unnamed.PitchMonitor;
import unnamed.AnalyticsDispatchTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.TripDriveScoreManager;
import unnamed.MultiCallback;

public final class TripSosEventManager {
    /**
     * Static monitor held while the phone-usage cooldown is read, checked and rewritten, so two
     * concurrent alerts cannot both pass the same three-minute window.
     */
    public static final Object phoneUsageLock = new Object();
    /**
     * Static monitor for the high-speed loop, so two threads cannot both see an expired per-alert
     * cooldown and stamp the same entry twice.
     */
    public static final Object highSpeedLock = new Object();
    /**
     * Lazily created by getInstance; the constructor is public, but only the first instance built
     * claims the TripController proxy slots.
     */
    public static TripSosEventManager instance;
    public final String logTag = TripSosEventManager.class.getSimpleName();
    /**
     * Replaced wholesale from the saved destination when the ordinal-15 event arrives; a
     * copy-on-write list lets readers on other threads iterate while it is refilled.
     */
    public final CopyOnWriteArrayList<String> speedLimitGrantedUsers = new CopyOnWriteArrayList<>();
    /**
     * Recipients of phone-usage alerts, loaded at the ordinal-15 event; sendAlert sends nothing
     * for phone usage while this list is empty.
     */
    public final CopyOnWriteArrayList<PhoneAndHighSpeedAlertResponse> phoneUsageAlerts = new CopyOnWriteArrayList<>();
    /**
     * Recipients of speed alerts with their limits and lastPlayedTime stamps; sendAlert mutates
     * these entries in place, and the stamps are then written back to the saved destination.
     */
    public final CopyOnWriteArrayList<PhoneAndHighSpeedAlertResponse> highSpeedAlerts = new CopyOnWriteArrayList<>();
    /**
     * Main-looper handler that owns the delayed live-location task, so the task can be cancelled
     * and rescheduled from here.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isReady = false;
    /**
     * Set when the phone goes from a different state to unlocked during a speed event, and
     * consumed, writing an extra phone-usage row, at the next drive-score point; start, stop and
     * ordinal-14 events clear it.
     */
    public boolean phoneStateChanged = false;
    /**
     * Lock state seen at the last check; ordinal 5 seeds it from the keyguard, and ordinals 12 and
     * 13 compare against it and then overwrite it.
     */
    public BackgroundDialogSdk.PreviousPhoneState previousPhoneState;
    public TripStateListener sosListener;
    /**
     * Built once on first request and then reused.
     */
    public Notification cachedNotification;
    /**
     * Gates the real-time-update and speed-update socket emits; the stop event clears it.
     */
    public boolean isLiveTracking;
    /**
     * The one pending delayed live-location task; kept so the next qualifying event can cancel it
     * before posting a new one.
     */
    public LiveLocationTask pendingStationaryRunnable;
    /**
     * False from the ordinal-5 event until the ordinal-15 event; both high-speed and phone-usage
     * alerts require it to be true.
     */
    public boolean isTripActive = false;

    public final App app = App.instance;

    /**
     * Starts the phone state as unknown, so the first comparison at a speed event counts as a
     * transition. Each of the four TripController proxy slots is filled only when it is still
     * null, so an earlier registration is never overwritten.
     */
    public TripSosEventManager() {
        previousPhoneState = BackgroundDialogSdk.PreviousPhoneState.PHONE_STATE_UNKNOWN;
        if (TripController.getInstance().activityProxy == null) {
            TripController.getInstance().activityProxy = this;
        }

        if (TripController.getInstance().alertProxy == null) {
            TripController.getInstance().alertProxy = this;
        }

        if (TripController.getInstance().sosProxy == null) {
            TripController.getInstance().sosProxy = this;
        }

        if (TripController.getInstance().tripProxy == null) {
            TripController.getInstance().tripProxy = this;
        }
    }

    /**
     * Locks on the class object, so concurrent first calls cannot build two instances and the
     * constructor's proxy registration runs once through this path.
     */
    public static TripSosEventManager getInstance() {
        synchronized (TripSosEventManager.class) {
            if (instance == null) {
                instance = new TripSosEventManager();
            }
            return instance;
        }
    }

    /**
     * Null-tolerant check that the SOS uses the Noonlight flow; both the SOS handlers and
     * cancelSos branch on it.
     */
    public static boolean isSosActive(SosModel sosModel) {
        return sosModel != null && sosModel.isNoonLightEnabled();
    }

    /**
     * Lazily builds the service notification with the tap text and caches it. Later calls return
     * the same object even if the string resource or helper would now produce something different.
     */
    public final Notification getNotification() {
        if (cachedNotification == null) {
            TripController eventLogger = TripController.getInstance();
            eventLogger.getClass();
            cachedNotification = ServiceNotificationHelper.getInstance(app).buildNotification(app, app.getString(R.string.tap_to));
        }
        return cachedNotification;
    }

    /**
     * Handles one BLE trip event end to end on the caller's thread. TRIP_EXPIRE only starts a
     * background drive-score sync. Other events need decoded samples, except the two stationary
     * events, and every branch shares the rounded drive-score JSON and the startSample computed
     * before the switch.
     */
    public final void handleTripEvent(TripModel tripModel) {
        final BleProxy.EventType eventType = tripModel.getEventType();

        // Returns before any logging or JSON parsing, so expiry events never reach the switch
        // below.
        if (eventType == BleProxy.EventType.TRIP_EXPIRE) {
            TripDriveScoreManager.getInstance().startBackgroundSync();
            return;
        }

        AppLogger.logEvent("BackGroundDialogSDK", "eventType " + tripModel.getEventType() + " UUID " + tripModel.getTripUUID());

        Objects.toString(tripModel.getEventType());

        // The type token supplies the generic list type, so Gson can build BLELocationSampleClass
        // elements instead of untyped maps.
        final ArrayList<BLELocationSampleClass> samples = (ArrayList<BLELocationSampleClass>) App.gson.fromJsonWithType(
                tripModel.getLocationSamples(), new BleLocationSampleListToken().type);

        // Drops events that carry no samples, apart from stationary start and stop. Branches that
        // call samples.get therefore rely on this for a non-empty list.
        if ((samples == null || samples.isEmpty())
                && eventType != BleProxy.EventType.STATIONARY_STARTED
                && eventType != BleProxy.EventType.STATIONARY_STOPPED) {
            return;
        }

        String driveScoreData = tripModel.getDriveScoreData();

        // A missing or empty payload is replaced by a serialised default DriveScoreResponse, so
        // the parse below always has JSON to read.
        if (driveScoreData == null || driveScoreData.isEmpty()) {
            driveScoreData = App.gson.h(new DriveScoreResponse());
        }

        DriveScoreResponse driveScore = App.gson.b(DriveScoreResponse.class, driveScoreData);

        String driveScoreDataRounded = "";

        // Each duration is divided by 1000 and passed through toRoundedMinutes, and the object is
        // serialised again. Later branches pass on this rounded JSON, not the raw driveScoreData;
        // it stays empty only if parsing gave null.
        if (driveScore != null) {
            driveScore.screenOnTime = AppUtils.toRoundedMinutes(driveScore.screenOnTime / 1000L);
            driveScore.callTotalDuration = (int) AppUtils.toRoundedMinutes(driveScore.callTotalDuration / 1000);
            driveScore.chargingTotalDuration = AppUtils.toRoundedMinutes(driveScore.chargingTotalDuration / 1000L);

            driveScoreDataRounded = App.gson.h(driveScore);
        }

        // For event types outside the list below this stays a default sample, so the branches that
        // read startSample get its default coordinates and speed rather than a real fix.
        BLELocationSampleClass startSample = new BLELocationSampleClass();

        // Only these event types take the first decoded sample as the reference point for their
        // branch.
        if (eventType == BleProxy.EventType.DRIVER_STARTED
                || eventType == BleProxy.EventType.DRIVER_STOPPED
                || eventType == BleProxy.EventType.CALL_LOCATION_REMINDER_CAL
                || eventType == BleProxy.EventType.LIVE_24_7_UPDATES
                || eventType == BleProxy.EventType.LIVE_24_7_UPDATES_GEOFENCE
                || eventType == BleProxy.EventType.LIVE_24_7_UPDATES_DURING_STATIONARY
                || eventType == BleProxy.EventType.SPEED_UPDATE_EVENT) {
            startSample = samples.get(0);
        }

        // cases are the ordinals of the event type
        switch (eventType.ordinal()) {
            case 0:
            case 1:
            // Sends the first sample's position, address, speed, state and battery text to the
            // socket as a non-stored live update.
            case 2: {
                SocketRequestClass socketRequestClass = new SocketRequestClass();

                socketRequestClass.userId = PrefsHelper.getString("USER_ID", "");
                socketRequestClass.liveLatitude = String.valueOf(startSample.latitude);
                socketRequestClass.liveLongitude = String.valueOf(startSample.longitude);
                socketRequestClass.isStore = "0";
                socketRequestClass.currentState = tripModel.getCurrentState();
                socketRequestClass.carSpeed = startSample.speedInMiles + "";
                socketRequestClass.batteryPercentage = AppUtils.getBatteryStatusText();

                Location sampleLocation = new Location("startLocationAddress");

                sampleLocation.setLatitude(startSample.latitude);
                sampleLocation.setLongitude(startSample.longitude);

                final AddressFormatter buddy = AddressFormatter.getInstance();
                buddy.getClass();
                String add = AddressFormatter.getAddress(sampleLocation, true);
                // An empty geocoder result is replaced by the literal "Unknown", so the server
                // always gets an address string.
                if (add.isEmpty()) {
                    add = "Unknown";
                }

                socketRequestClass.liveLocationAddress = add;

                // Debounce: every qualifying event cancels the pending task and schedules a new
                // one 20000 ms out. For example, events at 0 s and 15 s leave a single task, which
                // fires at 35 s. Stationary live updates neither cancel nor reschedule it.
                if (!tripModel.getEventType().equals(BleProxy.EventType.LIVE_24_7_UPDATES_DURING_STATIONARY)) {
                    if (pendingStationaryRunnable != null) {
                        mainHandler.removeCallbacks(pendingStationaryRunnable);
                    }
                    pendingStationaryRunnable = new LiveLocationTask(tripModel);
                    mainHandler.postDelayed(pendingStationaryRunnable, 20000);
                }

                // The boolean is false for stationary updates, matching the debounce above; the
                // ack object receives the request and the trip model for handling the reply.
                SocketHelper.getInstance().emitLocation(socketRequestClass.toString(),
                        !tripModel.getEventType().equals(BleProxy.EventType.LIVE_24_7_UPDATES_DURING_STATIONARY),
                        new LocationUpdateEmitAck(this, socketRequestClass, tripModel));
                break;
            }
            // Trip-start handling. It clears queued socket emits, starts the pitch reference,
            // resets the throttles and speed-limit caches left from any earlier trip, records the
            // lock state and hands the start location to BusyModeProxy with flag "0".
            case 5: {
                SocketHelper.getInstance().pendingEmits.clear();
                PitchMonitor.getInstance().startListening(Constant.SensorEnum.TRIP_START_REFERENCE_VALUE);

                AppLogger.logMessage("CRASH_DETECTION_ENABLE : " + TripController.isCrashDetectionEnabled()
                        + " IS_DUMMY_CRASH_ENABLE : " + PrefsHelper.getBoolean("IS_DUMMY_CRASH_ENABLE", false));

                // Zeroing the timestamp lets the first phone-usage alert of the new trip pass
                // sendAlert's three-minute check at once.
                PrefsHelper.putLong(0L, "LAST_SEND_PHONE_USAGE_ALERT_TIME");

                // Alerts stay disabled until the ordinal-15 event loads the alert lists and sets
                // this back to true.
                isTripActive = false;

                App.tripTimer();

                new Handler(Looper.getMainLooper()).postDelayed(new AnalyticsDispatchTask(5), 3000);

                SocketHelper.getInstance().connectAsync();

                FentenoHelper.getInstance().setListener(null);

                KeyguardManager myKM = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);

                // Seeds previousPhoneState from the keyguard, so the first speed event compares
                // against the state the trip started in.
                if (!myKM.inKeyguardRestrictedInputMode()) {
                    previousPhoneState = BackgroundDialogSdk.PreviousPhoneState.PHONE_STATE_UNLOCK;
                } else {
                    previousPhoneState = BackgroundDialogSdk.PreviousPhoneState.PHONE_STATE_LOCK;
                }

                // Failure to initialise Ods is printed and ignored, so the rest of trip start
                // still runs.
                try {
                    Ods.initalise(App.instance.getFilesDir().toString(), 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AppUtils.cleanUpNotificationChannels(App.instance);

                phoneStateChanged = false;

                final RoadSpeedHelper speedHelper = RoadSpeedHelper.getInstance();

                // Resets the helper's index, size, buffer and storage together with the stored
                // last-played speed-alert time and road name, so road speed data from a previous
                // trip is not reused.
                speedHelper.headIndex = 0;
                speedHelper.size = 0;

                PrefsHelper.putLong(0L,
                        "TRIP_SPEED_ALERT_PLAYED_TIME");
                PrefsHelper.remove("REF_TRIP_SPEED_ALERT_PLAYED_ROAD_NAME");

                speedHelper.buffer = "";
                ((java.util.ArrayList) speedHelper.storage).clear();

                App.setEventName(BleProxy.EventType.DRIVER_STARTED.toString());

                AppUtils.prepareTripStart();
                AppUtils.resetFeatureFlags();

                try {
                    // Marks the first trip returned for this user as successful and in busy mode;
                    // a database failure is printed and does not stop the steps after it.
                    ArrayList<MyTripOtozenResponse> tripList = App.instance.db
                            .getMyTripOtoZenDao().queryTripsByOwner(App.getUserId());
                    if (!tripList.isEmpty()) {
                        tripList.get(0).isSuccessTrip = "1";
                        tripList.get(0).busyMode = "1";
                        App.instance.db.getMyTripOtoZenDao().updateTrip(tripList.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Location startLocation = new Location("DRIVER_STARTED");

                    startLocation.setLatitude(startSample.latitude);
                    startLocation.setLongitude(startSample.longitude);
                    startLocation.setSpeed(startSample.speedInMiles);
                    startLocation.setBearing(startSample.course);

                    // Cleared before BusyModeProxy gets the trip, so the path-estimate status
                    // starts fresh for this trip.
                    tripModel.resetNeedToPathEstimateAPIStatus();

                    // Flag "0" here versus "1" in the stop branch tells BusyModeProxy which
                    // transition the location belongs to.
                    new BusyModeProxy(App.instance).handleBusyModeChange(
                            "0", startLocation, driveScoreDataRounded, tripModel);

                    SentienceTimer.getInstance().start();

                    if (TripController.isCrashDetectionEnabled() && App.isUsCountry()) {
                        CrashDetectionHelper.getInstance().getClass();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                PrefsHelper.remove("TEMPORARY_DRIVING_MODE_TYPE");

                App.instance.saveSpotlightPreferences();
                break;
            }
            // Marks the trip active and loads the speed-limit, phone-usage and high-speed
            // recipient lists from the saved destination. Without a saved destination the lists
            // keep whatever they held before.
            case 15: {
                isTripActive = true;
                PitchMonitor.getInstance().startListening(Constant.SensorEnum.TRIP_START_REFERENCE_VALUE);

                SentienceTimer.getInstance().start();

                if (TripController.isCrashDetectionEnabled() && App.isUsCountry()) {
                    CrashDetectionHelper.getInstance().getClass();
                }

                SocketHelper.getInstance().connectAsync();

                DestinationLocationClass destinationData = App.getSavedDestination();

                if (destinationData != null) {
                    ArrayList<String> speedLimitGranted = destinationData.speedLimitGrantedUserList;
                    // Clear followed by addAll on the copy-on-write lists: a reader between the
                    // two calls can briefly see an empty list and skip an alert.
                    speedLimitGrantedUsers.clear();
                    speedLimitGrantedUsers.addAll(speedLimitGranted);

                    ArrayList<PhoneAndHighSpeedAlertResponse> phoneUsageAlertList = destinationData.phoneUsageAlertList;
                    ArrayList<PhoneAndHighSpeedAlertResponse> highSpeedAlertList = destinationData.highSpeedAlertList;
                    phoneUsageAlerts.clear();
                    phoneUsageAlerts.addAll(phoneUsageAlertList);
                    highSpeedAlerts.clear();
                    highSpeedAlerts.addAll(highSpeedAlertList);

                    App.gson.h(phoneUsageAlertList);
                    App.gson.h(highSpeedAlertList);
                }
                break;
            }
            // Trip-stop handling. It resets phone and live-tracking state, flags an unread trip,
            // zeroes the pitch monitor and passes the stop location to BusyModeProxy with flag
            // "1".
            case 6: {
                tripModel.setTempRider(App.isTemporaryModeSet());

                FentenoHelper.getInstance().setListener(null);

                phoneStateChanged = false;

                isLiveTracking = false;

                PrefsHelper.putString("CHOOSE_MAP", "");

                App.setEventName(BleProxy.EventType.DRIVER_STOPPED.toString());

                PrefsHelper.putBoolean("IS_MY_TRIP_UNREAD", true);

                App.postUnreadTripCount();

                PitchMonitor pitchMonitor = PitchMonitor.getInstance();
                // The mode is reset before stopListening, and the reference, gravity and magnetic
                // readings are cleared, so the next trip starts calibration from nothing.
                pitchMonitor.mode = Constant.SensorEnum.NOTHING;
                pitchMonitor.stopListening();
                pitchMonitor.referencePitch = 0.0;
                pitchMonitor.pitch = 0.0;
                pitchMonitor.gravity = null;
                pitchMonitor.geomagneticValues = null;

                TripController.getInstance().getClass();
                TripLocationManager locationManager = TripTtsManager.getInstance(app);

                // The sentience timer is stopped only when the location manager does not report it
                // as running for another purpose.
                if (!locationManager.hasLocationEnum(LocationEnum.SENTIENCE_TIMER_RUNNING)) {
                    SentienceTimer.getInstance().getClass();
                    SentienceTimer.stop();
                }

                if (TripController.isCrashDetectionEnabled() && App.isUsCountry()) {
                    CrashDetectionHelper.getInstance().getClass();
                }

                try {
                    Location endLocation = new Location("DRIVER_STOPPED");

                    // startSample comes from the first decoded sample, so the stop location is the
                    // start of this batch, not its end.
                    endLocation.setLatitude(startSample.latitude);
                    endLocation.setLongitude(startSample.longitude);
                    endLocation.setSpeed(startSample.speedInMiles);
                    endLocation.setBearing(startSample.course);

                    new BusyModeProxy(App.instance).handleBusyModeChange(
                            "1", endLocation, driveScoreDataRounded, tripModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // The existing comment covers the flow. Subscribing with empty handlers means the
            // result is dropped and errors reach only the ButtonRef hook.
            case 7:
            case 8: {
                // The samples are sent on a background scheduler; an error goes to a ButtonRef
                // consumer.
                Single sampleSingle = Single.just(samples).subscribeOn((Scheduler) StreakTripViewHolder.getInstance().scheduler);
                SendTask sendTask = new SendTask(eventType, tripModel, samples, 8);
                Single sendSingle =
                        sampleSingle.map(sendTask::apply);
                sendSingle.doOnError(new ButtonRef(16)).subscribe(o -> { }, e -> { });
                break;
            }
            // Forwards the raw sample JSON, callback, phone usage and rounded drive score to
            // AppLocationHelper as one hardware location update, with an empty mac and user type
            // "0".
            case 10: {
                UpdateLocationHWResponse hwResponse = new UpdateLocationHWResponse();
                hwResponse.callback = tripModel.getCallback();
                hwResponse.sampleLocationString = tripModel.getLocationSamples();
                hwResponse.mac = "";
                hwResponse.phoneUsage = tripModel.getPhoneUsage();
                hwResponse.tripScoreJsonOnStop = driveScoreDataRounded;
                hwResponse.eventType = eventType;
                hwResponse.userType = "0";
                hwResponse.UUID = tripModel.getTripUUID();
                AppLocationHelper.getInstance().updateLocation(hwResponse);
                break;
            }
            // Runs reminder geofence checks at the first sample's position. Bearing is not set
            // here, unlike the start and stop branches. A callback, if present, is cast to
            // TripTtsManager and told the calculation succeeded.
            case 9: {
                Location endLocation = new Location("LOCATION_REMINDER_AND_ALERTS_CALCULATION_TRIGGER_EVENT");
                endLocation.setLatitude(startSample.latitude);
                endLocation.setLongitude(startSample.longitude);
                endLocation.setSpeed(startSample.speedInMiles);

                AppLogger.logEvent("CALL_LOCATION_REMINDER_CAL", "Accurate Location " + endLocation.getLatitude() + ","
                        + endLocation.getLongitude() + " ");

                AppLocationHelper.getInstance().checkReminderGeofences(endLocation, false);

                if (tripModel.getCallback() != null) {
                    ((TripTtsManager) tripModel.getCallback()).onCloudSuccess(BleProxy.EventType.CALL_LOCATION_REMINDER_CAL);
                }
                break;
            }
            // Both ordinals use the last sample of the batch. Only the drive-score trigger also
            // updates the trip row and stores a location-trigger row; both then feed live
            // location, high-speed checks and phone-unlock tracking.
            case 13:
            case 12: {
                MyTripLocationTriggerResponse tripHistoryForUpdate = null;
                BLELocationSampleClass locationSample = samples.get(samples.size() - 1);

                if (eventType == BleProxy.EventType.DRIVE_SCORE_CALCULATION_TRIGGER_EVENT) {
                    // Merges the rounded drive score into the first trip found for this UUID and
                    // records battery; Wi-Fi and cellular status are only ever set to 0 here,
                    // never raised.
                    ArrayList<MyTripOtozenResponse> tripList =
                            App.instance.db.getMyTripOtoZenDao().queryTripsByStatus(tripModel.getTripUUID());

                    if (!tripList.isEmpty()) {
                        tripList.get(0).driveScoreJson = AppUtils.mergeDriveScore(tripList.get(0),
                                driveScoreDataRounded);
                        tripList.get(0).tripEndBattery = "" + AppUtils.getBatteryPercent();

                        if (!AppUtils.isWifiOn()) {
                            tripList.get(0).wifiStatus = 0;
                        }

                        if (!AppUtils.isMobileDataEnabled()) {
                            tripList.get(0).cellularStatus = 0;
                        }

                        App.instance.db.getMyTripOtoZenDao().updateTrip(tripList.get(0));
                    }

                    tripHistoryForUpdate = new MyTripLocationTriggerResponse();
                    tripHistoryForUpdate.uuId = tripModel.getTripUUID();
                    tripHistoryForUpdate.latitude = locationSample.latitude + "";
                    tripHistoryForUpdate.longitude = locationSample.longitude + "";
                    tripHistoryForUpdate.isDriveScore = 1;
                    tripHistoryForUpdate.isPhoneUsage = false;
                    tripHistoryForUpdate.sampleLocationJson = tripModel.getLocationSamples();

                    RoadSpeedHelper.getInstance().getClass();
                    tripHistoryForUpdate.snapResponse = App.gson.h(
                            RoadSpeedHelper.buildSnapResponse(samples));
                    // The insert returns the row id, which is kept in uid so later code can refer
                    // back to this row.
                    tripHistoryForUpdate.uid = App.instance.db.getMyTripLocationTriggerDao().insertTrigger(tripHistoryForUpdate);

                    if (tripModel.getCallback() != null) {
                        ((TripTtsManager) tripModel.getCallback()).onCloudSuccess(BleProxy.EventType.DRIVE_SCORE_CALCULATION_TRIGGER_EVENT);
                    }
                }

                final RoadSpeedHelper speedHelper = RoadSpeedHelper.getInstance();
                // The speed-limit lookup runs only when live tracking is on, the speed-alert
                // preference is set, or this is a drive-score point. Otherwise locationSample
                // stays the raw last sample, with no limit or road data.
                boolean validSpeedEvent = isLiveTracking
                        || PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false)
                        || eventType == BleProxy.EventType.DRIVE_SCORE_CALCULATION_TRIGGER_EVENT;
                if (validSpeedEvent) {
                    locationSample = speedHelper.getSpeedLimitForLocation(samples,
                            tripHistoryForUpdate, eventType);
                }

                float speedSum = 0;
                int count = 0;

                // Builds the event only when someone subscribes, so no object is made when no
                // screen is listening.
                if (EventBus.getDefault().hasSubscriberForEvent(UpdateLiveLocationDataEvent.class)) {
                    UpdateLiveLocationDataEvent locationDataEvent = new UpdateLiveLocationDataEvent();
                    final SocketResponseClass data = new SocketResponseClass();
                    data.userId = PrefsHelper.getString("USER_ID", "");
                    data.latitude = locationSample.latitude + "";
                    data.longitude = locationSample.longitude + "";
                    data.course = locationSample.course + "";
                    data.carSpeed = locationSample.speedInMiles + "";
                    data.isWifiEnable = AppUtils.isWifiEnabled2();
                    data.batteryPercentage = AppUtils.getBatteryStatusText();
                    data.locationGroupingSample = tripModel.getLocationGroupingSamples();
                    locationDataEvent.socketRequestResponse = data;
                    locationDataEvent.isFromTrip = true;
                    EventBus.getDefault().post(locationDataEvent);
                }

                if (isLiveTracking) {
                    SocketRequestClass socketRequestClass = new SocketRequestClass();

                    socketRequestClass.userId = PrefsHelper.getString("USER_ID", "");
                    socketRequestClass.latitude = locationSample.latitude + "";
                    socketRequestClass.longitude = locationSample.longitude + "";
                    socketRequestClass.course = locationSample.course + "";
                    socketRequestClass.carSpeed = locationSample.speedInMiles + "";
                    socketRequestClass.isWifiEnable = AppUtils.isWifiEnabled2();
                    socketRequestClass.batteryPercentage = AppUtils.getBatteryStatusText();
                    socketRequestClass.locationGroupingSample = tripModel.getLocationGroupingSamples();

                    // -1 marks an unknown speed limit, and the field is left out of the request in
                    // that case.
                    if (locationSample.speedLimitInMile != -1) {
                        socketRequestClass.speedLimit = locationSample.speedLimitInMile + "";
                    }

                    if (locationSample.roadInfo != null) {
                        socketRequestClass.roadInfo = locationSample.roadInfo;
                    }

                    if (locationSample.nearbyInfo != null) {
                        socketRequestClass.nearbyInfo = locationSample.nearbyInfo;
                    }

                    App.gson.h(socketRequestClass);

                    TripController.getInstance().logAlexaEvent("sendContinuousLocationToSocketAndHighSpeedAlert",
                            "REAL_TIME_UPDATE socketRequestResponse: " + App.gson.h(socketRequestClass));

                    SocketHelper.getInstance().emit("real-time-update",
                            socketRequestClass.toString(), new SocketEmitAck(socketRequestClass, 1));
                }

                // Sums the speed of every sample. For example 30, 40 and 50 mph give speedSum 120
                // and count 3, so averageSpeed becomes round(120 / 3) = 40.
                for (int i = 0; i < samples.size(); i++) {
                    float sampleSpeed = samples.get(i).speedInMiles;
                    speedSum += sampleSpeed;
                    count++;
                }

                // Guards the averaging against division by zero when the batch is empty.
                if (count == 0) {
                    count = 1;
                }

                // High-speed alerts need recipients, drive mode, full access, visibility, an
                // active trip and no temporary mode. sendAlert then applies each recipient's own
                // limit and cooldown.
                if (!highSpeedAlerts.isEmpty() && App.isTripModeDrive()
                        && AppUtils.hasFullAccess() && !App.isGoInvisible()
                        && isTripActive && !App.isTemporaryModeSet()) {
                    PitchTripEvent pitchTripEvent = new PitchTripEvent();
                    pitchTripEvent.tripUuid = tripModel.getTripUUID();
                    pitchTripEvent.isHighSpeed = true;
                    pitchTripEvent.averageSpeed = Math.round(speedSum / count);
                    sendAlert(pitchTripEvent);
                }

                KeyguardManager myKeyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
                boolean isPhoneLockedDuringTrip = myKeyguard.inKeyguardRestrictedInputMode();
                // The lock state is read again here and compared with the one stored by the last
                // check.
                BackgroundDialogSdk.PreviousPhoneState currentState = !isPhoneLockedDuringTrip ?
                        BackgroundDialogSdk.PreviousPhoneState.PHONE_STATE_UNLOCK : BackgroundDialogSdk.PreviousPhoneState.PHONE_STATE_LOCK;
                Pair<Float, Boolean> speedSummary = AppUtils.getLastSpeedSummary(tripModel.getLocationSamples());
                MyTripLocationTriggerResponse finalTripHistoryForUpdate = tripHistoryForUpdate;
                // Phone usage is tracked only when the speed summary's flag is true. The pitch
                // monitor is switched to the phone-usage check and given a session holding this
                // batch's figures.
                if (speedSummary.second) {
                    PitchMonitor pitchMonitor = PitchMonitor.getInstance();
                    TripSession tripSession = new TripSession(this, isPhoneLockedDuringTrip, tripModel,
                            speedSummary, speedSum, count, eventType, finalTripHistoryForUpdate);
                    pitchMonitor.mode = Constant.SensorEnum.PHONE_USAGE_CHECK;
                    pitchMonitor.session = tripSession;

                    // Only a change that ends unlocked counts. For example, LOCK before and UNLOCK
                    // now sets phoneStateChanged and may send an alert, while UNLOCK before and
                    // LOCK now does neither.
                    if (previousPhoneState != currentState && !isPhoneLockedDuringTrip) {
                        phoneStateChanged = true;

                        AppLogger.logEvent("PHONE_USAGE", "Phone Transition Change ->  Speed: "
                                + speedSummary.first + " Phone State Lock: false");

                        if (!phoneUsageAlerts.isEmpty() && AppUtils.hasFullAccess()
                                && !App.isGoInvisible() && App.isTripModeDrive()
                                && isTripActive && !App.isTemporaryModeSet()) {
                            PitchTripEvent pitchTripEvent = new PitchTripEvent();
                            pitchTripEvent.tripUuid = tripModel.getTripUUID();
                            pitchTripEvent.isPhoneUsage = true;
                            pitchTripEvent.averageSpeed = Math.round(speedSum / count);
                            sendAlert(pitchTripEvent);
                        }
                    }
                }

                if (previousPhoneState != currentState) {
                    AppLogger.logEvent("PHONE_USAGE", "Phone Transition Change ->  previousPhoneState: "
                            + previousPhoneState.toString() + " currentState: " + currentState.toString());
                }

                // Updated on every pass of this branch, even when the speed flag is false, so a
                // transition is reported at most once.
                previousPhoneState = currentState;

                // The eventType check ensures finalTripHistoryForUpdate was created above, since
                // only the drive-score branch sets it. This inserts a second trigger row for the
                // same point, flagged as phone usage.
                if (phoneStateChanged && eventType == BleProxy.EventType.DRIVE_SCORE_CALCULATION_TRIGGER_EVENT) {
                    phoneStateChanged = false;

                    AppLogger.logEvent("PHONE_USAGE", "Insert at Drive Score Point Phone Transition Change ->  Speed: "
                            + speedSummary.first + " Phone State Lock: " + isPhoneLockedDuringTrip);

                    finalTripHistoryForUpdate.isPhoneUsage = true;
                    App.instance.db.getMyTripLocationTriggerDao().insertTrigger(finalTripHistoryForUpdate);
                }

                break;
            }
            // Lightweight speed update from the last sample that also clears phoneStateChanged.
            // Zero coordinates or course are treated as missing and left unset, so receivers keep
            // their previous values.
            case 14: {
                phoneStateChanged = false;
                BLELocationSampleClass lastSample = samples.get(samples.size() - 1);

                if (EventBus.getDefault().hasSubscriberForEvent(UpdateLiveLocationDataEvent.class)) {
                    UpdateLiveLocationDataEvent locationDataEvent = new UpdateLiveLocationDataEvent();
                    final SocketResponseClass data = new SocketResponseClass();
                    data.userId = PrefsHelper.getString("USER_ID", "");

                    if (lastSample.latitude != 0 && lastSample.longitude != 0) {
                        data.latitude = lastSample.latitude + "";
                        data.longitude = lastSample.longitude + "";
                    }

                    if (lastSample.course != 0) {
                        data.course = lastSample.course + "";
                    }

                    data.carSpeed = lastSample.speedInMiles + "";
                    data.isWifiEnable = AppUtils.isWifiEnabled2();
                    data.batteryPercentage = AppUtils.getBatteryStatusText();
                    locationDataEvent.socketRequestResponse = data;
                    locationDataEvent.isFromTrip = true;
                    EventBus.getDefault().post(locationDataEvent);
                }

                if (isLiveTracking) {
                    SocketRequestClass socketRequestClass = new SocketRequestClass();

                    socketRequestClass.userId = PrefsHelper.getString("USER_ID", "");
                    socketRequestClass.carSpeed = lastSample.speedInMiles + "";
                    socketRequestClass.isWifiEnable = AppUtils.isWifiEnabled2();
                    socketRequestClass.batteryPercentage = AppUtils.getBatteryStatusText();

                    if (lastSample.latitude != 0 && lastSample.longitude != 0) {
                        socketRequestClass.latitude = lastSample.latitude + "";
                        socketRequestClass.longitude = lastSample.longitude + "";
                    }

                    if (lastSample.course != 0) {
                        socketRequestClass.course = lastSample.course + "";
                    }

                    TripController.getInstance().logAlexaEvent("sendContinuousLocationToSocketAndHighSpeedAlert",
                            "SPEED_UPDATE_EVENT: " + App.gson.h(socketRequestClass));

                    SocketHelper.getInstance().emit(
                            "speed-update-event", socketRequestClass.toString(),
                            new SocketEmitAck(socketRequestClass, 0));
                }
                break;
            }
            // Posts the first sample's coordinates to the location-details API off the main thread
            // and delivers the result on the main thread to NavigationLauncher.
            case 11: {
                CommonRequest commonRequest = new CommonRequest();

                final String latitude = startSample.latitude + "";
                final String longitude = startSample.longitude + "";

                commonRequest.latitude = latitude;
                commonRequest.longitude = longitude;

                ApiClient.forOtozen().api().fetchLocationDetails(commonRequest)
                        .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NavigationLauncher(7));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Dispatches on the SOS status. The cancel UI listener from every event is saved first, even
     * for statuses that do nothing, so cancelSos notifies the listener of the latest event.
     */
    public final void handleSosEvent(SosModel sosModel) {
        Objects.toString(sosModel.getSoSStatus());
        Objects.toString(sosModel.getSosLocations());
        sosListener = sosModel.getSosCancelUI();

        switch (sosModel.getSoSStatus()) {
            case SOS_LAUNCHED:
            case SOS_API_FAIL:
                AppLogger.logStatus(logTag, sosModel.getSoSStatus().toString());

                // In the Noonlight flow, no stored alarm id means a new alarm is created; with an
                // id, the existing task runs again. Any other SOS goes through the app's own SOS
                // request with the cancel flag false.
                if (isSosActive(sosModel)) {
                    DashboardConsumer dashboard = DashboardConsumer.getInstance();

                    final String noonLightAlarmId = PrefsHelper.getString("NOONLIGHT_ALARM_ID", "");

                    if (noonLightAlarmId.isEmpty()) {
                        dashboard.createAlarm(sosModel);
                    } else {
                        PersonPropertyBuilder builder = new PersonPropertyBuilder(dashboard, sosModel, false, 11);
                        dashboard.getClass();
                        dashboard.runSosTask(sosModel, null, false);
                    }
                } else {
                    DashboardConsumer.getInstance().sendSosRequest(sosModel,
                            new MultiCallback(sosModel, 18), false);
                }
                break;
            // Polls Noonlight alarm status only in the Noonlight flow; other SOS types ignore poll
            // events.
            case NOON_LIGHT_API_POLL:
                if (isSosActive(sosModel)) {
                    DashboardConsumer dashboard = DashboardConsumer.getInstance();
                    dashboard.getClass();
                    DashboardConsumer.getAlarmStatus();
                }
                break;
            // Both timeout and expiry cancel with an empty reason and no callback; expiry also
            // records an SOS-expired analytics event first.
            case SOS_API_FAIL_TIME_OUT:
                cancelSos(CleverTapConstant.SOSCardModule.SOSCancelType.API_FAIL_TIMEOUT, "",
                        null);
                break;
            case SOS_EXPIRY:
                AppLogger.logStatus(logTag, sosModel.getSoSStatus().toString());
                CleverTapTracker.getInstance().trackEvent(
                        CleverTapConstant.CleverTapModule.SOS_MODULE,
                        new HashMap<>(),
                        CleverTapConstant.SOSCardModule.SOSCardEvents.SOS_EXPIRED);
                cancelSos(CleverTapConstant.SOSCardModule.SOSCancelType.EXPIRY, "",
                        null);
                break;
            default:
                break;
        }
    }

    /**
     * Builds at most one buddy safety request, for phone usage or high speed, and sends it
     * asynchronously; the flags are checked in that order, so phone usage wins when both are set.
     * Nothing is sent when throttling leaves request null.
     */
    public final void sendAlert(PitchTripEvent pitchTripEvent) {
        CommonRequest request = null;
        String alertType = "";
        boolean isPhoneUsageAlert = pitchTripEvent.isPhoneUsage;
        if (isPhoneUsageAlert && !phoneUsageAlerts.isEmpty()) {
            alertType = "Phone Usage";

            synchronized (phoneUsageLock) {
                float speed = pitchTripEvent.averageSpeed;
                long lastSendPhoneUsageAlertTime = PrefsHelper.getLong("LAST_SEND_PHONE_USAGE_ALERT_TIME");

                // Global three-minute throttle (180000 ms): with the last send at T, an alert at T
                // + 120000 is dropped and one at T + 200000 is sent. A stored 0 always passes, and
                // the timestamp is written before the request is built.
                if (lastSendPhoneUsageAlertTime == 0 || Math.abs(Calendar.getInstance().getTimeInMillis() - lastSendPhoneUsageAlertTime) > (1000 * 60 * 3)) {
                    App.gson.h(phoneUsageAlerts);
                    PrefsHelper.putLong(Calendar
                            .getInstance().getTimeInMillis(), "LAST_SEND_PHONE_USAGE_ALERT_TIME");
                    request = new CommonRequest();
                    request.userId = App.getUserId();
                    request.UUID = pitchTripEvent.tripUuid;
                    request.speed = speed + "";
                    request.isPhoneUsage = "1";
                    request.phoneUsageAlertList = new ArrayList<>();
                    request.phoneUsageAlertList.addAll(phoneUsageAlerts);
                }
            }
        } else if (pitchTripEvent.isHighSpeed && !highSpeedAlerts.isEmpty()) {
            alertType = "High Speed Alert";

            synchronized (highSpeedLock) {
                float speed = pitchTripEvent.averageSpeed;
                CopyOnWriteArrayList<PhoneAndHighSpeedAlertResponse> toBeAlerted = new CopyOnWriteArrayList<>();

                for (int i = 0; i < highSpeedAlerts.size(); i++) {
                    PhoneAndHighSpeedAlertResponse highSpeedAlertResponse = highSpeedAlerts.get(i);

                    // Per-recipient cooldown in minutes from the preference, default "1", and an
                    // empty value also means 1. For example "2" skips a recipient alerted within
                    // the last 120000 ms.
                    if (highSpeedAlertResponse.lastPlayedTime != 0) {
                        String interval = PrefsHelper.getString("SPEED_ALERT_THRESHOLD_DURATION", "1");
                        long reminderDuration = 1L;

                        if (!interval.isEmpty()) {
                            reminderDuration = Long.parseLong(interval);
                        }

                        if (Math.abs(Calendar.getInstance().getTimeInMillis() - highSpeedAlertResponse.lastPlayedTime) <= (reminderDuration * 60 * 1000)) {
                            continue;
                        }
                    }

                    float speedLimit = 0;

                    // An empty or zero limit means this recipient never gets a speed alert.
                    if (!highSpeedAlertResponse.speedLimit.isEmpty()) {
                        speedLimit = Float.parseFloat(highSpeedAlertResponse.speedLimit);
                    }

                    if (speedLimit != 0) {
                        // isMile "0" means the limit is in km, so it is converted to match
                        // averageSpeed, which comes from mile-based sample speeds. For example a
                        // limit of "60" with isMile "1" and an average of 65 triggers the alert.
                        if (highSpeedAlertResponse.isMile.equals("0")) {
                            speedLimit = AppUtils.kmToMiles(speedLimit);
                        }

                        if (speed > speedLimit) {
                            // Stamping the shared entry in place starts its cooldown even if the
                            // network call later fails.
                            highSpeedAlertResponse.lastPlayedTime = Calendar.getInstance().getTimeInMillis();
                            toBeAlerted.add(highSpeedAlertResponse);
                        }
                    }
                }

                if (!toBeAlerted.isEmpty()) {
                    request = new CommonRequest();
                    request.userId = App.getUserId();
                    request.isSpeedAlert = "1";
                    request.speed = speed + "";
                    request.UUID = pitchTripEvent.tripUuid;
                    request.highSpeedAlertList = new ArrayList<>();
                    request.highSpeedAlertList.addAll(toBeAlerted);

                    DestinationLocationClass destinationData =
                            App.getSavedDestination();
                    // Writes the whole list, with the new lastPlayedTime stamps, back to the saved
                    // destination, so cooldowns survive a reload at the next ordinal-15 event.
                    if (destinationData != null) {
                        destinationData.highSpeedAlertList.clear();
                        destinationData.highSpeedAlertList.addAll(highSpeedAlerts);
                        PrefsHelper.putString("SAVED_DESTINATION_LOCATION",
                                App.gson.h(destinationData));
                    }
                }
            }
        }

        // Sent on the network scheduler and observed on the main thread; the subscriber gets this
        // manager and the event for handling the response.
        if (request != null) {
            AppLogger.logEvent("SEND_BUDDY_LIVE_SAFETY_NOTIFICATION", "Which Notification: " + alertType + " Request: " + App.gson.h(request));

            ApiClient.forOtozen().api().sendBuddyLiveSafetyNotification(request)
                    .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CrashlyticsTaskHolder(11, this, pitchTripEvent));
        }
    }

    /**
     * Cancels the current SOS taken from TripState2. A non-Noonlight SOS whose API call succeeded
     * is cancelled through the server asynchronously, and ActCheckInBinding receives the callback.
     * Every other case cancels locally, notifies the saved listener and reports success at once.
     */
    public final void cancelSos(CleverTapConstant.SOSCardModule.SOSCancelType cancelType,
                                String reason, SuccessFailureCallback callback) {
        TripController.getInstance().getClass();
        SosModel sosModel = TripState2.getSosModel();

        // The final flag true marks this sendSosRequest call as a cancel, unlike the false used
        // when launching.
        if (!isSosActive(sosModel) && sosModel.getSoSAPIStatus() ==
                BleProxy.SoSAPIStatus.SUCCESS) {
            DashboardConsumer.getInstance().sendSosRequest(sosModel,
                    new ActCheckInBinding(this, callback, sosModel,
                            cancelType, reason), true);
        } else {
            DashboardConsumer.getInstance().cancelSOSTrigger(sosModel, cancelType, reason);

            if (sosListener != null) {
                ((TripLocationManager) sosListener).cancelSosByUser();
            }

            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    public String alarmId = "";
}

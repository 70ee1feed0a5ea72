/*
 * Detects trip start and end from a stream of GPS readings and manages SOS state on top of the
 * same location feed. Location reasons are kept in activeLocationEnums under Locks.locationLock:
 * startLocationUpdates registers a reason and asks LocationTracker for readings, and
 * destroyLocationService or endTrip tear them down once no reason remains. processLocation writes
 * each reading into the shared gpsModel, and checkTripStart, checkTripEnd, recordLocation and
 * checkLocationDistance read that model and the speed counters. SOS progress is stored as JSON in
 * the SOS_DATA preference by setSosFlags and dispatched through notifySosStatus and
 * handleSosStatus, with delayed retries posted on the main-thread handler. Subclasses supply UI
 * messages, speed-low callbacks and event sending.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentFilter;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.noonlightRequest.CoordinatesModel;
import com.bellezo.app.framework.noonlightRequest.UpdateLocationRequest;
import com.bellezo.app.proxy.TripSosEventManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import velretor.com.blellibrary.ble.core.location.LocationEnum;
import velretor.com.blellibrary.ble.core.sos.SosFunctions;
import velretor.com.blellibrary.ble.model.GPSGroupingModel;
import velretor.com.blellibrary.ble.model.GPSModel;
import velretor.com.blellibrary.ble.model.OtherSettings;
import velretor.com.blellibrary.ble.model.SOSApiModel;
import velretor.com.blellibrary.ble.model.SOSLocations;
import velretor.com.blellibrary.ble.model.SaveLocationModel;
import velretor.com.blellibrary.ble.model.SosModel;
import velretor.com.blellibrary.ble.model.TTSModel;
import velretor.com.blellibrary.ble.model.fixedLocationResponse.BLEDestinationLocationClass;
import velretor.com.blellibrary.ble.model.fixedLocationResponse.BLELocationClassResponse;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.common.constant.Protocol;
import velretor.com.blellibrary.logger.database.model.SosLog;
import velretor.com.blellibrary.proxy.BleProxy;

/**
 * Concrete subclasses must also be TripTtsManager, because the constructor casts this to that type
 * to build the six TripTaskRunnable tasks; any other subclass fails with ClassCastException during
 * construction.
 */
public abstract class TripLocationManager implements SosStatusListener, TripStateListener {


    /**
     * Wrapped with Collections.synchronizedList, so single calls lock the list while iteration
     * must hold the list's own monitor.
     */
    public final List<TTSModel> pendingLocations = Collections.synchronizedList(new ArrayList<>());
    /**
     * Bound to the main looper, so every task posted here runs on the UI thread; removeCallbacks
     * before each postDelayed keeps at most one pending copy of a task.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String className = TripLocationManager.class.getSimpleName();
    /**
     * Timer tasks built in the constructor with codes 0 to 3; they only run once posted on
     * handler.
     */
    public final Runnable tripEndTimerTask;
    public final Runnable speedCheckerTask;
    public final Runnable locationTimerTask;
    public final Runnable sentienceTimerTask;
    public final Context context;
    /**
     * Monitor for setSosFlags, so reading, changing and saving SOS_DATA happen as one step.
     */
    public final Object lock;
    /**
     * Base time for the 12-hour SOS expiry alarm in notifySosStatus and the launch timestamp saved
     * by setSosFlags; 0 until assigned.
     */
    public long sosLaunchTime;
    public SosFunctions.SOSAlarmReceiver alarmReceiver;
    public final GPSModel gpsModel = new GPSModel();
    public LocationTracker locationTracker;
    /**
     * -1 means no launch count yet; setSosFlags stores it as SOS type 0 in that case.
     */
    public int sosLaunchCount;
    /**
     * Reasons location is currently needed. Every accessor here guards it with Locks.locationLock,
     * and addLocationEnum keeps it free of duplicates.
     */
    public final ArrayList<LocationEnum> activeLocationEnums = new ArrayList<>();
    /**
     * Sliding window of at most five recent snapshots filled by recordLocation; startTrip trims it
     * to the last three.
     */
    public final ArrayList<GPSModel> recentLocations = new ArrayList<>();
    /**
     * Snapshots appended by addGroupedLocation with no cap; cleared when a new stationary start is
     * seeded and on teardown.
     */
    public final ArrayList<GPSGroupingModel> groupedLocations = new ArrayList<>();
    /**
     * Every snapshot recorded by recordLocation, growing until endTrip or destroyLocationService
     * clears it.
     */
    public final ArrayList<GPSModel> locationHistory = new ArrayList<>();
    /**
     * speedingCount and slowCount drive trip start in checkTripStart; speedLowCounter and
     * slowSpeedCount drive trip end in checkTripEnd; destroyLocationService resets all of them.
     */
    public int speedingCount = 0, slowCount = 0, speedLowCounter = 0, pendingCount = 0, slowSpeedCount = 0;
    public final Runnable sosApiFailTask, sosRetryTask;
    public float lastSpeed = 0f;

    /**
     * The handler tasks are built before checkSosOnStart runs at the end, since that call may
     * start location updates. Because it runs inside the constructor, everything it reaches runs
     * before subclass fields are initialized.
     */
    public TripLocationManager(Context context) {
        this.tripEndTimerTask = new TripTaskRunnable((TripTtsManager) this, 0);
        this.speedCheckerTask = new TripTaskRunnable((TripTtsManager) this, 1);
        this.locationTimerTask = new TripTaskRunnable((TripTtsManager) this, 2);
        this.sentienceTimerTask = new TripTaskRunnable((TripTtsManager) this, 3);
        this.context = context;
        this.lock = new Object();
        sosLaunchTime = 0;
        sosLaunchCount = -1;
        this.sosApiFailTask = new TripTaskRunnable((TripTtsManager) this, 4);
        this.sosRetryTask = new TripTaskRunnable((TripTtsManager) this, 5);
        // Resumes a saved SOS right away when it is still inside its time window.
        checkSosOnStart("SosFunctions");
    }


    /**
     * Switches to an active trip: drops live-location reasons, resets the start counters, marks
     * tripType TRIP and stores the model as TRIP_DATA. Afterwards TRIP is the only location
     * reason, because clearLocationEnums runs after the start event is sent.
     */
    public final void startTrip(boolean isRestartCall) {
        AppLogger.logMessage(
                className,
                "onTripStartAction: ",
                "Trip Start: " + isRestartCall + ", App Launch Enum: " + TripState2.appLaunchType,
                "Speeding count: " + speedingCount + ", Speeding count Threshold: " + TripController.getInstance().getTripStartSampleThreshold());
        AppLogger.logMarker();
        // true also removes the stationary live reason.
        stopLiveLocation(true);
        // Reset so checkTripStart has to count a fresh run of fast samples before calling this
        // again.
        speedingCount = 0;
        slowCount = 0;
        TripState2.tripFlag = false;
        TripState2.tripType = BleProxy.TripType.TRIP;
        gpsModel.setTripType(TripState2.tripType.tripType);
        PrefsHelper.putString("TRIP_DATA", new JsonParser().toJson(gpsModel));

        // A restart realigns the quarter-minute timer and reports TRIP_RESTART; a fresh start
        // reports SPEED_CHECKER, which sendTripEvent turns into DRIVER_STARTED.
        if (isRestartCall) {
            scheduleAlignedTimer();
            sendTripEvent(LocationEnum.TRIP_RESTART);
        } else {
            sendTripEvent(LocationEnum.SPEED_CHECKER);
        }

        // Clearing first makes TRIP the sole reason; startLocationUpdates with TRIP only records
        // the reason and re-arms the 120 s watchdog, making no new GPS request.
        clearLocationEnums();
        startLocationUpdates(LocationEnum.TRIP);

        handler.removeCallbacks(speedCheckerTask);
        // The socket/speed-limit task first runs one minute after a trip starts. The task is removed first so
        // repeated starts never queue two checks.
        handler.postDelayed(speedCheckerTask, 60000L);

        // Keeps only the newest three snapshots; with five entries A to E the list becomes C, D,
        // E, so recordLocation needs two more readings before the window is full again and its
        // events resume.
        ArrayList<GPSModel> temp = new ArrayList<>(recentLocations);
        AppLogger.logMarker();
        if (temp.size() > 3) {
            recentLocations.clear();
            recentLocations.addAll(temp.subList(temp.size() - 3, temp.size()));
        }

        AppLogger.logMarker();
    }

    public abstract void showMessage(int message, String description);

    /**
     * Does nothing on an empty list; List.remove drops only the first match, which covers every
     * case because addLocationEnum never stores duplicates.
     */
    public final void removeLocationEnum(LocationEnum locationEnum) {
        synchronized (Locks.locationLock) {
            if (!activeLocationEnums.isEmpty()) {
                activeLocationEnums.remove(locationEnum);
            }
        }
    }

    /**
     * Forwards the current SOS model to TripController's sosProxy; with no proxy nothing happens.
     * Cases are chosen by the status ordinal, so reordering the SoSStatus enum changes what runs
     * here.
     */
    public final void handleSosStatus(BleProxy.SoSStatus status) {
        AppLogger.logMarker();
        if (TripController.getInstance().sosProxy != null) {
            SosModel sosModel = TripState2.getSosModel();
            // Registers this object as the cancel UI callback on every call.
            sosModel.setSosCancelUI(this);
            // Dispatch by SoSStatus ordinal
            switch (status.ordinal()) {
                // Ordinal 2 sends the first saved SOS location to the dashboard and, when an SOS
                // is active, an alarm id is stored and the network is up, posts the coordinates to
                // the remote alarm's location endpoint. It reads index 0 of getSosLocations(),
                // which setSosFlags(SOS_LOCATION_UPDATES) fills with one entry.
                case 2: {
                    TripSosEventManager proxy = TripController.getInstance().sosProxy;
                    proxy.alarmId = sosModel.getAlarmId();
                    Location mLocation = new Location("SOS");
                    mLocation.setLatitude(sosModel.getSosLocations().get(0).getLatitude());
                    mLocation.setLongitude(sosModel.getSosLocations().get(0).getLongitude());
                    mLocation.setAccuracy(sosModel.getSosLocations().get(0).getAccuracy());
                    DashboardConsumer.getInstance().sendSosLocation(mLocation);

                    if (TripSosEventManager.isSosActive(sosModel) && !PrefsHelper.getString("NOONLIGHT_ALARM_ID", "").isEmpty()) {
                        DashboardConsumer dashboardConsumer = DashboardConsumer.getInstance();
                        // Offline: returns without queuing the update, and this method makes no
                        // later attempt.
                        if (!AppUtils.isNetworkAvailable(App.appContext)) {
                            AppLogger.log("updateLocation:  Internet status-> Internet off");
                            return;
                        }
                        CoordinatesModel coordinates = new CoordinatesModel();
                        coordinates.setLat(mLocation.getLatitude());
                        coordinates.setLng(mLocation.getLongitude());
                        // Accuracy is sent as whole meters, truncated by the int cast; 12.8 m
                        // becomes 12.
                        coordinates.setAccuracy((int) mLocation.getAccuracy());
                        UpdateLocationRequest request = new UpdateLocationRequest();
                        request.setCoordinates(coordinates);
                        AppLogger.log("updateLocation:  Request-->" + App.jsonParser.toJson(request));
                        ApiClient apiClient = ApiClient.create(60L);
                        String noonlightAlarmId = PrefsHelper.getString("NOONLIGHT_ALARM_ID", "");
                        // The request runs on the io scheduler and its result is delivered on the
                        // main thread to the response observer built with code 21.
                        apiClient.getNoonlightService().updateLocation(noonlightAlarmId, request)
                                .subscribeOn(RxSchedulers.io)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new NoonlightResponseObserver(dashboardConsumer, 21));
                    }
                    break;
                }
                // Ordinal 3 first reacts to the stored API status: success schedules the 15 s
                // retry check, failure reports SOS_API_FAIL. With no break it then continues into
                // the shared branch below and is also handed to the proxy.
                case 3:
                    if (sosModel.getSoSAPIStatus() == BleProxy.SoSAPIStatus.SUCCESS) {
                        scheduleSosRetry();
                    } else if (sosModel.getSoSAPIStatus() == BleProxy.SoSAPIStatus.FAIL) {
                        notifySosStatus(BleProxy.SoSStatus.SOS_API_FAIL);
                    }
                case 0:
                case 1:
                case 4:
                case 7:
                case 8:
                    // Shared branch: stamps the status, sets this object as the cloud response
                    // callback and passes the model to the proxy.
                    sosModel.setSoSStatus(status);
                    sosModel.setSosCloudResponseCallback(this);
                    TripController.getInstance().sosProxy.handleSosEvent(sosModel);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Drops the given reason and, if no trip is running, keeps location alive with
     * GEOFENCE_TRIGGER_EVENT before rebuilding all geofences around the last stored reading.
     */
    public final void restartGeofencing(LocationEnum locationEnumName) {
        AppLogger.logMarker();
        removeLocationEnum(locationEnumName);
        if (!hasLocationEnum(LocationEnum.TRIP)) {
            addLocationEnum(LocationEnum.GEOFENCE_TRIGGER_EVENT);
            sendEvent(BleProxy.EventType.LIVE_24_7_UPDATES_GEOFENCE);
        }
        GeofenceHelper geofenceHelper = GeofenceHelper.getInstance(context);
        GPSModel gpsModel = this.gpsModel;
        // Holding geofenceLock makes concurrent restarts build and register their geofence sets
        // one at a time.
        synchronized (Locks.geofenceLock) {
            double latitude = gpsModel.getLatitude();
            double longitude = gpsModel.getLongitude();
            // A latitude or longitude of exactly 0.0 is treated as no reading yet, so no geofences
            // are added and a failure is logged instead.
            if (TripState2.hasLocationPermissions(geofenceHelper.context, false) && latitude != 0.0 && longitude != 0.0) {
                geofenceHelper.log("Restart G");
                ArrayList<Geofence> geofences = new ArrayList<>();
                // One exit geofence per entry of the exit-threshold map, centered on the current
                // point, using the map value as radius in meters.
                for (Map.Entry<String, Float> entry : ((Map<String, Float>) GeofenceHelper.getExitThresholds()).entrySet()) {
                    geofences.add(new Geofence.Builder().setRequestId(entry.getKey())
                            .setCircularRegion(latitude, longitude, entry.getValue())
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).build());
                }
                // One 400 m enter geofence per destination from computeDestinations, each value
                // holding latitude at [0] and longitude at [1].
                for (Map.Entry<String, double[]> entry : ((Map<String, double[]>) GeofenceHelper.computeDestinations(latitude, longitude)).entrySet()) {
                    geofences.add(new Geofence.Builder().setRequestId(entry.getKey())
                            .setCircularRegion(entry.getValue()[0], entry.getValue()[1], 400.0f)
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build());
                }
                GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
                builder.addGeofences(geofences);
                AppLogger.logMessage(geofenceHelper.tag, "GeoFence Center Location: ", latitude + "," + longitude, "Geofence");
                AppLogger.logMarker();
                PendingIntent pendingIntent = geofenceHelper.createPendingIntent();
                // The completion callback reads the shared gpsModel when it fires, so the logged
                // position can be newer than the geofence center.
                geofenceHelper.geofencingClient.addGeofences(builder.build(), pendingIntent)
                        .addOnCompleteListener(task -> logGeofenceResult(gpsModel, geofenceHelper.tag, locationEnumName, task.isSuccessful()));
            } else {
                // Missing permission and a missing reading both take this path, which may tear
                // down location in logGeofenceResult.
                logGeofenceResult(gpsModel, "Permission not allowed", locationEnumName, false);
            }
        }
    }

    /**
     * Ensures the shared LocationTracker exists, then registers the reason for needing location.
     * It also (re)arms a 2-minute watchdog that ends the trip when no location arrives.
     */
    public final void startLocationUpdates(LocationEnum locationEnumName) {
        AppLogger.logMarker();

        // Creates the shared tracker once; later calls reuse LocationTracker.instance.
        if (LocationTracker.instance == null) {
            LocationTracker.instance = new LocationTracker(context);
        }
        locationTracker = LocationTracker.instance;
        // Each call restarts the 120 000 ms locationTimerTask countdown from now.
        handler.removeCallbacks(locationTimerTask);
        handler.postDelayed(locationTimerTask, 120000L);
        switch (locationEnumName) {
            case GEOFENCE_APP_LAUNCH:
            case SPEED_CHECKER:
            case CALL_LOCATION_REMINDER_CAL:
            case TRIP_RESTART:
            case LIVE_24_7_LOCATION:
                // The GPS request is made before the reason is added, so requestLocationUpdates
                // sees the reason count as it was before this call.
                requestLocationUpdates(locationEnumName);
                addLocationEnum(locationEnumName);
                // Speed checking swaps the one-shot live reason for the stationary one, which
                // sendLive247Updates keeps across calls.
                if (locationEnumName.equals(LocationEnum.SPEED_CHECKER)) {
                    removeLocationEnum(LocationEnum.LIVE_24_7_LOCATION);
                    addLocationEnum(LocationEnum.LIVE_24_7_LOCATION_DURING_STATIONARY);
                }
                break;
            // TRIP only records the reason and makes no new GPS request.
            case TRIP:
                addLocationEnum(locationEnumName);
                break;
            // SOS requests readings without adding a reason, so it never counts toward
            // getLocationEnumCount.
            case SOS_LOCATION_TRIGGER:
                requestLocationUpdates(locationEnumName);
                break;
        }
    }

    /**
     * Posts tripEndTimerTask to fire at the next quarter-minute boundary of the clock. The
     * remainder r = seconds % 15 lies in 0..14, so the delay 15 - r is 1..15 s: at :37, r = 7 and
     * the task runs 8 s later at :45, while at exactly :30 it waits a full 15 s.
     */
    public final void scheduleAlignedTimer() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("ss", Locale.US);
        String currentSeconds = sdf.format(new Date(currentTime));
        int secondsPortion = Integer.parseInt(currentSeconds);
        int remainingSeconds = secondsPortion % 15;
        int delayInSeconds = Math.abs(remainingSeconds - 15);
        // Removing first keeps a single pending timer when this is called repeatedly.
        handler.removeCallbacks(tripEndTimerTask);
        handler.postDelayed(tripEndTimerTask, (delayInSeconds * 1000));
    }

    public final void stopTripEndTimer() {
        AppLogger.logMarker();
        AppLogger.logMessage(className, "stopDortelorTripEndTimer: ", TripState2.tripType.toString(), "");
        handler.removeCallbacks(sentienceTimerTask);
    }


    //Location Function
    public final void requestLocationUpdates(LocationEnum locationEnumName) {
        // Requests one-second GPS readings delivered to the tracker on the main thread; without
        // permission or a tracker from startLocationUpdates nothing happens.
        if (TripState2.hasLocationPermissions(context, true) && locationTracker != null) {
            // A new request is made when no reason is active yet, or for the four listed reasons,
            // which re-request every time; for example CALL_LOCATION_REMINDER_CAL or
            // SOS_LOCATION_TRIGGER while TRIP is active makes no request and reuses the running
            // one.
            if (getLocationEnumCount() == 0 || locationEnumName.equals(LocationEnum.GEOFENCE_APP_LAUNCH) || locationEnumName.equals(LocationEnum.SPEED_CHECKER) || locationEnumName.equals(LocationEnum.LIVE_24_7_LOCATION) || locationEnumName.equals(LocationEnum.TRIP_RESTART)) {
                LocationTracker tracker = this.locationTracker;
                AppLogger.logMarker();
                // Reading callbacks from the tracker are routed to this object.
                tracker.listener = this;
                if (TripState2.isLocationEnabled(tracker.context) && TripState2.hasLocationPermissions(tracker.context, true)) {
                    // Android 12 and later use the LocationRequest builder on GPS_PROVIDER with
                    // delivery on the context's main executor; older versions use a Criteria with
                    // fine accuracy and required speed and bearing, delivered on the main looper.
                    // Both ask for a 1000 ms interval and 0 m minimum distance.
                    if (TripState2.isAndroid12OrLater()) {
                        long interval = 1000;
                        LocationRequest.Builder builder = new LocationRequest.Builder(interval).setMinUpdateIntervalMillis(interval)
                                .setQuality(LocationRequest.QUALITY_HIGH_ACCURACY).setMinUpdateDistanceMeters(0.0f);
                        tracker.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, builder.build(), tracker.context.getMainExecutor(), tracker);
                    } else {
                        tracker.criteria.setAccuracy(Criteria.ACCURACY_FINE);
                        tracker.criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);
                        tracker.criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
                        tracker.criteria.setSpeedRequired(true);
                        tracker.criteria.setSpeedAccuracy(Criteria.ACCURACY_HIGH);
                        tracker.criteria.setBearingRequired(true);
                        tracker.criteria.setBearingAccuracy(Criteria.ACCURACY_HIGH);
                        tracker.locationManager.requestLocationUpdates(1000, 0.0f, tracker.criteria, tracker, Looper.getMainLooper());
                    }
                    // Set only when location services are on and permission is held, that is, when
                    // a request was actually made.
                    TripState2.gpsRequested = true;
                }
                AppLogger.logMarker();
            }
        }
    }

    /**
     * Copies the previous reading into the old* fields, derives acceleration flags and speed units
     * from the new one, and stores the result. Timestamps are cut to whole seconds, so
     * 10:15:42.735 becomes 10:15:42.000.
     */
    public final void processLocation(Location location, long locationTimeStamp) {
        if (gpsModel == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(locationTimeStamp);
        calendar.set(Calendar.MILLISECOND, 0);
        long newTimeStamp = calendar.getTimeInMillis();
        // The old* fields must be copied before the new values overwrite them, because the
        // acceleration step below reads them.
        gpsModel.setOldLat(gpsModel.getLatitude());
        gpsModel.setOldLong(gpsModel.getLongitude());
        gpsModel.setOldLocationTimeStamp(gpsModel.getLocationTimeStamp());
        gpsModel.setOldSpeedInMeter(gpsModel.getSpeedInMeter());

        // Both flags are cleared on every reading so they only describe the current sample.
        gpsModel.setAcceleration(false);
        gpsModel.setHardBraking(false);

        if (TripState2.tripType.equals(BleProxy.TripType.TRIP)) {
            // Acceleration is computed only during a trip, after a nonzero previous speed, over
            // gaps of at least one second. 10 m/s then 14 m/s two seconds later gives 2 m/s² and
            // no flag; the same change in one second gives 4 m/s², at or above 3.2, setting
            // acceleration; a drop of 3.2 m/s² or more sets hard braking.
            if (gpsModel.getOldSpeedInMeter() != 0) {
                float timedifference = (location.getTime() - gpsModel.getOldLocationTimeStamp()) / 1000.0f;
                if (timedifference >= 1) {
                    float acceler = (location.getSpeed() - gpsModel.getOldSpeedInMeter()) / timedifference;
                    gpsModel.setAccDiff(acceler);
                    if (acceler >= 3.2) {
                        gpsModel.setAcceleration(true);
                    } else if (acceler <= -3.2) {
                        gpsModel.setHardBraking(true);
                    }
                }

            }
        }

        gpsModel.setLatitude(location.getLatitude());
        gpsModel.setLongitude(location.getLongitude());
        gpsModel.setLocationTimeStamp(newTimeStamp);
        gpsModel.setUuid(UUID.randomUUID().toString());
        gpsModel.setCurrentTimeStamp(newTimeStamp);
        gpsModel.setFromOs(location.hasSpeed());
        gpsModel.setAccuracy(location.getAccuracy());

        final OtherSettings otherSettings = TripState2.getOtherSettings();
        // In low-speed mode without fast trip end, a reading with accuracy worse than 50 m counts
        // as standing still: every speed field becomes 0, which adds to speedLowCounter in
        // checkTripEnd.
        boolean useFused = TripState2.lowSpeedMode && otherSettings.fastTripEnd.equals("0");
        if (useFused && gpsModel.getAccuracy() > 50) {
            gpsModel.setSpeedInMeter(0);
            gpsModel.setSpeed(0);
            gpsModel.setSpeedInMiles(0);
        } else {
            gpsModel.setSpeedInMeter(location.getSpeed());
            // m/s becomes km/h rounded, then mph rounded: 15 m/s gives 54 km/h and round(54 /
            // 1.60934) = 34 mph. A reading without speed gives 0 in both.
            gpsModel.setSpeed(location.hasSpeed() ? Math.round(location.getSpeed() * 3.6) : 0);
            gpsModel.setSpeedInMiles(Math.round(gpsModel.getSpeed() / 1.60934f));
        }

        gpsModel.setHasAccuracy(location.hasAccuracy());
        gpsModel.setHasBearing(location.hasBearing());
        gpsModel.setCourse(location.getBearing());
        gpsModel.setTripEndTime(gpsModel.getTripEndTime());
        gpsModel.setTripEndLat(gpsModel.getTripEndLat());
        gpsModel.setTripEndLong(gpsModel.getTripEndLong());
        gpsModel.setMockTrip(location.isFromMockProvider());
        // TRIP_DATA is rewritten on every reading while a trip runs.
        if (TripState2.tripType.equals(BleProxy.TripType.TRIP)) {
            gpsModel.setTripType(BleProxy.TripType.TRIP.tripType);
            PrefsHelper.putString("TRIP_DATA", new JsonParser().toJson(gpsModel));
        }
        // The last raw coordinates are also stored as SAVED_LOCATION on every reading, in any trip
        // state.
        SaveLocationModel saveLocationModel = new SaveLocationModel();
        saveLocationModel.setLatitude(location.getLatitude());
        saveLocationModel.setLongitude(location.getLongitude());
        PrefsHelper.putString("SAVED_LOCATION", new JsonParser().toJson(saveLocationModel));
    }

    /**
     * Appends a snapshot of the current position, times, accuracy, course and speed under a fresh
     * UUID; the list has no size limit.
     */
    public final void addGroupedLocation() {
        GPSGroupingModel groupingGPSModel = new GPSGroupingModel();
        groupingGPSModel.setLatitude(gpsModel.getLatitude());
        groupingGPSModel.setLongitude(gpsModel.getLongitude());
        groupingGPSModel.setLocationTimeStamp(gpsModel.getLocationTimeStamp());
        groupingGPSModel.setCurrentTimeStamp(gpsModel.getCurrentTimeStamp());
        groupingGPSModel.setAccuracy(gpsModel.getAccuracy());
        groupingGPSModel.setCourse(gpsModel.getCourse());
        groupingGPSModel.setSpeed(gpsModel.getSpeed());
        groupingGPSModel.setUuid(UUID.randomUUID().toString());
        groupedLocations.add(groupingGPSModel);
    }

    /**
     * Adds a reason only once. Adding SPEED_CHECKER also zeroes the first point and trip start
     * time so checkTripStart reseeds them from the next reading. hasLocationEnum takes the same
     * lock again, which Java monitors allow.
     */
    public final void addLocationEnum(LocationEnum locationEnum) {
        synchronized (Locks.locationLock) {
            if (!hasLocationEnum(locationEnum)) {
                activeLocationEnums.add(locationEnum);
                if (locationEnum.equals(LocationEnum.SPEED_CHECKER)) {
                    if (gpsModel != null) {
                        gpsModel.setFirstLat(0);
                        gpsModel.setFirstLong(0);
                        gpsModel.setTripStartTime(0);
                    }
                }
            }
        }
    }

    /**
     * Appends gpsModel.clone() to the history and keeps recentLocations at five: when full, the
     * oldest entry is dropped and the newest appended. Once the window holds five during a trip,
     * every call sends SPEED_UPDATE_EVENT or CONTINUOUS_LOCATION_AND_HIGH_SPEED_UPDATE_EVENT
     * depending on hasWeakRecentGps.
     */
    public final void recordLocation() {
        locationHistory.add(gpsModel.clone());
        if (recentLocations.size() == 5) {
            recentLocations.remove(0);
            recentLocations.add(gpsModel.clone());
            if (TripState2.tripType.equals(BleProxy.TripType.TRIP)) {
                boolean isSpeedOver = TripState2.hasWeakRecentGps(2, recentLocations);
                if (isSpeedOver) {
                    sendEvent(BleProxy.EventType.SPEED_UPDATE_EVENT);
                } else {
                    sendEvent(BleProxy.EventType.CONTINUOUS_LOCATION_AND_HIGH_SPEED_UPDATE_EVENT);
                }
            }
        } else {
            // Below five entries the window grows; the size check keeps it from going past five.
            if (recentLocations.size() < 5)
                recentLocations.add(gpsModel.clone());
            if (recentLocations.size() == 5) {
                if (TripState2.tripType.equals(BleProxy.TripType.TRIP)) {
                    boolean isSpeedOver = TripState2.hasWeakRecentGps(2, recentLocations);
                    if (isSpeedOver) {
                        sendEvent(BleProxy.EventType.SPEED_UPDATE_EVENT);
                    } else {
                        sendEvent(BleProxy.EventType.CONTINUOUS_LOCATION_AND_HIGH_SPEED_UPDATE_EVENT);
                    }
                }
            }
        }
    }

    public final boolean hasLocationEnum(LocationEnum locationEnum) {
        synchronized (Locks.locationLock) {
            return activeLocationEnums.contains(locationEnum);
        }
    }

    /**
     * Returns false only for a saved SOS whose status is SOS_LAUNCHED and that is still inside its
     * window; no saved data, or any other status, returns true. Elapsed time is the absolute
     * difference between the launch timestamp and TripState2.toUtcMillis of now.
     */
    public final boolean isSosExpired() {
        String sosData = TripState2.getSosDataJson();
        if (sosData != null && !sosData.isEmpty()) {
            SosModel sosModel = new JsonParser().fromJson(SosModel.class, sosData);
            if (sosModel.getSoSStatus() == BleProxy.SoSStatus.SOS_LAUNCHED) {
                long sosTime = sosModel.getSosLaunchedTimeStamp();
                long currentTime = TripState2.toUtcMillis(System.currentTimeMillis());
                long timeout = Math.abs(currentTime - sosTime);
                // Without API success the window is 2 h (7 200 000 ms) and SOS_API_FAIL_TIME_OUT
                // is reported; otherwise it is 12 h (43 200 000 ms) with SOS_EXPIRY. Three hours
                // after launch, a FAIL status returns true with the timeout notice, while SUCCESS
                // returns false. Each call past a window reports again.
                if (sosModel.getSoSAPIStatus() != BleProxy.SoSAPIStatus.SUCCESS && timeout >= (60 * 60 * 1000 * 2)) {
                    notifySosStatus(BleProxy.SoSStatus.SOS_API_FAIL_TIME_OUT);
                    return true;
                } else if (timeout >= (60 * 60 * 1000 * 12)) {
                    notifySosStatus(BleProxy.SoSStatus.SOS_EXPIRY);
                    return true;
                }
                return false;
            }
        }
        return true;
    }


    /**
     * Runs the trip-start check. The first call after a reset seeds the first point, both path
     * references and the stationary start; every call then counts consecutive readings at or above
     * the start speed.
     */
    public final void checkTripStart() {
        // 0/0 means unset; addLocationEnum(SPEED_CHECKER) and destroyLocationService zero these
        // fields to force reseeding.
        if (gpsModel.getFirstLat() == 0 && gpsModel.getFirstLong() == 0) {
            gpsModel.setFirstLat(gpsModel.getLatitude());
            gpsModel.setFirstLong(gpsModel.getLongitude());
            gpsModel.setTripStartTime(TripState2.getTimeWithoutMillis());
            gpsModel.setReferenceLatPath(gpsModel.getLatitude());
            gpsModel.setReferenceLongPath(gpsModel.getLongitude());
            gpsModel.setReferenceLat400M(gpsModel.getLatitude());
            gpsModel.setReferenceLong400M(gpsModel.getLongitude());
            sendEvent(BleProxy.EventType.STATIONARY_STARTED);
            scheduleAlignedTimer();
            groupedLocations.clear();

            // Distance in meters from the last saved trip end to this start, or -1 when no
            // TRIP_END_DATA exists; sent as wake_up_distance.
            GPSModel tripEndData = new JsonParser().fromJson(GPSModel.class, PrefsHelper.getString("TRIP_END_DATA", null));
            int distanceFromLastTripEnd = -1;

            if (tripEndData != null) {
                Location tripEndLocation = new Location("tripEndLocation");
                tripEndLocation.setLatitude(tripEndData.getTripEndLat());
                tripEndLocation.setLongitude(tripEndData.getTripEndLong());

                Location firstLocation = new Location("firstLocation");
                firstLocation.setLatitude(gpsModel.getFirstLat());
                firstLocation.setLongitude(gpsModel.getFirstLong());
                distanceFromLastTripEnd = Math.round(firstLocation.distanceTo(tripEndLocation));
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("wake_up_distance", distanceFromLastTripEnd);
            TripController.getInstance().sendCleverTapEvent(CleverTapConstant.CleverTapModule.TRIPS, map, CleverTapConstant.TripModule.TripEvents.TRIP_DETECTION_WAKEUP);
        }
        float currentSpeedMiles = gpsModel.getSpeedInMiles();
        // Start speed in mph: the TRIP_START_SPEED_THRESHOLD preference when nonzero, else 12.
        int tripStartThreshold = PrefsHelper.getInt("TRIP_START_SPEED_THRESHOLD", 0);
        int tripSpeedingThresholdMiles = 12;
        if (tripStartThreshold != 0) {
            tripSpeedingThresholdMiles = tripStartThreshold;
        }
        // A fast sample clears slowCount; five slow samples in a row reset speedingCount, so short
        // dips do not cancel a build-up. With threshold 3 and start speed 12, readings of 14, 13,
        // 4 and 15 mph give speedingCount 1, 2, 2, 3 and start the trip on the fourth.
        if (currentSpeedMiles >= tripSpeedingThresholdMiles) {
            slowCount = 0;
            speedingCount++;
        } else {
            slowCount++;
            if (slowCount >= 5) {
                speedingCount = 0;
            }
        }
        int threshold = TripController.getInstance().getTripStartSampleThreshold();

        // Records where and when the start speed was held long enough; startTrip then resets
        // speedingCount to 0.
        if (speedingCount >= threshold) {
            gpsModel.setTripStartHighSpeedLat(gpsModel.getLatitude());
            gpsModel.setTripStartHighSpeedLong(gpsModel.getLongitude());
            gpsModel.setTripStartHighSpeedTime(TripState2.getTimeWithoutMillis());
            startTrip(false);
        }
    }

    /**
     * Counts slow samples and ends the trip or stationary phase once speedLowCounter reaches a
     * threshold that depends on the current state. With tripType NOTHING it only ends when no
     * location reason remains.
     */
    public final void checkTripEnd() {
        if (!TripState2.tripType.equals(BleProxy.TripType.NOTHING)) {

            int counterThreshold = 5;

            AppLogger.logMarker();
            // Below 5 mph adds one slow sample and clears the fast streak; onSpeedLow(true) fires
            // only on the first slow sample. Five fast samples in a row clear speedLowCounter,
            // call onSpeedLow(false) and skip the end check; fewer fast samples still fall through
            // with the counter unchanged.
            if (gpsModel.getSpeedInMiles() < 5) {
                slowSpeedCount = 0;
                speedLowCounter++;
                if (speedLowCounter == 1) {
                    onSpeedLow(true);
                }
            } else {
                slowSpeedCount++;
                if (slowSpeedCount >= 5) {
                    speedLowCounter = 0;
                    onSpeedLow(false);
                    return;
                }
            }

            // Threshold by state: 5 for a trip with stationaryFlag off, 60 for STATIONARY,
            // otherwise 200, unless a low-speed trip with at least 5 slow samples is within 150 m
            // of a saved location of type "1", which sets 0 so the trip ends at once.
            if (TripState2.stationaryFlag || !TripState2.tripType.equals(BleProxy.TripType.TRIP)) {
                if (TripState2.tripType.equals(BleProxy.TripType.STATIONARY)) {
                    counterThreshold = 60;
                } else {
                    boolean isFixedFound = false;
                    if ((speedLowCounter >= 5) && TripState2.tripType.equals(BleProxy.TripType.TRIP) && TripState2.lowSpeedMode) {
                        BLEDestinationLocationClass MY_FIXED_LOCATION = new BLEDestinationLocationClass();
                        String fixedLocationJson = PrefsHelper.getString("My_FIXED_LOCATION", "");
                        if (!fixedLocationJson.isEmpty()) {
                            MY_FIXED_LOCATION = new JsonParser().fromJson(BLEDestinationLocationClass.class, fixedLocationJson);
                        }
                        if (MY_FIXED_LOCATION != null && !MY_FIXED_LOCATION.myLocation.isEmpty()) {
                            ArrayList<BLELocationClassResponse> mLocation = MY_FIXED_LOCATION.myLocation;
                            Location currLocation = new Location("Current_Location");
                            currLocation.setLatitude(gpsModel.getLatitude());
                            currLocation.setLongitude(gpsModel.getLongitude());
                            for (int i = 0; i < mLocation.size(); i++) {
                                BLELocationClassResponse loc = mLocation.get(i);
                                if (loc.location_type.equalsIgnoreCase("1")) {
                                    Location homeLocation = new Location("Home_Location");
                                    // With an empty latitude or longitude the point keeps 0.0, 0.0
                                    // and the distance is still measured against it.
                                    if (!loc.latitude.isEmpty() && !loc.longitude.isEmpty()) {
                                        homeLocation.setLatitude(Double.parseDouble(loc.latitude));
                                        homeLocation.setLongitude(Double.parseDouble(loc.longitude));
                                    }
                                    // distanceTo gives meters, rounded here; a distance of 140 m
                                    // matches and stops the loop at the first hit.
                                    long distance = Math.round(currLocation.distanceTo(homeLocation));
                                    String locationComparison = "Current_Location: " + currLocation.getLatitude() + "," + currLocation.getLongitude() +
                                            " and " + "Home Location: " + homeLocation.getLatitude() + "," + homeLocation.getLongitude();

                                    if (distance <= 150) {
                                        isFixedFound = true;
                                        counterThreshold = 0;
                                        AppLogger.logMessage(className, "Trip End Check ", StringUtils.formatMessage(distance, "Due to LBFR : distanceMeter: "), locationComparison);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (!isFixedFound) {
                        counterThreshold = 200;
                    }
                }
            }

            OtherSettings getOtherSettings = TripState2.getOtherSettings();
            // With fastTripEnd "1" the timer2 setting replaces every threshold above;
            // Integer.parseInt throws if it is not a whole number.
            if (getOtherSettings.fastTripEnd.equals("1")) {
                counterThreshold = Integer.parseInt(getOtherSettings.timer2);
            }
            // At the threshold a stationary phase also drops live location; a trip with crash
            // detection enabled and at most 120 slow samples adds SENTIENCE_TIMER_NEED_START,
            // which endTrip does not remove.
            if (speedLowCounter >= counterThreshold) {
                if (TripState2.tripType.equals(BleProxy.TripType.STATIONARY)) {
                    AppLogger.logMarker();
                    stopLiveLocation(true);
                } else if (TripState2.tripType.equals(BleProxy.TripType.TRIP) && TripController.isCrashDetectionEnabled()) {
                    if (speedLowCounter <= 120) {
                        addLocationEnum(LocationEnum.SENTIENCE_TIMER_NEED_START);
                    }
                }
                endTrip("speedLowCounter: " + speedLowCounter + " counter Threshold: " + counterThreshold);
            }
        } else if (getLocationEnumCount() == 0) {
            endTrip("getLocationEnumSize() == 0");
        }
    }

    public final void clearLocationEnums() {
        synchronized (Locks.locationLock) {
            activeLocationEnums.clear();
        }
    }

    /**
     * Always removes the one-shot live reason; forStationary also removes the stationary one. GPS
     * itself keeps running here.
     */
    public final void stopLiveLocation(boolean forStationary) {
        AppLogger.logMarker();
        removeLocationEnum(LocationEnum.LIVE_24_7_LOCATION);
        if (forStationary) {
            removeLocationEnum(LocationEnum.LIVE_24_7_LOCATION_DURING_STATIONARY);
        }
    }

    public final int getLocationEnumCount() {
        synchronized (Locks.locationLock) {
            return activeLocationEnums.size();
        }
    }

    /**
     * Sends one live update per call while a live reason is set, unless a trip has just stopped
     * (TRIP_STOP). LIVE_24_7_LOCATION is one-shot: it is removed here and, with no trip and no
     * other reason, GPS is shut down; the stationary reason stays and keeps sending
     * DURING_STATIONARY updates.
     */
    public final void sendLive247Updates() {
        if (hasLocationEnum(LocationEnum.LIVE_24_7_LOCATION) ||
                hasLocationEnum(LocationEnum.LIVE_24_7_LOCATION_DURING_STATIONARY)) {

            if (hasLocationEnum(LocationEnum.TRIP_STOP))
                return;

            BleProxy.EventType currentEvent = BleProxy.EventType.LIVE_24_7_UPDATES_DURING_STATIONARY;
            if (hasLocationEnum(LocationEnum.LIVE_24_7_LOCATION)) {
                currentEvent = BleProxy.EventType.LIVE_24_7_UPDATES;
                removeLocationEnum(LocationEnum.LIVE_24_7_LOCATION);
                if (TripState2.tripType.equals(BleProxy.TripType.NOTHING) &&
                        getLocationEnumCount() == 0) {
                    // Teardown happens before the event is sent; the event still goes out.
                    destroyLocationService("on24X7LocationUpdates");
                }
            }
            sendEvent(currentEvent);
        }
    }

    /**
     * Restores a launched SOS after a restart: when isSosExpired returns false it reports
     * SOS_POWER_CYCLE and requests readings for SOS.
     */
    public final void checkSosOnStart(String funName) {

        boolean sosExpired = isSosExpired();
        AppLogger.logMarker();

        if (!sosExpired) {
            notifySosStatus(BleProxy.SoSStatus.SOS_POWER_CYCLE);
            startLocationUpdates(LocationEnum.SOS_LOCATION_TRIGGER);
        }
    }

    /**
     * Always resets every trip counter, the first point and all three location lists, and cancels
     * the trip-end and speed-check tasks. GPS updates and the 120 s watchdog stop only when no SOS
     * is in progress and LIVE_24_7_LOCATION is not set; otherwise readings keep arriving.
     */
    public final void destroyLocationService(String message) {
        synchronized (Locks.locationLock) {
            AppLogger.logMessage(className, "Destroy Location Service: ", new JsonParser().toJson(activeLocationEnums), message);
            speedingCount = 0;
            slowCount = 0;
            lastSpeed = 0;
            speedLowCounter = 0;
            slowSpeedCount = 0;
            pendingCount = 0;
            if (gpsModel != null) {
                gpsModel.setFirstLat(0);
                gpsModel.setFirstLong(0);
                gpsModel.setTripStartTime(0);
            }

            handler.removeCallbacks(tripEndTimerTask);
            recentLocations.clear();
            groupedLocations.clear();
            locationHistory.clear();
            handler.removeCallbacks(speedCheckerTask);

            if (TripState2.isSosInProgress() || hasLocationEnum(LocationEnum.LIVE_24_7_LOCATION))
                return;

            LocationTracker tracker = this.locationTracker;
            if (tracker != null && tracker.locationManager != null) {
                AppLogger.logMarker();
                TripState2.gpsRequested = false;
                // gpsRequested is cleared only when updates are actually removed.
                tracker.locationManager.removeUpdates(tracker);
            }

            handler.removeCallbacks(locationTimerTask);
        }
    }

    /**
     * Removes the reason before sending, so start and restart reasons are consumed; reasons other
     * than the three listed are removed without an event.
     */
    public final void sendTripEvent(LocationEnum locationEnum) {

        removeLocationEnum(locationEnum);
        switch (locationEnum) {
            case SPEED_CHECKER:
                sendEvent(BleProxy.EventType.DRIVER_STARTED);
                break;
            case CALL_LOCATION_REMINDER_CAL:
                sendEvent(BleProxy.EventType.CALL_LOCATION_REMINDER_CAL);
                break;
            case TRIP_RESTART:
                sendEvent(BleProxy.EventType.TRIP_RESTART);
                break;
        }
    }

    /**
     * Logs the geofence outcome with the current reading, then tears down location and calls
     * onLocationServiceStopped when no reason is left and tripType is NOTHING.
     */
    public final void logGeofenceResult(GPSModel gpsModel, String message, LocationEnum locationEnumName,
                                        boolean isGeofenceSuccess) {
        String gpsString = "Latitude: " + gpsModel.getLatitude() + ", " +
                "Longitude: " + gpsModel.getLongitude() + ", " +
                "Time: " + TripState2.formatTimestamp(gpsModel.getLocationTimeStamp()) + ", " +
                "Speed: " + gpsModel.getSpeed() + ", " +
                "locationEnum: " + locationEnumName;
        AppLogger.logMessage(className, isGeofenceSuccess ? "GeoFence Success: " : "GeoFence Error: ", gpsString, message);
        AppLogger.logMarker();
        if (getLocationEnumCount() == 0 && TripState2.tripType.equals(BleProxy.TripType.NOTHING)) {
            destroyLocationService(isGeofenceSuccess ? "GeoFence Success: " : "GeoFence Error: ");
            onLocationServiceStopped();
        }
    }


    /**
     * Marks the API as failed in SOS_DATA, posts sosApiFailTask 5 s later in place of any pending
     * one, then reports the failure source to analytics; the label depends on a flag on the model.
     */
    public final void onSosApiFailed(SOSApiModel model) {
        AppLogger.logMarker();

        setSosFlags(BleProxy.SoSStatus.SOS_API_FAIL);
        handler.removeCallbacks(sosApiFailTask);
        AppLogger.logMarker();
        handler.postDelayed(sosApiFailTask, 5000L);

        HashMap<String, Object> map = new HashMap<>();
        CleverTapConstant.SOSCardModule.APIType source = model.fromNoonLight ? CleverTapConstant.SOSCardModule.APIType.NOONLIGHT : CleverTapConstant.SOSCardModule.APIType.OTOZEN;
        map.put("source", source.getMessage());
        TripController.getInstance().sendCleverTapEvent(CleverTapConstant.CleverTapModule.SOS_MODULE, map, CleverTapConstant.SOSCardModule.SOSCardEvents.SOS_API_FAILED);
    }

    /**
     * Shows message 401 with the success text, marks API success, cancels a pending failure task
     * and schedules the 15 s retry check. alarm_id is added to analytics only when non-empty.
     */
    public final void onSosApiSuccess(SOSApiModel model) {

        AppLogger.logMarker();

        showMessage(401, context.getString(R.string.sos_api_success));
        setSosFlags(BleProxy.SoSStatus.SOS_API_SUCCESS);
        handler.removeCallbacks(sosApiFailTask);
        scheduleSosRetry();
        HashMap<String, Object> map = new HashMap<>();
        CleverTapConstant.SOSCardModule.APIType source = model.fromNoonLight ? CleverTapConstant.SOSCardModule.APIType.NOONLIGHT : CleverTapConstant.SOSCardModule.APIType.OTOZEN;
        map.put("source", source.getMessage());
        if (!model.alarmId.isEmpty()) {
            map.put("alarm_id", model.alarmId);
        }
        TripController.getInstance().sendCleverTapEvent(CleverTapConstant.CleverTapModule.SOS_MODULE, map, CleverTapConstant.SOSCardModule.SOSCardEvents.SOS_API_SUCCESS);
    }

    /**
     * Saves an SosLog of the new and current status, then dispatches by ordinal: 1, 3, 4, 7 and 8
     * go straight to handleSosStatus, and any ordinal not listed is only logged.
     */
    public final void notifySosStatus(BleProxy.SoSStatus sosStatus) {
        AppLogger.logMarker();

        SosLog log = new SosLog();
        log.setTagFunction("onSOSRelatedEventsForUI");
        log.setData(sosStatus.toString());
        log.setRemarks(TripState2.getSosStatus().toString());
        DeleteAccountBinding.getInstance().saveLog(log);

        // Dispatch by SoSStatus ordinal
        switch (sosStatus.ordinal()) {
            // Ordinal 0 also arms the expiry alarm 12 h (43 200 000 ms) after sosLaunchTime and
            // registers alarmReceiver for the SOS alarm action. An exact alarm clock is used when
            // allowed, which on Android 12 and later depends on canScheduleExactAlarms; otherwise
            // a plain RTC_WAKEUP alarm.
            case 0: {
                handleSosStatus(sosStatus);
                long sosExpirationTime = sosLaunchTime + (60 * 60 * 1000 * 12);
                AppLogger.logMarker();
                Context context = this.context;
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                boolean canScheduleExactAlarms = true;
                if (TripState2.isAndroid12OrLater()) {
                    canScheduleExactAlarms = alarmManager.canScheduleExactAlarms();
                }
                if (alarmManager != null) {
                    if (canScheduleExactAlarms) {
                        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(sosExpirationTime, SosFunctions.createAlarmIntent(context)), SosFunctions.createAlarmIntent(context));
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, sosExpirationTime, SosFunctions.createAlarmIntent(context));
                    }
                }
                alarmReceiver = new SosFunctions.SOSAlarmReceiver(this);
                // On API 33 and later the receiver is registered as not exported, so only this
                // app's broadcasts reach it.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(alarmReceiver, new IntentFilter("velretor.com.blellibrary.ble.core.sos.SOS_ALARM"), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(alarmReceiver, new IntentFilter("velretor.com.blellibrary.ble.core.sos.SOS_ALARM"));
                }
                break;
            }
            case 1:
            case 3:
            case 4:
            case 7:
            case 8:
                handleSosStatus(sosStatus);
                break;
            default:
                break;
        }
    }


    /**
     * Loads SOS_DATA or a fresh model, applies one status change and writes it back, all under
     * lock so concurrent callers do not lose each other's changes; each save is logged.
     */
    public final void setSosFlags(BleProxy.SoSStatus newStatus) {
        synchronized (lock) {
            AppLogger.logMarker();
            SosModel sosModel;
            String sosData = TripState2.getSosDataJson();
            if (sosData != null && !sosData.isEmpty()) {
                sosModel = new JsonParser().fromJson(SosModel.class, sosData);
            } else {
                sosModel = new SosModel();
            }
            switch (newStatus) {
                case SOS_LAUNCHED:
                    sosModel.setSoSStatus(newStatus);
                    sosModel.setStartLatitude(gpsModel.getLatitude());
                    sosModel.setStartLongitude(gpsModel.getLongitude());
                    sosModel.setStartAccuracy(gpsModel.getAccuracy());
                    // The enabled flag becomes true when sosType is 0, when crash detection is on
                    // and the type is 1 or 3, or when the SOS button is on and the type is 2; type
                    // 2 with the button off gives false.
                    int sosType = this.sosLaunchCount == -1 ? 0 : this.sosLaunchCount;
                    sosModel.setSosType(sosType);
                    sosModel.setSosLaunchedTimeStamp(sosLaunchTime);
                    // Each launch gets a new random alarm id.
                    sosModel.setAlarmId(UUID.randomUUID().toString());
                    sosModel.setNoonLightEnabled(sosModel.getSosType() != 0 &&
                                    !((TripController.isCrashDetectionEnabled() && (sosModel.getSosType() == 1 ||
                                            sosModel.getSosType() == 3)) ||
                                            (TripController.isSosButtonEnabled() && sosModel.getSosType() == 2)) ?
                            false : true);
                    break;
                case SOS_API_SUCCESS:
                case SOS_API_FAIL:
                    sosModel.setSoSAPIStatus(newStatus.equals(BleProxy.SoSStatus.SOS_API_SUCCESS) ? BleProxy.SoSAPIStatus.SUCCESS : BleProxy.SoSAPIStatus.FAIL);
                    break;
                // SOS_NONE clears SOS_DATA and returns early, so neither the save nor the log
                // below run.
                case SOS_NONE:
                    PrefsHelper.putString("SOS_DATA", "");
                    return;
                // Replaces the saved list with the single current reading, which handleSosStatus
                // reads as index 0.
                case SOS_LOCATION_UPDATES:
                    ArrayList<SOSLocations> locations = new ArrayList<>();
                    SOSLocations location = new SOSLocations();
                    location.setLatitude(gpsModel.getLatitude());
                    location.setLongitude(gpsModel.getLongitude());
                    location.setAccuracy(gpsModel.getAccuracy());
                    locations.add(location);
                    sosModel.setSosLocations(locations);
                    break;
                default:
                    break;
            }
            PrefsHelper.putString("SOS_DATA", new JsonParser().toJson(sosModel));
            AppLogger.logMarker();
            SosLog log = new SosLog();
            log.setTagFunction("onSetSOSFlags");
            log.setData(TripState2.getSosDataJson());
            log.setRemarks(newStatus.toString());
            DeleteAccountBinding.getInstance().saveLog(log);
        }
    }

    /**
     * Cancels the expiry alarm and its PendingIntent, unregisters the alarm receiver, stops the
     * failure and retry tasks, clears SOS_DATA and shuts down location when no reason remains.
     */
    public final void cancelSosByUser() {
        AppLogger.logMarker();

        SosLog log = new SosLog();
        log.setTagFunction("onSosCancelledByUserThroughUI");
        log.setData("");
        log.setRemarks(TripState2.getSosStatus().toString());
        DeleteAccountBinding.getInstance().saveLog(log);

        if (SosFunctions.alarmIntent != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(SosFunctions.alarmIntent);
            }
            SosFunctions.alarmIntent.cancel();
        }
        try {
            if (alarmReceiver != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; the catch lets cancelling continue and the field is still cleared.
                try {
                    context.unregisterReceiver(alarmReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alarmReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        handler.removeCallbacks(sosApiFailTask);
        handler.removeCallbacks(sosRetryTask);

        setSosFlags(BleProxy.SoSStatus.SOS_NONE);

        if (getLocationEnumCount() == 0) {
            destroyLocationService("onSosCancelledByUserThroughUI");
            onLocationServiceStopped();
        }
    }

    /**
     * Posts sosRetryTask 15 s later, replacing any pending one, only while an SOS is in progress
     * but not yet launched.
     */
    public final void scheduleSosRetry() {
        boolean isSosLaunched = TripState2.isSosLaunched();
        AppLogger.logMarker();
        if (TripState2.isSosInProgress() && !isSosLaunched) {
            handler.removeCallbacks(sosRetryTask);
            handler.postDelayed(sosRetryTask, 15000L);
        }
    }

    /**
     * Ends a trip or stationary phase: cancels the trip timers, drops trip-related reasons,
     * records end data, shuts down location and sends DRIVER_STOPPED. tripType becomes NOTHING
     * only at the end, so the checks below still see the phase being ended.
     */
    public final void endTrip(String message) {
        AppLogger.logMarker();
        AppLogger.logMessage(className, "onTripEndAction: ", "Trip End", message);

        handler.removeCallbacks(tripEndTimerTask);
        handler.removeCallbacks(speedCheckerTask);

        removeLocationEnum(LocationEnum.SPEED_CHECKER);
        removeLocationEnum(LocationEnum.TRIP);
        removeLocationEnum(LocationEnum.CALL_LOCATION_REMINDER_CAL);
        removeLocationEnum(LocationEnum.GEOFENCE_APP_LAUNCH);
        removeLocationEnum(LocationEnum.GEOFENCE_TRIGGER_EVENT);
        TripState2.lowSpeedMode = false;
        TripState2.tripFlag = false;
        TripState2.setAppLaunchType(Protocol.AppLaunchEnum.NOTHING);


        // TRIP_STOP blocks sendLive247Updates; TRIP_END_DATA saved here gives checkTripStart its
        // wake_up_distance on the next start.
        if (TripState2.tripType.equals(BleProxy.TripType.TRIP)) {
            addLocationEnum(LocationEnum.TRIP_STOP);
            HashMap<String, Object> map = new HashMap<>();
            TripController.getInstance().sendCleverTapEvent(CleverTapConstant.CleverTapModule.TRIPS, map, CleverTapConstant.TripModule.TripEvents.TRIP_COMPLETED_INITIATED);
            PrefsHelper.putString("TRIP_END_DATA", new JsonParser().toJson(gpsModel));
            PrefsHelper.putString("TRIP_DATA", "");
        } else if (TripState2.tripType.equals(BleProxy.TripType.STATIONARY)) {

            // sleep_distance in meters between the stationary first point and the current reading,
            // or -1 if any of the four coordinates is 0.
            int distance = -1;

            if (gpsModel.getFirstLat() != 0 && gpsModel.getFirstLong() != 0 &&
                    gpsModel.getLatitude() != 0 && gpsModel.getLongitude() != 0) {
                Location firstLocation = new Location("firstLocation");
                firstLocation.setLatitude(gpsModel.getFirstLat());
                firstLocation.setLongitude(gpsModel.getFirstLong());

                Location currentLocation = new Location("currentLocation");
                currentLocation.setLatitude(gpsModel.getLatitude());
                currentLocation.setLongitude(gpsModel.getLongitude());
                distance = Math.round(firstLocation.distanceTo(currentLocation));
            }

            HashMap<String, Object> map = new HashMap<>();
            map.put("sleep_distance", distance);
            TripController.getInstance().sendCleverTapEvent(CleverTapConstant.CleverTapModule.TRIPS, map, CleverTapConstant.TripModule.TripEvents.TRIP_DETECTION_SLEEP);
        }
        recentLocations.clear();
        groupedLocations.clear();
        locationHistory.clear();
        destroyLocationService("onTripEndAction");
        sendEvent(BleProxy.EventType.DRIVER_STOPPED);
        TripState2.tripType = BleProxy.TripType.NOTHING;
        TripState2.stationaryFlag = false;
    }

    /**
     * Tracks two reference points, one moved after 50 m and one after 400 m; a zero reference is
     * seeded from the current reading and counts nothing that call. Moving 420 m crosses both,
     * moves both references here and, on a trip at 5 mph or more, sends
     * LOCATION_PATH_TRIGGER_400M; moving 60 m moves only the path point and sends
     * LOCATION_PATH_TRIGGER.
     */
    public final void checkLocationDistance() {
        boolean thresholdCrossed = false;
        boolean show400Distance = false;
        if (gpsModel.getReferenceLatPath() != 0 && gpsModel.getReferenceLongPath() != 0) {

            Location location1 = new Location("Reference Location");
            location1.setLatitude(gpsModel.getReferenceLatPath());
            location1.setLongitude(gpsModel.getReferenceLongPath());

            Location location2 = new Location("Current Location");
            location2.setLatitude(gpsModel.getLatitude());
            location2.setLongitude(gpsModel.getLongitude());

            float distanceMeters = location1.distanceTo(location2);
            if (distanceMeters >= 50) {
                thresholdCrossed = true;
            }

        } else {
            gpsModel.setReferenceLatPath(gpsModel.getLatitude());
            gpsModel.setReferenceLongPath(gpsModel.getLongitude());
        }

        if (gpsModel.getReferenceLat400M() != 0 && gpsModel.getReferenceLong400M() != 0) {

            Location location1 = new Location("Reference Location 400M");
            location1.setLatitude(gpsModel.getReferenceLat400M());
            location1.setLongitude(gpsModel.getReferenceLong400M());

            Location location2 = new Location("Current Location");
            location2.setLatitude(gpsModel.getLatitude());
            location2.setLongitude(gpsModel.getLongitude());

            float distanceMeters = location1.distanceTo(location2);
            if (distanceMeters >= 400) {
                show400Distance = true;
            }

        } else {
            gpsModel.setReferenceLat400M(gpsModel.getLatitude());
            gpsModel.setReferenceLong400M(gpsModel.getLongitude());
        }

        if (thresholdCrossed || show400Distance) {
            gpsModel.setReferenceLatPath(gpsModel.getLatitude());
            gpsModel.setReferenceLongPath(gpsModel.getLongitude());
            if (show400Distance) {
                gpsModel.setReferenceLat400M(gpsModel.getLatitude());
                gpsModel.setReferenceLong400M(gpsModel.getLongitude());
            }
            // Only a trip at 5 mph or more counts as real movement: clearing the slow-sample count
            // delays the end check in checkTripEnd.
            if (hasLocationEnum(LocationEnum.TRIP) && gpsModel.getSpeedInMiles() >= 5) {
                speedLowCounter = 0;
                onSpeedLow(false);
                if (show400Distance) {
                    sendEvent(BleProxy.EventType.LOCATION_PATH_TRIGGER_400M);
                } else {
                    sendEvent(BleProxy.EventType.LOCATION_PATH_TRIGGER);
                }
            }
        }

        // For an SOS not yet launched, every 50 m of movement stores the current location and
        // sends it through handleSosStatus. isSosExpired is evaluated only for a launched SOS and
        // may report a timeout or expiry as a side effect.
        if (TripState2.isSosInProgress()) {
            AppLogger.logMarker();
            boolean isSosLaunched = TripState2.isSosLaunched();
            if (TripState2.isSosInProgress() && (!isSosLaunched || !isSosExpired())) {
                if (thresholdCrossed && !isSosLaunched) {
                    BleProxy.SoSStatus locationUpdateStatus = BleProxy.SoSStatus.SOS_LOCATION_UPDATES;
                    setSosFlags(locationUpdateStatus);
                    handleSosStatus(locationUpdateStatus);
                }
            }
        }
    }

    /**
     * Called after teardown once location is no longer needed.
     */
    public abstract void onLocationServiceStopped();
    /**
     * true on the first slow sample of a run, false when movement resumes.
     */
    public abstract void onSpeedLow(boolean start);
    /**
     * Sends every trip, stationary, live, SOS-related and geofence event raised in this class.
     */
    public abstract void sendEvent(BleProxy.EventType eventType);
}

/*
 * A single Runnable that dispatches on taskType to one of a trip manager's periodic or timeout
 * jobs. Each instance runs its one job against that manager's handler, location lists, counters
 * and callbacks. Most branches first check shared TripState2 state, such as the trip type or SOS
 * status. Depending on that state, a branch either acts and reposts itself through the manager's
 * handler, or removes its pending callback and so ends the cycle. Types 0 to 11 have their own
 * branch, and every other value goes to the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.bellezo.app.proxy.TripSosEventManager;

import java.util.Objects;

import velretor.com.blellibrary.ble.core.location.LocationEnum;
import velretor.com.blellibrary.ble.model.DriveScoreParameter;
import velretor.com.blellibrary.ble.model.GPSModel;
import velretor.com.blellibrary.logger.database.model.SosLog;
import velretor.com.blellibrary.proxy.BleProxy;
import velretor.com.blellibrary.proxy.BleProxy;
import velretor.com.blellibrary.proxy.BleProxy;
import velretor.com.blellibrary.proxy.BleProxy;

public final class TripTaskRunnable implements Runnable {
    /**
     * Chooses the branch in run and is fixed for the instance's lifetime.
     */
    public final int taskType;
    public final TripTtsManager tripService;

    public TripTaskRunnable(TripTtsManager tripService, int taskType) {
        this.taskType = taskType;
        this.tripService = tripService;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                TripTtsManager manager = this.tripService;
                // The lock is held across the check, the clear and the reschedule, so these run as
                // one step with respect to any other code that locks Locks.tripLock.
                synchronized (Locks.tripLock) {
                    // A drive-score event needs a TRIP-type trip and at least three stored
                    // locations. In every other case, including weak recent GPS, the history is
                    // discarded.
                    if (TripState2.tripType.equals(BleProxy.TripType.TRIP) && manager.locationHistory.size() >= 3) {
                        if (!TripState2.hasWeakRecentGps(5, manager.locationHistory)) {
                            manager.sendEvent(BleProxy.EventType.DRIVE_SCORE_CALCULATION_TRIGGER_EVENT);
                        } else {
                            manager.locationHistory.clear();
                        }
                    } else {
                        manager.locationHistory.clear();
                    }
                    // The aligned timer is rescheduled on every path, so this check keeps
                    // repeating whether or not an event was sent.
                    manager.scheduleAlignedTimer();
                }
                return;
            }
            case 1:
                TripTtsManager tripTtsService = this.tripService;
                // The pending speed check is removed first. When the trip type or the
                // five-location minimum fails, the task is not reposted and the cycle stops.
                tripTtsService.handler.removeCallbacks(tripTtsService.speedCheckerTask);
                if (TripState2.tripType.equals(BleProxy.TripType.TRIP) && tripTtsService.recentLocations.size() >= 5) {
                    // lastSpeed goes up by 1.0 on each qualifying run. On the 30th run it reaches
                    // 30.0, is reset to 0 and triggers a speed-limit retry event.
                    tripTtsService.lastSpeed = tripTtsService.lastSpeed + 1.0f;
                    tripTtsService.sendEvent(BleProxy.EventType.LOCATION_UPDATE_TO_SOCKET_TRIGGER_EVENT);
                    if (tripTtsService.lastSpeed >= 30.0f) {
                        tripTtsService.lastSpeed = 0.0f;
                        tripTtsService.sendEvent(BleProxy.EventType.SPEED_LIMIT_RETRY_TRIGGER_EVENT);
                    }
                    tripTtsService.handler.removeCallbacks(tripTtsService.speedCheckerTask);
                    // The task reposts itself 60000 ms later, so with the counter above a retry
                    // event fires about once every 30 minutes.
                    tripTtsService.handler.postDelayed(tripTtsService.speedCheckerTask, 60000L);
                    return;
                }
                return;
            case 2: {
                TripTtsManager manager = this.tripService;
                AppLogger2.prepare();
                AppLogger2.logEvent(manager.className, "locationRunnable: ", TripState2.tripType.toString(), "");
                // The location timer is cancelled and live location is stopped before the trip
                // ends, so neither can fire against the ended trip.
                manager.handler.removeCallbacks(manager.locationTimerTask);
                manager.stopLiveLocation(true);
                manager.endTrip("2 min Timer expired due to location not received");
                return;
            }
            case 3: {
                TripTtsManager manager = this.tripService;
                // The end timer is stopped first so it cannot fire again. The end itself is
                // handled by the instance that getInstance returns for the manager's context.
                manager.stopTripEndTimer();
                AppLogger2.prepare();
                AppLogger2.logEvent(manager.className, "dortelorTripEndRunnable: ", TripState2.tripType.toString(), "");
                manager.addLocationEnum(LocationEnum.SENTIENCE_TIMER_RUNNING);
                TripTtsManager.getInstance(manager.context).handleDortelorTripEnd();
                return;
            }
            case 4: {
                TripTtsManager manager = this.tripService;
                // The SOS state is logged, and SOS_API_FAIL is notified only when the API failed
                // and isSosExpired returned false.
                manager.handler.removeCallbacks(manager.sosApiFailTask);
                boolean sosApiFailed = TripState2.isSosApiFailed();
                SosLog log = new SosLog();
                log.setTagFunction("runnableSOSAPIFail");
                log.setData("isSOSAPIFail: ".concat(String.valueOf(sosApiFailed)));
                log.setRemarks(TripState2.getSosStatus().toString());
                // requireNonNull makes a missing log store fail with NullPointerException before
                // saveLog is called.
                DeleteAccountBinding store = DeleteAccountBinding.getInstance();
                Objects.requireNonNull(store);
                store.saveLog(log);
                boolean handled = manager.isSosExpired();
                AppLogger2.prepare();
                if (!handled && sosApiFailed) {
                    manager.notifySosStatus(BleProxy.SoSStatus.SOS_API_FAIL);
                }
                return;
            }
            case 5: {
                TripTtsManager manager = this.tripService;
                boolean sosApiFailed = TripState2.isSosApiFailed();
                AppLogger2.prepare();
                SosLog log = new SosLog();
                log.setTagFunction("runnableNoonLightPoll");
                log.setData("isSOSAPIFail: ".concat(String.valueOf(sosApiFailed)));
                log.setRemarks(TripState2.getSosStatus().toString());
                DeleteAccountBinding store = DeleteAccountBinding.getInstance();
                Objects.requireNonNull(store);
                store.saveLog(log);
                // Polling continues through scheduleSosRetry only while SOS is in progress and the
                // API has not failed. Otherwise the pending retry is removed, which ends the poll.
                if (TripState2.isSosInProgress() && !sosApiFailed) {
                    manager.notifySosStatus(BleProxy.SoSStatus.NOON_LIGHT_API_POLL);
                    manager.scheduleSosRetry();
                } else {
                    manager.handler.removeCallbacks(manager.sosRetryTask);
                }
                return;
            }
            case 6:
                ((LocationManager) this.tripService.context.getSystemService("location")).isProviderEnabled("gps");
                return;
            case 7:
                TripTtsManager tripTtsService2 = this.tripService;
                // Phone state is rechecked only during an active trip not marked TRIP_STOP, and it
                // is reposted every 5000 ms until that condition fails.
                if (tripTtsService2.isTripActive(false) && !tripTtsService2.hasLocationEnum(LocationEnum.TRIP_STOP)) {
                    tripTtsService2.cancelPhoneStateRetry();
                    AppLogger2.prepare();
                    tripTtsService2.handler.postDelayed(tripTtsService2.phoneStateRetryAction, 5000L);
                    // A call state of 0 is reported as idle, and any other value is reported as
                    // ringing.
                    if (TripState2.getCallState(tripTtsService2.context) == 0) {
                        tripTtsService2.onPhoneStateChanged(TelephonyManager.EXTRA_STATE_IDLE);
                        return;
                    } else {
                        tripTtsService2.onPhoneStateChanged(TelephonyManager.EXTRA_STATE_RINGING);
                        return;
                    }
                }
                tripTtsService2.cancelPhoneStateRetry();
                return;
            case 8: {
                TripTtsManager manager = this.tripService;
                if (TripState2.tripType.equals(BleProxy.TripType.TRIP)) {
                    GPSModel gpsModel = manager.gpsModel;
                    if (gpsModel != null && gpsModel.getTripEndTime() == 0L && manager.driveScoreTracker != null) {
                        // Registering a null receiver for the sticky BATTERY_CHANGED intent
                        // returns its last broadcast without subscribing, and status defaults to
                        // -1 when missing.
                        int status = manager.context.registerReceiver(null,
                                new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("status", -1);
                        boolean updated = false;
                        // Charging, a busy phone and an interactive screen each add to their own
                        // duration counter, and more than one can add in the same tick.
                        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                            manager.driveScoreTracker.increaseDuration("CHARGING_TIME_DURING_TRIP");
                            updated = true;
                        }
                        if (TripState2.isPhoneBusy(manager.context)) {
                            manager.driveScoreTracker.increaseDuration("CALL_DURATION");
                            updated = true;
                        }
                        if (((PowerManager) manager.context.getSystemService("power")).isInteractive()) {
                            manager.driveScoreTracker.increaseDuration("SCREEN_ON_DURATION");
                            updated = true;
                        }
                        // The parameters are serialized and stored under DRIVE_SCORE only when a
                        // counter changed, so idle ticks write nothing.
                        if (updated) {
                            CallbackHolder tracker = manager.driveScoreTracker;
                            JsonConverter converter = new JsonConverter();
                            DriveScoreParameter parameter = (DriveScoreParameter) tracker.target;
                            converter.toJson(parameter);
                            PrefsHelper.putString("DRIVE_SCORE", new JsonConverter().toJson(parameter));
                        }
                    }
                    // During a TRIP-type trip the tick reposts every 5000 ms whether or not
                    // anything changed. In any other trip type, pending retries are cancelled.
                    manager.cancelDriveScoreRetry();
                    AppLogger2.prepare();
                    manager.handler.postDelayed(manager.driveScoreRetryAction, 5000L);
                } else {
                    manager.cancelDriveScoreRetry();
                }
                return;
            }
            case 9:
                this.tripService.clearPendingEvents();
                return;
            case 10: {
                TripTtsManager manager = this.tripService;
                Context context = manager.context;
                if (TripState2.hasPermission(context, "android.permission.READ_CALENDAR")) {
                    AppLogger2.prepare();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Five hours ahead
                    long endTimeMillis = 18000000L + currentTimeMillis;
                    // Reading the calendar needs the permission and a registered proxy. Without
                    // either, the task ends quietly.
                    if (ProxyRegistry.getInstance().proxy != null) {
                        TripSosEventManager proxy = ProxyRegistry.getInstance().proxy;
                        BleProxy.CalendarDataDuration duration = BleProxy.CalendarDataDuration.CALENDAR_FIVE_HOURS;
                        boolean validTripEnd = PrefsHelper.getBoolean("VALID_TRIP_END", false);
                        if (CalendarReader.instance == null) {
                            CalendarReader.instance = new CalendarReader(9);
                        }
                        // The events read in the window go to SosAlarmSender, together with the
                        // stored VALID_TRIP_END flag and the five-hour duration.
                        SosAlarmSender callback = new SosAlarmSender(proxy, validTripEnd, manager, duration);
                        CalendarReader.readEvents(context, currentTimeMillis, endTimeMillis, callback);
                    }
                }
                return;
            }
            case 11: {
                TripTtsManager manager = this.tripService;
                if (TripState2.isPhoneBusy(manager.context)) {
                    // audioFocusState is reset to 0 in both branches, but audio focus is abandoned
                    // only when the phone is not busy.
                    TripState2.audioFocusState = 0;
                } else {
                    manager.getAudioManager().isMusicActive();
                    AppLogger2.prepare();
                    AppLogger2.prepare();
                    TripState2.audioFocusState = 0;
                    manager.getAudioManager().abandonAudioFocus(manager.audioFocusListener);
                }
                return;
            }
            // Any other taskType (12, the SCO timeout) re-checks the SCO state.
            default:
                AppLogger2.prepare();
                this.tripService.onScoStateChanged();
                return;

        }
    }
}

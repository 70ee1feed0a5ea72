/*
 * Handles a busy-mode change reported with a location and a TripModel, and builds the notification
 * shown when a trip ends. handleBusyModeChange runs under a shared lock and reads the stored
 * record for the trip UUID. Mode "0" with no record creates one, and mode "1" after a stored "0"
 * closes it by filling in the end time, duration, distance and clamped drive-score data; mode "1"
 * with no record, or after a stored value other than "0", is discarded, and an implausible closed
 * trip is deleted. Discarded and deleted outcomes are reported through trackTripEvent and the
 * callback. Otherwise a CommonRequest is filled in, given drive-score and weekly data for mode
 * "1", and passed with this proxy to BusyModeChangeObserver. applyTeenParent and applyBuddyParent
 * copy a guardian id and name onto a record.
 */
package com.bellezo.app.proxy;

import android.content.Intent;
import android.location.Location;
import android.util.Pair;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.dashboard.ActDashboard;
import com.bellezo.app.eventbus.messages.RefreshMyTripAfterTripStartStop;
import com.bellezo.app.framework.DriveScoreStatus;
import com.bellezo.app.framework.TeenDriverModel;
import com.bellezo.app.framework.TripRelatedInfoClass;
import com.bellezo.app.framework.changebusymode.BuddyDataModel;
import com.bellezo.app.framework.changebusymode.ChangeBusyModeResponse;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.drivescore.DriveScoreResponse;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper;
import com.bellezo.app.helper.triphelper.WeeklyDriveScoreHelper;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import velretor.com.blellibrary.ble.model.TripModel;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.proxy.BleProxy;

import unnamed.AddressFormatter;
import unnamed.ApiClient;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppLocationHelper;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.ButtonRef;
import unnamed.CheerSheetBinding;
import unnamed.TripController;
import unnamed.IntentExtras2;
import unnamed.MediaHelper;
import unnamed.PrefsHelper;
import unnamed.ProxyEventListener;
import unnamed.TripTtsManager;
import unnamed.TripLogReporter;
import unnamed.TripDriveScoreManager;

/**
 * One instance holds the per-call state of the most recent busy-mode change; the public fields
 * below are overwritten on every call to handleBusyModeChange.
 */
public final class BusyModeProxy {

    /**
     * Application object used as the Context for dashboard intents built in
     * showTripEndNotification.
     */
    public final App app;

    public BusyModeProxy(App app) {
        this.app = app;
    }

    /**
     * Set to the current time on every call; it is the fallback for a zero start or end time and
     * becomes the end time of records created in the no-record branch.
     */
    public Date eventDate;
    /**
     * Taken from the TripModel on each call; only used on the discarded or deleted path, where it
     * is cast to TripTtsManager.
     */
    public ProxyEventListener callback;
    public BleProxy.EventType eventType;
    /**
     * Set when the event has no matching previous state, for example mode "1" with no stored
     * record; it suppresses the network request.
     */
    public boolean isDiscarded = false;
    /**
     * Set when a trip closed in this call fails the speed plausibility check; the trip rows are
     * then deleted instead of updated.
     */
    public boolean isInvalidTrip = false;
    /**
     * Trip start taken from the model; zero means unknown and is replaced by eventDate when a
     * record is created.
     */
    public long tripStartMillis = 0;
    /**
     * Filled from the model's pause time; zero makes the close path use eventDate as the end time.
     */
    public long tripEndMillis = 0;

    /**
     * Shows one notification for a finished trip, or none at all. Temporary-rider trips get a
     * fixed rider message; driver-mode trips get one only when the user has not muted trip
     * notifications and the trip is long enough. The text varies with full access, whether the
     * drive score is complete, and the score value. The notification id is the millisecond clock
     * cast to int, so only its low 32 bits are kept.
     */
    public static void showTripEndNotification(BusyModeProxy busyModePresenter, MyTripOtozenResponse trip, TripModel tripModel) {
        Intent openDashBoardScreen;
        App instance = busyModePresenter.app;
        // Because of the && the model is only read when trip is non-null; a non-null trip
        // therefore needs a non-null tripModel.
        if (trip != null && tripModel.isTempRider()) {
            openDashBoardScreen = new Intent(instance, ActDashboard.class);
            openDashBoardScreen.putExtra("type", "102");
            String displayTime = AppUtils.formatDuration(trip.duration + "");
            String strTitle = "Trip Saved as Rider";
            String strBody = "Want to switch trip modes before you ride? Tap here to change.";
            AppUtils.showPhotoNotification(App.instance, strTitle,strBody,"",
                    openDashBoardScreen, (int) Calendar.getInstance().getTimeInMillis(), "-1");
            // The temporary driving-mode preference is cleared once the rider notification has
            // been shown, so later trips use the normal mode again.
            PrefsHelper.remove("TEMPORARY_DRIVING_MODE_TYPE");
        } else if (trip != null && App.isDriverMode(trip.userType) && !PrefsHelper.getBoolean("MUTE_MY_TRIP_NOTIFICATION", false)) {

            String strTitle;
            String strBody;
            int roundDistance;
            float distance;
            // The stored distance is divided by 1609.34 when isMetricUnit() is true and by 1000
            // otherwise; for example 3218 gives about 2.0 in the first case and about 3.2 in the
            // second.
            if (TripController.isMetricUnit()) {
                distance = trip.distance / 1609.34F;
            } else {
                distance = trip.distance / 1000.0F;
            }
            // The value goes through distanceFormat and back to a float, so later comparisons use
            // the formatted value and not the raw quotient.
            float roundDistance2 = Float.parseFloat(AppUtils.distanceFormat.format(distance));
            // Integer division drops seconds: a duration of 119 gives 1 minute and 120 gives 2.
            long minutes = trip.duration / 60;
            // Math.round rounds halves up, so a formatted 1.5 shows as 2 and 1.4 as 1.
            roundDistance = Math.round(roundDistance2);
            if (minutes < 2 && roundDistance2 <= 1) {
                roundDistance = 0;
            }

            String strSingularShort = "";
            // The singular unit name is used only when the rounded distance is exactly 1; 0, 2 and
            // larger values take the plural form.
            if (roundDistance == 1) {
                // display singular unit name
                strSingularShort = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MILES_KMS_SINGULAR).first.toLowerCase();
            } else {
                // display plural unit name
                strSingularShort = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MILES_KMS_BIG).first.toLowerCase();
            }

            // A trip qualifies when it lasted at least 2 minutes or covered more than 1 unit. For
            // example, 90 seconds and 0.8 shows nothing, while 90 seconds and 1.3 shows a
            // notification.
            if (minutes >= 2 || roundDistance2 > 1) {
                Intent intent = new Intent(instance, ActDashboard.class);
                intent.putExtra("type", "101");
                intent.putExtra("tripData", trip);
                // Users without full access get a fixed upgrade prompt, whatever the drive-score
                // state.
                if (!AppUtils.hasFullAccess()) {
                    strTitle = "\u2705 Drive complete, " + AppUtils.getFirstWord(App.getUserName()) + "!";
                    strBody = "\uD83D\uDE94 Upgrade for speed & phone use insights\n🏁 " + roundDistance + " " + strSingularShort + ", " + AppUtils.formatDuration(trip.duration + "");
                    AppUtils.showPhotoNotification(App.instance, strTitle,strBody,"",
                            intent, (int) Calendar.getInstance().getTimeInMillis(), "-1");
                } else {
                    // Until isSnapCompleted is set, only distance and time are shown, because the
                    // drive score is not final yet.
                    if (!trip.isSnapCompleted) {
                        strTitle = "\u2705 Drive complete, " + AppUtils.getFirstWord(App.getUserName()) + "!";
                        strBody = "🏁 " + roundDistance + " " + strSingularShort + ", " + AppUtils.formatDuration(trip.duration + "");
                        AppUtils.showPhotoNotification(App.instance, strTitle,strBody,"",
                                intent, (int) Calendar.getInstance().getTimeInMillis(), "-1");
                    } else {
                        DriveScoreResponse driveScoreResponse = new DriveScoreResponse();
                        // An empty or null JSON string leaves a default DriveScoreResponse, so
                        // highSpeed may be null and the top speed stays 0.
                        if (trip.driveScoreJson != null && !trip.driveScoreJson.isEmpty())
                            driveScoreResponse = App.gson.fromJson(DriveScoreResponse.class, trip.driveScoreJson);
                        Pair speedUnit = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MPH_KPH);
                        int topSpeed = 0;
                        if (driveScoreResponse.highSpeed != null) {
                            // Math.abs removes a negative sign before rounding, so a stored -64.6
                            // becomes 65.
                            topSpeed = Integer.parseInt(String.valueOf(Math.round(Math.abs(driveScoreResponse.highSpeed.speed))));
                        }
                        // The second element of the MPH_KPH pair is read as a Boolean; false makes
                        // the stored speed go through convertMilesToKm before display.
                        boolean isMph = (Boolean) speedUnit.second;
                        if (!isMph) {
                            topSpeed = AppUtils.convertMilesToKm(topSpeed + "");
                        }

                        // The score is computed from the parsed drive-score data and the trip
                        // distance; exactly 100 selects the celebratory wording.
                        DriveScoreStatus driveScoreStatus = AppUtils.computeDriveScoreStatus(driveScoreResponse, trip.distance);
                        String displayTime = AppUtils.formatDuration(trip.duration + "");

                        if (driveScoreStatus.driveScoreValue == 100) {
                            strTitle = pickRandomMessage(ApiCallbackExecute$LocalTripEndNotificationVariants.DRIVER_SCORE_100_TITLE);
                            String desLine = pickRandomMessage(ApiCallbackExecute$LocalTripEndNotificationVariants.DRIVER_SCORE_100_DES_LINE_1);
                            strBody = desLine
                                    + "\n🌟 Drive Score 100"
                                    + "\n🏁 " + roundDistance + " " + strSingularShort
                                    + ", " + displayTime;

                            // The top-speed segment is only added when a non-zero speed was found,
                            // so a trip without a high-speed entry leaves it out.
                            if (topSpeed != 0) {
                                strBody = desLine
                                        + "\n⚡ Top " + topSpeed + " " + (String) speedUnit.first
                                        + " 🌟 Drive Score 100"
                                        + "\n🏁 " + roundDistance + " "
                                        + strSingularShort + ", " + displayTime;
                            }

                        } else {
                            // Any score below 100 uses the cautionary title set and a fixed body
                            // line, and shows the actual score value.
                            strTitle = pickRandomMessage(ApiCallbackExecute$LocalTripEndNotificationVariants.DRIVER_SCORE_LESS_THAN_100_TITLE);
                            strBody = "\uD83D\uDE94 You were speeding or on your phone " +
                                    "\n🌟 Drive Score " + driveScoreStatus.driveScoreValue
                                    + "\n🏁 " + roundDistance + " "
                                    + strSingularShort + ", " + displayTime;
                            if (topSpeed != 0) {
                                strBody = "\uD83D\uDE94 You were speeding or on your phone " +
                                        "\n⚡ Top " + topSpeed + " " +
                                        (String) speedUnit.first + " 🌟 Drive Score " + driveScoreStatus.driveScoreValue
                                        + "\n🏁 " + roundDistance + " "
                                        + strSingularShort + ", " + displayTime;
                            }
                        }


                        AppUtils.showPhotoNotification(App.instance, strTitle,strBody,"",
                                intent, (int) Calendar.getInstance().getTimeInMillis(), "-1");
                    }
                }
            }
        }

    }

    /**
     * Builds a new list for the requested variant on every call, adds the user's first name to the
     * titles, and returns one entry chosen uniformly at random. Any constant not handled by the
     * switch would leave the list empty, and Random.nextInt(0) throws IllegalArgumentException.
     */
    public static String pickRandomMessage(ApiCallbackExecute$LocalTripEndNotificationVariants variants) {
        ArrayList<String> messages = new ArrayList<>();
        // The first name is read once per call and reused in every title variant built below.
        String firstWord = AppUtils.getFirstWord(App.getUserName());
        switch (variants) {
            case DRIVER_SCORE_100_TITLE -> {
                messages.add("🌟 Way to go, " + firstWord + "!");
                messages.add("🚗 Smooth driving, " + firstWord + "!");
                messages.add("👏 You crushed it, " + firstWord + "!");
                messages.add("🎉 Nice job on the road, " + firstWord + "!");
                messages.add("👍 Fantastic driving, " + firstWord + "!");
                messages.add("🙌 Keep it up, " + firstWord + "!");
                messages.add("💪 Rocking the road, " + firstWord + "!");
                messages.add("🎖️ You’re a driving star, " + firstWord + "!");
                messages.add("😎 You nailed it, " + firstWord + "!");
            }
            // The description variants take no name, because they form the first body line under a
            // title that already has it.
            case DRIVER_SCORE_100_DES_LINE_1 -> {
                messages.add("🚦 Stayed safe on the road");
                messages.add("🛡️ Kept it safe all the way");
                messages.add("🛣️ Drove with care");
                messages.add("🌟 Smooth and safe trip");
                messages.add("🛑 Safe driving all the way");
                messages.add("👌 Handled the road safely");
                messages.add("🛡️ Maintained safe driving");
                messages.add("✅ Safety first on this trip");
                messages.add("🚧 Stayed within safe limits");
            }
            case DRIVER_SCORE_LESS_THAN_100_TITLE -> {
                messages.add("⚠️ Eyes on the road, " + firstWord + "!");
                messages.add("🚦 Watch that speed, " + firstWord + "!");
                messages.add("🙈 Let’s keep it safe, " + firstWord + "!");
                messages.add("🚗 Time to ease up, " + firstWord + "!");
                messages.add("🤔 Careful out there, " + firstWord + "!");
                messages.add("⚡ Take it easy on the gas, " + firstWord + "!");
                messages.add("🚫 Stay sharp next time, " + firstWord + "!");

            }
        }
        // nextInt(size) returns 0 to size-1, so with the nine title variants any of indices 0 to 8
        // can be picked.
        return messages.get(new Random().nextInt(messages.size()));
    }

    /**
     * Processes one busy-mode change for the trip in tripModel. The local record is created,
     * closed, discarded or deleted as the stored state requires. Then either the callback is told
     * about the failure or a request is posted with BusyModeChangeObserver handling the reply. The
     * per-call fields are reset first and stay set for the observer, which receives this instance.
     */
    public final void handleBusyModeChange(String busyMode, Location location, String macAddressOriginal, TripModel tripModel) {
        Object lock;
        lock = IntentExtras2.tripLock;
        // IntentExtras2.tripLock is a shared static object, so calls on any instance run one at a
        // time and cannot interleave their database reads and writes for a trip.
        synchronized (lock) {
            // Held in an AtomicReference so the analytics map chosen on whichever branch runs can
            // be passed on as a single object; it starts as an empty map, which is what the
            // discarded path reports.
            AtomicReference<HashMap> fcmDriveInfoRef = new AtomicReference<>(new HashMap());
            callback = tripModel.getCallback();
            eventType = tripModel.getEventType();
            tripStartMillis = tripModel.getTripStartTime();
            tripEndMillis = tripModel.getTripPauseTime();
            isDiscarded = false;
            isInvalidTrip = false;
            // The new mode is saved to preferences before any branch runs, even when the event is
            // later discarded.
            PrefsHelper.putString("BUSY_MODE", busyMode);
            CommonRequest commonRequest = new CommonRequest();
            commonRequest.userId = PrefsHelper.getString("USER_ID", "");
            // The request always sends user type "0", whatever the stored record's user type.
            commonRequest.userType = "0";
            commonRequest.busyMode = busyMode;
            commonRequest.latitude = location.getLatitude() + "";
            commonRequest.longitude = location.getLongitude() + "";
            commonRequest.carSpeed = location.getSpeed() + "";
            // The coordinates are parsed back from the strings just built, and this location is
            // used only to look up the address sent in the request.
            Location startLocation = new Location("startLocationAddress");
            startLocation.setLatitude(Double.parseDouble(commonRequest.latitude));
            startLocation.setLongitude(Double.parseDouble(commonRequest.longitude));
            commonRequest.startEndLocationAddress = AddressFormatter.getInstance().getAddress(startLocation);
            boolean isAutoTripEnded = busyMode.equalsIgnoreCase("0");
            // Current coordinates are added only for mode "0" and only when both are non-zero, so
            // a model still at 0,0 sends none.
            if (isAutoTripEnded && tripModel.getCurrentLatitude() != 0 && tripModel.getCurrentLongitude() != 0) {
                commonRequest.currentLatitude = tripModel.getCurrentLatitude() + "";
                commonRequest.currentLongitude = tripModel.getCurrentLongitude() + "";
            }
            eventDate = new Date();
            isDiscarded = false;
            // The total duration of all of this user's stored trips is formatted in hours and sent
            // with every request.
            commonRequest.duration = AppUtils.formatHoursOnly(App.getInstance().getTripDatabase().getMyTripOtoZenDao().queryTotalDuration(PrefsHelper.getString("USER_ID", "")));


            // Only the first record returned for the trip UUID is used; an empty list leads to the
            // create-or-discard branch below.
            ArrayList<MyTripOtozenResponse> myTripOtozenResponseList = App.getInstance().getTripDatabase().getMyTripOtoZenDao().queryTripsByStatus(tripModel.getTripUUID());
            if (!myTripOtozenResponseList.isEmpty()) {
                MyTripOtozenResponse tripData = myTripOtozenResponseList.get(0);
                // Mode "0" with an existing record changes nothing locally; it only refreshes any
                // subscribed trip screen and then goes on to the request.
                if (busyMode.equalsIgnoreCase("0")) {
                    if (EventBus.getDefault().hasSubscriberForEvent(RefreshMyTripAfterTripStartStop.class)) {
                        EventBus.getDefault().post(new RefreshMyTripAfterTripStartStop());
                    }
                } else {
                    //prev event is start otherwise other msg miss
                    if (tripData.busyMode.equals("0")) {
                        // The in-memory trip cache is cleared before the record changes, so no
                        // cached copy of the old state is kept.
                        App.getInstance().tripCache.clear();
                        tripData.uuId = tripModel.getTripUUID();
                        tripData.userId = PrefsHelper.getString("USER_ID", "");
                        tripData.busyMode = busyMode;
                        // A temporary-rider trip is saved with user type "1"; otherwise the next
                        // trip mode set in the app is used.
                        if (tripModel.isTempRider()) {
                            tripData.userType = "1";
                        } else {
                            tripData.userType = App.getNextTripMode();
                        }
                        tripData.drivingModeType = App.getDrivingMode();
                        ChangeBusyModeResponse snapResponse = new ChangeBusyModeResponse();
                        // A fresh ChangeBusyModeResponse is passed in, so any buddy lookup works
                        // on that object's default buddy data; the teen-driver table is checked
                        // first.
                        applyTeenParent(snapResponse, tripData);
                        // The drive-score JSON is merged before the end time and duration are set,
                        // so the clamp below works on the merged data.
                        tripData.driveScoreJson = AppUtils.mergeDriveScore(tripData, macAddressOriginal);
                        tripData.isSuccessTrip = "1";
                        long endMillis = tripEndMillis;
                        // A zero pause time falls back to eventDate, so the trip ends at the
                        // moment this event was handled.
                        if (endMillis == 0) {
                            endMillis = eventDate.getTime();
                        }
                        tripData.tripEndTime = AppUtils.formatDate(endMillis, "yyyy-MM-dd HH:mm:ss");
                        tripData.tripEndTimeLocal = AppUtils.formatDate(endMillis, "yyyy-MM-dd");
                        tripData.tripEndBattery = AppUtils.getBatteryPercent() + "";
                        // The network status flags are only cleared here and never set to 1, so a
                        // value stored earlier survives when the connection is up.
                        if (!AppUtils.isWifiOn()) {
                            tripData.wifiStatus = 0;
                        }
                        if (!AppUtils.isMobileDataEnabled()) {
                            tripData.cellularStatus = 0;
                        }
                        String endZoneId = AppUtils.getDefaultTimeZoneId();
                        tripData.tripEndTimeZone = endZoneId;
                        // Duration is measured across the stored start zone and the current end
                        // zone, so a trip that crosses zones is not shifted by the offset.
                        long totalSeconds = AppUtils.getSecondsBetween(
                                tripData.tripStartTime,
                                tripData.tripEndTime,
                                tripData.tripStartTimeZone,
                                endZoneId);
                        tripData.duration = totalSeconds;
                        long roundedDurationMinutes = AppUtils.toRoundedMinutes(tripData.duration);

                        DriveScoreResponse driveScoreResponse = App.getGson().fromJson(DriveScoreResponse.class, tripData.driveScoreJson);
                        if (driveScoreResponse != null) {
                            // Screen-on time and call time are clamped to the rounded trip
                            // minutes. For example, a 10-minute trip with 12 recorded screen-on
                            // minutes stores 10.
                            if (driveScoreResponse.screenOnTime > roundedDurationMinutes) {
                                driveScoreResponse.screenOnTime = roundedDurationMinutes;
                            }
                            if (driveScoreResponse.callTotalDuration > roundedDurationMinutes) {
                                driveScoreResponse.callTotalDuration = (int) roundedDurationMinutes;
                            }
                            // The clamped values are written back only when the JSON parsed; a
                            // null result leaves the merged string unchanged.
                            tripData.driveScoreJson = App.getGson().toJson(driveScoreResponse);
                        }

                        Location endLocation = new Location("");
                        // The string test matches only the exact text "0.0"; in that case the
                        // stored start point is used as the previous end point.
                        if (tripData.endlatitude.equals("0.0") && tripData.endlongitude.equals("0.0")) {
                            endLocation.setLatitude(Double.parseDouble(tripData.startlatitude));
                            endLocation.setLongitude(Double.parseDouble(tripData.startlongitude));
                        } else {
                            endLocation.setLatitude(Double.parseDouble(tripData.endlatitude));
                            endLocation.setLongitude(Double.parseDouble(tripData.endlongitude));
                        }
                        // The leg from the previous end point to the current location is added
                        // only when both points have non-zero coordinates. distanceTo returns
                        // metres, and the sum is rounded before storing. The current location then
                        // becomes the new end point.
                        if (location.getLatitude() != 0 && location.getLongitude() != 0 && endLocation.getLatitude() != 0 && endLocation.getLongitude() != 0) {

                            tripData.distance = Math.round(tripData.distance + location.distanceTo(endLocation));
                            tripData.endlatitude = location.getLatitude() + "";
                            tripData.endlongitude = location.getLongitude() + "";
                        }
                        // Compute distance & average speed together
                        float distanceMiles = AppUtils.getDistanceInUnits(tripData.distance);
                        // This repeats the duration calculation with the end zone now stored on
                        // the record, giving the whole minutes used for the speed check.
                        int roundedMinutes = (int) AppUtils.toRoundedMinutes(AppUtils.getSecondsBetween(
                                tripData.tripStartTime,
                                tripData.tripEndTime,
                                tripData.tripStartTimeZone,
                                tripData.tripEndTimeZone));

                        // Zero minutes is raised to 1 so the division below never divides by zero;
                        // a trip under a minute is treated as one minute long.
                        if (roundedMinutes == 0) {
                            roundedMinutes = 1;
                        }

                        float durationHours = roundedMinutes / 60f;
                        // Average speed is distance over hours; for example 20 units in 30 minutes
                        // gives 20 / 0.5 = 40.
                        int averageSpeedMph = Math.round(distanceMiles / durationHours);


                        // A trip is implausible when its average is above 150, or when it lasted
                        // at least 120 minutes at under 10. For example, 100 units in 30 minutes
                        // gives 200 and is flagged, and 15 units in 130 minutes gives about 7 and
                        // is flagged. Trips of 3 minutes or less are never flagged.
                        if ((averageSpeedMph > 150) || (roundedMinutes >= 120 && averageSpeedMph < 10)) {
                            if (roundedMinutes > 3) {
                                isInvalidTrip = true;
                            }
                        }
                        if (!isInvalidTrip) {
                            // Whether the user had full access is saved on the record at the
                            // moment the trip closed.
                            if (AppUtils.hasFullAccess()) {
                                tripData.tripAsPaidUser = 1;
                            } else {
                                tripData.tripAsPaidUser = 0;
                            }
                            App.getInstance().getTripDatabase().getMyTripOtoZenDao().updateTrip(tripData);
                            Location startLocation1 = new Location("startLocationAddress");
                            // The stored local end time is parsed with the same pattern it was
                            // written with and sent as UTC.
                            commonRequest.tripEndTime = AppUtils.formatDateUtc("yyyy-MM-dd HH:mm:ss", AppUtils.parseDate(tripData.tripEndTime, "yyyy-MM-dd HH:mm:ss"));
                            commonRequest.tripDistance = AppUtils.formatMilesFromMeters(tripData.distance);
                            commonRequest.tripDuration = AppUtils.formatDuration(tripData.duration + "");
                            // The flag is "1" only when both zones are present and differ; an
                            // empty zone on either side always sends "0".
                            if (!tripData.tripStartTimeZone.isEmpty() && !tripData.tripEndTimeZone.isEmpty() && !tripData.tripStartTimeZone.equals(tripData.tripEndTimeZone)) {
                                commonRequest.isDifferentTimeZone = "1";
                            } else {
                                commonRequest.isDifferentTimeZone = "0";
                            }

                            if (!tripData.tripStartTime.isEmpty()) {
                                commonRequest.tripStartUTCTime = AppUtils.formatDateUtc("yyyy-MM-dd HH:mm:ss", AppUtils.parseDate(tripData.tripStartTime, "yyyy-MM-dd HH:mm:ss"));
                            }
                            // Start coordinates are sent only when they are non-empty and not
                            // "0.0". The start address is looked up only after a valid longitude
                            // is set, so an invalid latitude leaves that point at 0.
                            if (!tripData.startlatitude.isEmpty() && !tripData.startlatitude.equals("0.0")) {
                                commonRequest.tripStartLatitude = tripData.startlatitude;
                                startLocation1.setLatitude(Double.parseDouble(tripData.startlatitude));
                            }
                            if (!tripData.startlongitude.isEmpty() && !tripData.startlongitude.equals("0.0")) {
                                commonRequest.tripStartLongitude = tripData.startlongitude;
                                startLocation1.setLongitude(Double.parseDouble(tripData.startlongitude));
                                commonRequest.failStartLocationAddress = AddressFormatter.getInstance().getAddress(startLocation1);
                            }
                        } else {
                            // A deleted trip is still reported to analytics as completed, using
                            // the record as it stood before deletion.
                            fcmDriveInfoRef.set(AppUtils.buildTripAnalyticsMap(
                                    tripData, CleverTapConstant.TripModule.TripEvents.TRIP_COMPLETED, tripModel));
                            ArrayList<String> ids = new ArrayList<>();
                            ids.add(tripData.uuId);
                            Object lockObj;
                            lockObj = IntentExtras2.logUploadLock;
                            // The log upload is started while logUploadLock is held, and the
                            // thread then waits on it. wait releases only logUploadLock; tripLock
                            // stays held, so other busy-mode changes are blocked until the wait
                            // ends.
                            synchronized (lockObj) {
                                TripLogReporter.getInstance().uploadLogsInBackground(
                                        CleverTapConstant.TripModule.ReportIssueTypeSource.TRIP_DELETE.getMessage(),
                                        "",
                                        ids, CleverTapConstant.TripModule.ReportIssueTypeSource.TRIP_DELETE, new ButtonRef(9));
                                try {
                                    lockObj.wait();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Location triggers and trip rows for this UUID are removed only after
                            // the wait, so the log upload runs while the data still exists.
                            App.getInstance().getTripDatabase().getMyTripLocationTriggerDao().deleteByUser(tripData.uuId);
                            App.getInstance().getTripDatabase().getMyTripOtoZenDao().deleteTripsByDate(tripData.uuId);
                            // Both geofence preference strings are cleared on each discarded,
                            // deleted or created outcome.
                            PrefsHelper.putString("REMINDER_GEOFENCE_LOCAL_DATA", "");
                            PrefsHelper.putString("PICK_UP_GEOFENCE_LOCAL_DATA", "");
                        }
                    } else {
                        //prev event is not start so we discard other
                        isDiscarded = true;
                        PrefsHelper.putString("REMINDER_GEOFENCE_LOCAL_DATA", "");
                        PrefsHelper.putString("PICK_UP_GEOFENCE_LOCAL_DATA", "");
                    }

                }
            } else {
                // Mode "1" with no stored record has nothing to close, so it is discarded.
                if (busyMode.equalsIgnoreCase("1")) {
                    //we discard cause prev was not available
                    isDiscarded = true;
                    PrefsHelper.putString("REMINDER_GEOFENCE_LOCAL_DATA", "");
                    PrefsHelper.putString("PICK_UP_GEOFENCE_LOCAL_DATA", "");
                } else {
                    App.getInstance().tripCache.clear();
                    // Prev event is not available in our end so we call start trip
                    MyTripOtozenResponse tripData = new MyTripOtozenResponse();
                    tripData.uuId = tripModel.getTripUUID();
                    tripData.userId = PrefsHelper.getString("USER_ID", "");
                    tripData.busyMode = busyMode;
                    tripData.userType = App.getNextTripMode();
                    tripData.drivingModeType = App.getDrivingMode();
                    // Records created here are flagged with isDSOrTripEndFailed set to 1.
                    tripData.isDSOrTripEndFailed = 1;
                    ChangeBusyModeResponse snapResponse = new ChangeBusyModeResponse();
                    applyTeenParent(snapResponse, tripData);
                    // The record stores an empty MAC address; the original address is only passed
                    // on to mergeDriveScore.
                    tripData.macAddress = "";
                    tripData.driveScoreJson = AppUtils.mergeDriveScore(tripData, macAddressOriginal);
                    tripData.startlatitude = location.getLatitude() + "";
                    tripData.startlongitude = location.getLongitude() + "";
                    tripData.endlatitude = location.getLatitude() + "";
                    tripData.endlongitude = location.getLongitude() + "";
                    // A zero start time falls back to eventDate, and start and end then match,
                    // which makes the computed duration zero.
                    if (tripStartMillis == 0) {
                        tripStartMillis = eventDate.getTime();
                    }
                    tripData.tripStartTime = AppUtils.formatDate(tripStartMillis, "yyyy-MM-dd HH:mm:ss");
                    tripData.tripStartTimeLocal = AppUtils.formatDate(tripStartMillis, "yyyy-MM-dd");
                    tripData.tripEndTime = AppUtils.formatDate(eventDate.getTime(), "yyyy-MM-dd HH:mm:ss");
                    tripData.tripEndTimeLocal = AppUtils.formatDate(eventDate.getTime(), "yyyy-MM-dd");
                    // Both zones are set to the current default zone, so this record never counts
                    // as crossing zones.
                    tripData.tripStartTimeZone = AppUtils.getDefaultTimeZoneId();
                    tripData.tripEndTimeZone = AppUtils.getDefaultTimeZoneId();
                    // When the model asks for a path estimate, its estimated distance and duration
                    // and its current coordinates replace the values derived from the event;
                    // otherwise only the duration is derived from the start and end times.
                    if (tripModel.isNeedToPathEstimateAPIStatus()) {
                        tripData.distance = (long) tripModel.getEstimateDistance();
                        tripData.duration = (long) tripModel.getEstimateDuration();
                        tripData.endlatitude = tripModel.getCurrentLatitude() + "";
                        tripData.endlongitude = tripModel.getCurrentLongitude() + "";
                    } else {
                        long totalSeconds = AppUtils.getSecondsBetween(
                                tripData.tripStartTime,
                                tripData.tripEndTime,
                                tripData.tripStartTimeZone,
                                tripData.tripEndTimeZone);
                        tripData.duration = totalSeconds;
                    }


                    // The weekday flag is derived from the local start date written above.
                    tripData.isWeekDay = AppUtils.getWeekdayFlag(tripData.tripStartTimeLocal);
                    tripData.tripStartBattery = AppUtils.getBatteryPercent() + "";
                    tripData.tripEndBattery = AppUtils.getBatteryPercent() + "";
                    tripData.isPathEstimate = tripModel.isNeedToPathEstimate();
                    PrefsHelper.putString("PICK_UP_GEOFENCE_LOCAL_DATA", "");
                    PrefsHelper.putString("REMINDER_GEOFENCE_LOCAL_DATA", "");
                    if (AppUtils.hasFullAccess()) {
                        tripData.tripAsPaidUser = 1;
                    } else {
                        tripData.tripAsPaidUser = 0;
                    }
                    if (!AppUtils.isWifiOn()) {
                        tripData.wifiStatus = 0;
                    }
                    if (!AppUtils.isMobileDataEnabled()) {
                        tripData.cellularStatus = 0;
                    }
                    // updateTrip is used to save the new record; tripModel's UUID is its
                    // identifier.
                    App.getInstance().getTripDatabase().getMyTripOtoZenDao().updateTrip(tripData);
                    if (EventBus.getDefault().hasSubscriberForEvent(RefreshMyTripAfterTripStartStop.class)) {
                        EventBus.getDefault().post(new RefreshMyTripAfterTripStartStop());
                    }
                    if (!tripData.tripStartTime.isEmpty()) {
                        // The request carries the start time converted from the stored local
                        // format to UTC.
                        commonRequest.tripStartTime = AppUtils.formatDateUtc("yyyy-MM-dd HH:mm:ss", AppUtils.parseDate(tripData.tripStartTime, "yyyy-MM-dd HH:mm:ss"));
                    }
                    fcmDriveInfoRef.set(AppUtils.buildTripAnalyticsMap(
                            tripData, CleverTapConstant.TripModule.TripEvents.TRIP_STARTED, tripModel));
                }
            }

            // Discarded and deleted outcomes never reach the backend; only analytics and the
            // callback hear about them.
            if (isDiscarded || isInvalidTrip) {

                String strMessage;
                // isInvalidTrip takes precedence, so an event that set both flags is reported as
                // deleted.
                if (isInvalidTrip) {
                    strMessage = "Deleted";
                    AppLogger.log("change_busy_mode_request", "Ignore False trip due to avg speed > 150 mph or less than 10 mph");
                } else {
                    strMessage = "Discarded";
                    AppLogger.log("change_busy_mode_request", "Get end to end Trigger so we have discard");
                }

                // The listener is cast to the trip manager, so any callback set on the trip
                // model must be of that type.
                if (callback != null) {
                    // On a discarded event the map is still the empty one created at the start, so
                    // only the two fields added by trackTripEvent are sent.
                    trackTripEvent(fcmDriveInfoRef.get(), eventType, strMessage);
                    ((TripTtsManager) callback).onCloudFailure(eventType);
                }
            } else {
                // Location reminders are checked only for events that go on to the backend.
                MediaHelper.getInstance().checkLocationReminders(location, busyMode, tripModel);
                // Populate trip-specific fields to be sent to the backend.
                commonRequest.UUID = tripModel.getTripUUID();
                // The request always carries an empty MAC string; macAddressOriginal only feeds
                // mergeDriveScore.
                commonRequest.macAddressOriginal = "";
                commonRequest.course = location.getBearing() + "";
                commonRequest.isWifiEnable = AppUtils.isWifiEnabled2();
                commonRequest.batteryPercentage = AppUtils.getBatteryStatusText();
                commonRequest.planType = App.getCurrentPlan().planName;
                commonRequest.safetyPermissionStatus = AppUtils.getMissingPermissionIds();
                Calendar c = Calendar.getInstance();
                // This is formatted before the 14 days are added below, so it holds the current
                // time.
                commonRequest.sendTripExpireTime = AppUtils.formatDateUtc("yyyy-MM-dd HH:mm:ss", c.getTime());
                // The first value ever saved is kept; later calls send that stored time instead of
                // the current one.
                if (PrefsHelper.getString("SEND_TRIP_EXPIRE_TIME_UTC", "").isEmpty()) {
                    PrefsHelper.putString("SEND_TRIP_EXPIRE_TIME_UTC", commonRequest.sendTripExpireTime);
                } else {
                    commonRequest.sendTripExpireTime = PrefsHelper.getString("SEND_TRIP_EXPIRE_TIME_UTC", "");
                }
                int day = 14;
                // c is moved forward 14 days; this value is saved once and never overwritten.
                c.add(Calendar.DATE, day);
                if (PrefsHelper.getString("SAVE_TRIP_EXPIRE_TIME_UTC_PLUS_14_DAYS", "").isEmpty()) {
                    PrefsHelper.putString("SAVE_TRIP_EXPIRE_TIME_UTC_PLUS_14_DAYS", AppUtils.formatDateUtc("yyyy-MM-dd HH:mm:ss", c.getTime()));
                }
                // Nearby geofences are attached only for mode "1", with isPickUp passed as false.
                if (busyMode.equalsIgnoreCase("1")) {
                    boolean isPickUp = false;
                    ArrayList nearBySpeedLimitGeofences = AppLocationHelper.getInstance().filterPickupGeofences(location, busyMode, isPickUp);
                    commonRequest.nearByResponse = App.getGson().toJson(nearBySpeedLimitGeofences);
                }

                MyTripOtozenResponse myTripOtozenResponse = null;
                if (busyMode.equals("1")) {
                    // The trip UUID is added to the retry list before drive-score processing
                    // starts.
                    TripDriveScoreManager.getInstance().addToRetryList(tripModel.getTripUUID());
                    // The record is read again so that values written earlier in this call are
                    // included.
                    ArrayList<MyTripOtozenResponse> list = App.getInstance().getTripDatabase().getMyTripOtoZenDao().queryTripsByStatus(tripModel.getTripUUID());
                    if (!list.isEmpty()) {
                        myTripOtozenResponse = list.get(0);
                        if (myTripOtozenResponse != null) {
                            TripDriveScoreManager.getInstance().processTripDriveScore(TripDriveScoreHelper.TripDriveScoreEnum.TRIP_END, myTripOtozenResponse);
                        }
                    }
                }

                // Only mode "1" with a stored record gets here; for mode "0" the request goes out
                // without drive-score data.
                if (myTripOtozenResponse != null) {
                    DriveScoreResponse driveScoreResponse = new DriveScoreResponse();
                    if (myTripOtozenResponse.driveScoreJson != null && !myTripOtozenResponse.driveScoreJson.isEmpty())
                        driveScoreResponse = App.getGson().fromJson(DriveScoreResponse.class, myTripOtozenResponse.driveScoreJson);
                    // Speeding and phone-use counts are sent only when isSnapCompleted is set;
                    // phone use is always 0 outside driver mode.
                    if (myTripOtozenResponse.isSnapCompleted) {
                        commonRequest.speedingCount = driveScoreResponse.highSpeedList.size() + "";
                        commonRequest.phoneUsageCount = (App.isDriverMode(myTripOtozenResponse.userType) ? driveScoreResponse.unlockAtHighSpeeds.size() : 0) + "";
                    }
                    if (driveScoreResponse.highSpeed != null) {
                        // Math.abs drops any sign on the speed value
                        commonRequest.topSpeed = Integer.parseInt(String.valueOf(Math.round(Math.abs(driveScoreResponse.highSpeed.speed)))) + "";
                    } else {
                        // The request field is a string, so a missing high-speed entry is sent as
                        // the text "0".
                        commonRequest.topSpeed = "0";
                    }
                    DriveScoreStatus driveScoreStatus = AppUtils.computeDriveScoreStatus(driveScoreResponse, myTripOtozenResponse.distance);


                    commonRequest.driveScoreText = driveScoreStatus.driveScoreTxtServer;
                    commonRequest.driveScoreValue = driveScoreStatus.driveScoreValue + "";
                    TripRelatedInfoClass tripRelatedInfoClass = new TripRelatedInfoClass();
                    // The stored user type is reduced to "0" for driver mode and "1" for anything
                    // else.
                    tripRelatedInfoClass.userType = App.isDriverMode(myTripOtozenResponse.userType) ? "0" : "1";
                    tripRelatedInfoClass.originalUserType = driveScoreResponse.originalUserType;
                    tripRelatedInfoClass.callTime = driveScoreResponse.callTotalDuration + "";
                    tripRelatedInfoClass.screenOn = driveScoreResponse.screenOnTime + "";
                    tripRelatedInfoClass.tripDuration = myTripOtozenResponse.duration + "";
                    tripRelatedInfoClass.tripDistance = myTripOtozenResponse.distance + "";
                    // Night-time overlap is computed from the stored start and end times in their
                    // own zones.
                    tripRelatedInfoClass.nightTime = AppUtils.getNightOverlapSeconds(
                            myTripOtozenResponse.tripStartTime,
                            myTripOtozenResponse.tripEndTime,
                            myTripOtozenResponse.tripStartTimeZone,
                            myTripOtozenResponse.tripEndTimeZone) + "";
                    tripRelatedInfoClass.needPathEstimate = myTripOtozenResponse.isPathEstimate ? "1" : "0";
                    tripRelatedInfoClass.tripPath = myTripOtozenResponse.tripPath;
                    tripRelatedInfoClass.highSpeed = driveScoreResponse.highSpeed;
                    tripRelatedInfoClass.highSpeedList = driveScoreResponse.highSpeedList;
                    tripRelatedInfoClass.speedPathList = driveScoreResponse.speedPathList;
                    tripRelatedInfoClass.correctedSpeedArrayList = driveScoreResponse.correctedSpeedArrayList;
                    tripRelatedInfoClass.correctedPhoneUsage = driveScoreResponse.correctedPhoneUsage;
                    tripRelatedInfoClass.wifiStatus = myTripOtozenResponse.wifiStatus;
                    tripRelatedInfoClass.cellularStatus = myTripOtozenResponse.cellularStatus;
                    tripRelatedInfoClass.tripEndBattery = myTripOtozenResponse.tripEndBattery;
                    tripRelatedInfoClass.unlockAtHighSpeeds = driveScoreResponse.unlockAtHighSpeeds;
                    tripRelatedInfoClass.tripVersion = driveScoreResponse.tripVersion;


                    commonRequest.tripRelatedInfo = App.getGson().toJson(tripRelatedInfoClass);

                    // This completed-trip analytics map replaces the earlier one and is what the
                    // observer receives.
                    fcmDriveInfoRef.set(AppUtils.buildTripAnalyticsMap(
                            myTripOtozenResponse, CleverTapConstant.TripModule.TripEvents.TRIP_COMPLETED, tripModel));

                    // Mark trips unread and attach the weekly drive score summary for the current week.
                    PrefsHelper.putBoolean("IS_MY_TRIP_UNREAD", true);

                    // Only the first weekly row for the current week and user is used; it is
                    // summarised before its request JSON is built.
                    String weekStartDate = AppUtils.getWeekStartDate();
                    ArrayList<WeeklyDriveScoreResponse> weeklyDriveScoreResponseList = App.getInstance().getTripDatabase().getWeeklyDriveScoreDao().queryByRange(weekStartDate, App.getUserId());
                    if (!weeklyDriveScoreResponseList.isEmpty()) {
                        WeeklyDriveScoreHelper.getInstance().summarizeTrips(weeklyDriveScoreResponseList.get(0));
                        String json = WeeklyDriveScoreHelper.getInstance().buildRequestJson(weeklyDriveScoreResponseList.get(0));
                        // An empty weekly JSON is left out, so the request field keeps its
                        // default.
                        if (!json.isEmpty()) {
                            commonRequest.weeklyJson = json;
                        }

                    }

                }
                // The request is logged before the counter and refFlow are set, so those two
                // fields are missing from the logged JSON.
                AppLogger.log("change_busy_mode_request", "TripId(" + tripModel.getTripUUID() + ") " + "request " + App.getGson().toJson(commonRequest));
                commonRequest.tomTomApiCounter = PrefsHelper.getInt("TOM_TOM_API_CALL_COUNTER", 0) + "";
                commonRequest.refFlow = IntentExtras2.refFlow;

                // The observer gets this proxy, the trip model, the record (non-null only on the
                // mode "1" path with a stored record), the location, the mode and the analytics
                // map reference.
                ApiClient.forOtozen().postRequest(commonRequest)
                        .retry()
                        .timeout(1L, TimeUnit.MINUTES).subscribe(new BusyModeChangeObserver(this, tripModel, myTripOtozenResponse, location, busyMode, fcmDriveInfoRef));


            }


        }
    }

    /**
     * Adds the outcome text and the current Wi-Fi state to the given map, changing it in place,
     * then sends it as a started or completed trip event. Any other event type changes the map but
     * sends nothing, and a null eventType throws on equals.
     */
    public static void trackTripEvent(HashMap fcmDriveInfoRef, BleProxy.EventType eventType, String strMessage) {
        fcmDriveInfoRef.put("is_api_success", strMessage);
        fcmDriveInfoRef.put("is_wifi_enabled", AppUtils.isWifiOn());
        if (eventType.equals(BleProxy.EventType.DRIVER_STARTED)) {
            AppUtils.trackTripEvent(fcmDriveInfoRef, CleverTapConstant.TripModule.TripEvents.TRIP_STARTED);
        } else if (eventType.equals(BleProxy.EventType.DRIVER_STOPPED)) {
            AppUtils.trackTripEvent(fcmDriveInfoRef, CleverTapConstant.TripModule.TripEvents.TRIP_COMPLETED);
        }
    }

    /**
     * Only acts while a driving mode is active. A stored teen-driver entry takes precedence, and
     * only its first entry is used. Otherwise the response's buddy list is used, but only in SR or
     * SD mode and only when it is non-empty. A matching buddy is preferred, then a fallback kind,
     * then the first buddy after sorting.
     */
    public static void applyTeenParent(ChangeBusyModeResponse tripResponse, MyTripOtozenResponse myTripOtozenResponse) {
        if (App.isDrivingModeActive()) {
            ArrayList<TeenDriverModel> teenDriverModels = App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByUser(App.getUserId());
            if (teenDriverModels.isEmpty()) {
                // If the teen driver model list is empty, try to assign buddy data from the response.
                if (!tripResponse.busyModeData.buddyData.isEmpty()) {
                    // Sort the buddy data list.
                    Collections.sort(tripResponse.busyModeData.buddyData);
                    String modeType = App.getDrivingMode();
                    if (modeType.equals(Constant.DrivingModeType.SR.id)) {
                        // For SR mode, try to find a buddy where isCheckTeen is true.
                        BuddyDataModel buddyData = new BuddyDataModel();
                        buddyData.isCheckTeen = true;
                        // indexOf compares using BuddyDataModel.equals, so whether this probe with
                        // only isCheckTeen set finds a match depends on how that equals is
                        // written.
                        int buddyIndex = tripResponse.busyModeData.buddyData.indexOf(buddyData);
                        if (buddyIndex != -1) {
                            applyBuddyParent(tripResponse.busyModeData.buddyData.get(buddyIndex), myTripOtozenResponse);
                        } else {
                            // If no teen buddy is found, pick a non-driver buddy.
                            BuddyDataModel buddyNonDriver = new BuddyDataModel();
                            buddyNonDriver.isCheckNonDriver = true;
                            int buddyIndex1 = tripResponse.busyModeData.buddyData.indexOf(buddyNonDriver);
                            if (buddyIndex1 != -1) {
                                applyBuddyParent(tripResponse.busyModeData.buddyData.get(buddyIndex1), myTripOtozenResponse);
                            } else {
                                // If no non-driver is found, fallback to the first buddy in the list.
                                applyBuddyParent(tripResponse.busyModeData.buddyData.get(0), myTripOtozenResponse);
                            }
                        }
                    } else if (modeType.equals(Constant.DrivingModeType.SD.id)) {
                        // For SD mode, try to find a buddy where isCheckParent is true.
                        BuddyDataModel buddyData = new BuddyDataModel();
                        buddyData.isCheckParent = true;
                        int buddyIndex = tripResponse.busyModeData.buddyData.indexOf(buddyData);
                        if (buddyIndex != -1) {
                            applyBuddyParent(tripResponse.busyModeData.buddyData.get(buddyIndex), myTripOtozenResponse);
                        } else {
                            // If no parent buddy is found, pick an adult buddy.
                            BuddyDataModel buddyNonDriver = new BuddyDataModel();
                            buddyNonDriver.isCheckAdult = true;
                            int buddyIndex1 = tripResponse.busyModeData.buddyData.indexOf(buddyNonDriver);
                            if (buddyIndex1 != -1) {
                                applyBuddyParent(tripResponse.busyModeData.buddyData.get(buddyIndex1), myTripOtozenResponse);
                            } else {
                                // If no adult buddy is found, fallback to the first buddy in the list.
                                applyBuddyParent(tripResponse.busyModeData.buddyData.get(0), myTripOtozenResponse);
                            }
                        }
                    }
                }
            } else {
                TeenDriverModel teenDriverModel = teenDriverModels.get(0);

                // Empty id or name strings are skipped, so a value already on the record is not
                // replaced with blank text.
                if (!teenDriverModel.userId.isEmpty()) {
                    myTripOtozenResponse.teenParentUserId = teenDriverModel.userId;
                }
                if (!teenDriverModel.name.isEmpty()) {
                    myTripOtozenResponse.teenParentUserName = teenDriverModel.name;
                }
            }
        }
    }

    /**
     * Copies the buddy id and name onto the record, skipping empty strings so existing values
     * stay; a record may therefore get a new id but keep an older name.
     */
    public static void applyBuddyParent(BuddyDataModel buddyData, MyTripOtozenResponse myTripOtozenResponse) {
        if (!buddyData.drivingModeUserBuddyId.isEmpty()) {
            myTripOtozenResponse.teenParentUserId = buddyData.drivingModeUserBuddyId;
        }
        if (!buddyData.drivingModeUserBuddyName.isEmpty()) {
            myTripOtozenResponse.teenParentUserName = buddyData.drivingModeUserBuddyName;
        }
    }


}

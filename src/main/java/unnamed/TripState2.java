/*
 * Holds process-wide trip, connection, call, audio-link and SOS state in static volatile fields,
 * and offers static helpers around that state. The helpers cover version and permission checks,
 * location and call-state queries, battery, vibration and running-service lookups, time formatting
 * and conversion, and readers that parse settings and SOS JSON from preferences. The SOS helpers
 * read and parse the SOS_DATA string again on every call, so a change made elsewhere is seen at
 * once. setTripActive and syncState call AppLogger2.logState, and setAppLaunchType refuses some
 * transitions.
 */
package unnamed;

import android.Manifest;
import android.app.ActivityManager;
import android.app.UiModeManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bellezo.app.activities.application.App;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import velretor.com.blellibrary.ble.model.GPSModel;
import velretor.com.blellibrary.ble.model.OtherSettings;
import velretor.com.blellibrary.ble.model.SosModel;
import velretor.com.blellibrary.ble.services.BelleZoService;
import velretor.com.blellibrary.common.constant.Protocol;
import velretor.com.blellibrary.proxy.BleProxy;

public abstract class TripState2 {

    /**
     * Being volatile makes each write visible to other threads. No lock is taken, however, so a
     * read followed by a write, such as a retry count increment, is not atomic.
     */
    public static volatile boolean tripActive = false;
    public static volatile BleProxy.TripType tripType = BleProxy.TripType.NOTHING;
    public static volatile boolean connected = false;
    public static volatile int motionActivityType = 0;
    public static volatile Protocol.SCOState scoState = Protocol.SCOState.FREE;
    public static volatile Protocol.SCO_REASON scoReason = Protocol.SCO_REASON.NOTHING;
    public static volatile boolean scoActive = false;
    public static volatile boolean sosSent = false;
    public static volatile int retryCount = 0;
    public static volatile boolean gpsRequested = false;
    public static volatile boolean callInProgress = false;

    public static volatile boolean vehicleDetected = false;
    public static volatile Protocol.AppLaunchEnum appLaunchType = Protocol.AppLaunchEnum.NOTHING;

    /**
     * BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from Android 12. Earlier
     * versions therefore report true without any check.
     */
    public static boolean hasBluetoothPermissions(Context context) {
        if (TripState2.isAndroid12OrLater()) {
            return TripState2.hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT) &&
                    TripState2.hasPermission(context, Manifest.permission.BLUETOOTH_SCAN);
        } else
            return true;
    }

    public static boolean isAndroid10OrLater() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * A missing setting logs the exception and returns false. Any mode other than
     * LOCATION_MODE_OFF counts as enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Fine and coarse location are always required. Background location is added only when the
     * caller asks for it on Android 10 or later.
     */
    public static boolean hasLocationPermissions(Context context, boolean checkBackground) {
        // Background location is only checked on Android 10 and later when requested.
        if (isAndroid10OrLater() && checkBackground) {
            return hasPermission(context,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                    hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            return hasPermission(context,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                    hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        }

    }


    /**
     * Looks at a window of the newest GPS points, working backwards from the end. It returns true
     * as soon as one of them has a speed below connectionEdge, and false if all are at or above it
     * or if none were checked.
     */
    public static boolean hasWeakRecentGps(int connectionEdge, ArrayList<GPSModel> connectionEdgeList) {

        int listEndsAt = connectionEdgeList.size();
        float avg = listEndsAt / 2f;
        // The window is round(size/2 + 1), capped at 4 once there are 5 or more points. For
        // example, size 4 gives 3 and checks the last three points, size 10 checks the last 4,
        // size 2 checks both, and sizes 0 and 1 check none and return false.
        int connectionEdgeSubListSize = Math.round(avg + 1);
        if (connectionEdgeSubListSize < 0) {
            connectionEdgeSubListSize = 0;
        } else if (listEndsAt >= 5) {
            connectionEdgeSubListSize = 4;
        }
        for (int index = listEndsAt; index > Math.abs(listEndsAt - connectionEdgeSubListSize); index--) {
            GPSModel location = connectionEdgeList.get(index - 1);
            boolean closeEdge = location.getSpeedInMiles() >= connectionEdge;
            if (!closeEdge) {
                return true;
            }
        }


        return false;
    }

    /**
     * On Android 12 and later, the subscription call state is read only with READ_PHONE_STATE, and
     * is treated as idle without it. Earlier versions use getCallState. A missing TelephonyManager
     * also reads as idle.
     */
    public static int getCallState(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (TripState2.isAndroid12OrLater() && TripState2.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return telephonyManager != null ? telephonyManager.getCallStateForSubscription() : TelephonyManager.CALL_STATE_IDLE ;
        } else if (!TripState2.isAndroid12OrLater()) {
            return telephonyManager != null ? telephonyManager.getCallState() : TelephonyManager.CALL_STATE_IDLE;
        }else {
            return TelephonyManager.CALL_STATE_IDLE;

        }
    }

    public static boolean isPhoneBusy(Context context) {
        // The callInProgress flag counts as busy even when the platform reports an idle call
        // state.
        return callInProgress || getCallState(context) != TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * Returns the current time truncated to whole seconds. For example, a time ending in .789
     * seconds becomes .000.
     */
    public static long getTimeWithoutMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear(Calendar.MILLISECOND);
        return calendar.getTimeInMillis();
    }

    /**
     * Formats in the default time zone with a US locale. The milliseconds follow a colon rather
     * than a dot.
     */
    public static String formatTimestamp(long timestamp) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS",
                Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        return dateFormat.format(cal.getTime());
    }

    /**
     * A missing or empty FRAG_SETTING value yields a new default OtherSettings instead of a parse.
     */
    public static OtherSettings getOtherSettings() {
        String data = PrefsHelper.getString("FRAG_SETTING", "");
        if (data != null && !data.isEmpty()) {
            JsonParser parser = new JsonParser();
            return parser.fromJson(OtherSettings.class, data);
        }
        return new OtherSettings();
    }

    /**
     * Returns -1 when there is no battery service. Otherwise it returns the remaining capacity as
     * a percentage.
     */
    public static int getBatteryCapacity(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (bm == null) {
            return -1;
        }
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * With no stored SOS data, the status is SOS_NONE.
     */
    public static BleProxy.SoSStatus getSosStatus() {
        String sos = TripState2.getSosDataJson();
        if (sos != null && !sos.isEmpty()) {
            JsonParser parser = new JsonParser();
            SosModel data = parser.fromJson(SosModel.class, sos);
            return data.getSoSStatus();
        }
        return BleProxy.SoSStatus.SOS_NONE;
    }

    public static String getSosDataJson() {
        return PrefsHelper.getString("SOS_DATA", "");
    }

    public static SosModel getSosModel() {
        String sos = TripState2.getSosDataJson();
        if (sos != null && !sos.isEmpty()) {
            JsonParser parser = new JsonParser();
            return parser.fromJson(SosModel.class, sos);
        }
        return new SosModel();
    }

    public static boolean hasPermission(Context context, String permission) {
        return ColorUtils.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A stored API status of NONE or FAIL counts as failed. No stored data counts as not failed.
     */
    public static boolean isSosApiFailed() {
        String sos = TripState2.getSosDataJson();
        if (sos != null && !sos.isEmpty()) {
            JsonParser parser = new JsonParser();
            SosModel data = parser.fromJson(SosModel.class, sos);
            return (data.getSoSAPIStatus() == BleProxy.SoSAPIStatus.NONE) || (data.getSoSAPIStatus() == BleProxy.SoSAPIStatus.FAIL);
        } else
            return false;

    }

    public static boolean isSosLaunched() {
        return TripState2.getSosStatus().equals(BleProxy.SoSStatus.SOS_LAUNCHED);
    }


    public static boolean isAndroid12OrLater() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Matches the BelleZoService class name against every running service that the platform
     * reports.
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (BelleZoService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renders the instant as UTC wall-clock text and then parses that text in the default time
     * zone, because the second formatter sets no zone. The result therefore moves by the local
     * offset and loses its milliseconds. For example, in UTC+2 an instant at 10:00 UTC is read
     * back as 10:00 local, which is 08:00 UTC. If parsing fails, the input is returned unchanged.
     */
    public static long toUtcMillis(final long timeInMillis) {
        try {
            Date mDate = new Date(timeInMillis);

            mDate.toString();

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            String newFormat = formatter.format(mDate);

            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.US);
            Date mDate2 = formatter2.parse(newFormat);
            if (mDate2 != null) {
                mDate2.toString();

                return mDate2.getTime();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMillis;
    }

    public static void updateUiModeState(int currentFunction, int currentValue, boolean showDialog, Context context) {
        // Only these function codes, or this value, change state, and any other input leaves
        // tripActive as it is. With showDialog set, a trip is active unless the UI mode is car.
        // Without it, the trip is switched off.
        if (currentFunction == 1032 || currentFunction == 1028 || currentValue == 1024) {
            if (showDialog) {
                UiModeManager uiManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                setTripActive(uiManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_CAR);
            } else {
                TripState2.setTripActive(false);
            }
        }
    }

    public static void setCurrentActivityType(String text) {
        PrefsHelper.putString("CURRENT_ACTIVITY_TYPE", text);
    }

    public static void setMotionActivityType(int motionActivityType) {
        // PrefsHelper.putInt takes the value before the key.
        PrefsHelper.putInt(motionActivityType, "MOTION_ACTIVITY_TYPE");
    }

    public static void setAppLaunchType(Protocol.AppLaunchEnum appLaunchType) {
        // While the current type is IN_VEHICLE_CONFIDENCE, only a reset to NOTHING is accepted.
        // While it is IN_VEHICLE_TRANSITION, GEO_FENCE and LOCATION_PENDING_INTENT are ignored.
        // For example, GEO_FENCE arriving after IN_VEHICLE_TRANSITION leaves the type unchanged.
        if (TripState2.appLaunchType == Protocol.AppLaunchEnum.IN_VEHICLE_CONFIDENCE && appLaunchType != Protocol.AppLaunchEnum.NOTHING
                || (TripState2.appLaunchType == Protocol.AppLaunchEnum.IN_VEHICLE_TRANSITION && (appLaunchType == Protocol.AppLaunchEnum.GEO_FENCE || appLaunchType == Protocol.AppLaunchEnum.LOCATION_PENDING_INTENT))) {
            return;
        }
        TripState2.appLaunchType = appLaunchType;

    }

    public static void setTripActive(boolean tripActive) {
        AppLogger2.logState();
        TripState2.tripActive = tripActive;
    }

    static public void vibrateAlert(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The waveform alternates off and on timings, starting with off. It waits 100 ms, vibrates
        // 2500 ms, pauses 500 ms and vibrates 2500 ms again. A repeat index of -1 plays it once.
        long[] pattern = {100, 2500, 500, 2500};
        if (v.hasVibrator()) {
            v.vibrate(VibrationEffect.createWaveform(pattern, -1));
        }
    }


    /**
     * Trip service state reset by BelleZoService on create and destroy, and what activity
     * recognition last reported: its in-vehicle confidence (-1 after a transition) and whether
     * motion on foot or still has started.
     */
    public static volatile boolean initialized = false;
    public static volatile int scoRetryCount = 0;
    public static volatile boolean headsetConnected = false;
    public static volatile boolean geofenceActive = false;
    public static volatile boolean locationPaused = false;
    public static volatile boolean restartPending = false;
    public static volatile int activityConfidence = 0;
    public static volatile boolean motionStarted = false;

    /**
     * An SOS is in progress from its launch until it expires or is cleared.
     */
    public static boolean isSosInProgress() {
        // Every status other than SOS_NONE and SOS_EXPIRY counts. This includes a status read from
        // data just stored.
        BleProxy.SoSStatus status = TripState2.getSosStatus();
        return status != BleProxy.SoSStatus.SOS_NONE && status != BleProxy.SoSStatus.SOS_EXPIRY;
    }

    public static Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * The tracking checks read the platform directly, so only the state log is written here.
     */
    public static void syncState(Context context) {
        AppLogger2.logState();
    }

    public static volatile boolean tripFlag = false;
    public static volatile boolean stationaryFlag = false;
    public static volatile boolean lowSpeedMode = false;
    public static volatile int audioFocusState = 0;

    /**
     * True while a connected headset has its audio link open (a call or voice session), so a
     * speed alert beep does not play over it.
     */
    public static boolean isHeadsetActive(BluetoothHeadset headset) {
        // A null headset or missing Bluetooth permissions reads as inactive, before any device is
        // queried.
        if (headset == null || !TripState2.hasBluetoothPermissions(App.instance)) {
            return false;
        }
        for (BluetoothDevice device : headset.getConnectedDevices()) {
            if (headset.isAudioConnected(device)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while the user has switched driving mode on by hand or a trip is being recorded.
     */
    public static boolean isManualOrRecording() {
        return App.isTemporaryModeSet() || TripState2.tripActive;
    }
}

package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Pair;
import android.util.Patterns;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.getbuddy.GetBuddyResponse;
import com.bellezo.app.helper.Constant;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import velretor.com.blellibrary.clever.CleverTapConstant;

/**
 * App-wide helpers: names, dates and times, units, plans, device state, keyboard, toasts and
 * notifications.
 */
public final class AppUtils {
    private AppUtils() {}

    public static final DecimalFormat decimalFormat = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
    public static final DecimalFormat distanceFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));

    // trip and audio state shared by the trip services
    public static volatile boolean ttsRunning = false;

    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // ---- names ----

    /** The first word of a name, "" for null. */
    public static String getFirstWord(String name) {
        if (name == null) {
            return "";
        }
        String trimmed = name.trim();
        int space = trimmed.indexOf(' ');
        return space < 0 ? trimmed : trimmed.substring(0, space);
    }

    public static String getFirstName(String name) {
        return capitalize(getFirstWord(name));
    }

    /** Each word with a capital first letter. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text == null ? "" : text;
        }
        StringBuilder sb = new StringBuilder();
        for (String word : text.split(" ")) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            if (!word.isEmpty()) {
                sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return sb.toString();
    }

    public static String formatName(String name) {
        return capitalize(name == null ? "" : name.trim());
    }

    public static String truncateWithEllipsis(int maxLength, String text) {
        if (text == null) {
            return "";
        }
        return text.length() <= maxLength ? text : text.substring(0, maxLength) + "...";
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // ---- buddies ----

    private static ArrayList<GetBuddyData> storedBuddies() {
        ArrayList<GetBuddyData> list = new ArrayList<>();
        String json = PrefsHelper.getString("GET_ALL_BUDDIES", "");
        GetBuddyResponse response = App.gson.fromJson(GetBuddyResponse.class, json);
        if (response != null && response.getData() != null) {
            list.addAll(response.getData());
        }
        return list;
    }

    private static GetBuddyData findBuddy(String userBuddyId) {
        if (userBuddyId == null) {
            return null;
        }
        for (GetBuddyData buddy : storedBuddies()) {
            if (userBuddyId.equals(buddy.userBuddyId)) {
                return buddy;
            }
        }
        return null;
    }

    public static String getBuddyNameOrUnknown(String userBuddyId) {
        if (userBuddyId != null && userBuddyId.equals(App.getUserId())) {
            return App.getUserName();
        }
        GetBuddyData buddy = findBuddy(userBuddyId);
        return buddy != null && buddy.name != null ? buddy.name : "Unknown";
    }

    public static String getBuddyNameOrEmpty(String userBuddyId) {
        if (userBuddyId != null && userBuddyId.equals(App.getUserId())) {
            return App.getUserName();
        }
        GetBuddyData buddy = findBuddy(userBuddyId);
        return buddy != null && buddy.name != null ? buddy.name : "";
    }

    public static String getBuddyProfilePic(String userBuddyId) {
        if (userBuddyId != null && userBuddyId.equals(App.getUserId())) {
            return App.getProfilePic();
        }
        GetBuddyData buddy = findBuddy(userBuddyId);
        return buddy != null && buddy.buddyProfilePic != null ? buddy.buddyProfilePic : "";
    }

    public static String getBuddyPicUri(GetBuddyData buddy) {
        if (buddy == null) {
            return null;
        }
        if (buddy.userBuddyId != null && buddy.userBuddyId.equals(App.getUserId())) {
            return App.getProfilePic();
        }
        return buddy.buddyProfilePic;
    }

    // ---- plans and access ----

    /** A paid plan (own or shared) opens every feature. */
    public static boolean hasFullAccess() {
        return App.getCurrentPlan() != Constant.PlanType.FREE;
    }

    private static boolean planIs(String productId, String... names) {
        if (productId == null) {
            return false;
        }
        for (String name : names) {
            if (productId.equals(name) || productId.startsWith(name + "_")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPremium2Plan(Object plan) {
        return plan instanceof Constant.PlanType ? ((Constant.PlanType) plan).addOnCount == 1 && !((Constant.PlanType) plan).planName.contains("_y1")
                : planIs(String.valueOf(plan), "premium_2", "premium_2_m", "premium_2_wt1", "premium_2_m_wt1");
    }

    public static boolean isPremium2YearPlan(Object plan) {
        return plan instanceof Constant.PlanType ? ((Constant.PlanType) plan).addOnCount == 1 && ((Constant.PlanType) plan).planName.contains("_y1")
                : String.valueOf(plan).startsWith("premium_2_y1");
    }

    public static boolean isPremiumYearlyPlan(Object plan) {
        return isPremium2YearPlan(plan);
    }

    public static boolean isPremium4Plan(Object plan) {
        return plan instanceof Constant.PlanType ? ((Constant.PlanType) plan).addOnCount == 3 && !((Constant.PlanType) plan).planName.contains("_y1")
                : planIs(String.valueOf(plan), "premium_4", "premium_4_m", "premium_4_wt1", "premium_4_m_wt1");
    }

    public static boolean isPremium4YearPlan(Object plan) {
        return plan instanceof Constant.PlanType ? ((Constant.PlanType) plan).addOnCount == 3 && ((Constant.PlanType) plan).planName.contains("_y1")
                : String.valueOf(plan).startsWith("premium_4_y1");
    }

    public static boolean isPremium8Plan(Object plan) {
        return plan instanceof Constant.PlanType ? ((Constant.PlanType) plan).addOnCount == 7 && !((Constant.PlanType) plan).planName.contains("_y1")
                : planIs(String.valueOf(plan), "premium_8", "premium_8_m", "premium_8_wt1", "premium_8_m_wt1");
    }

    public static boolean isPremium8YearPlan(Object plan) {
        return plan instanceof Constant.PlanType ? ((Constant.PlanType) plan).addOnCount == 7 && ((Constant.PlanType) plan).planName.contains("_y1")
                : String.valueOf(plan).startsWith("premium_8_y1");
    }

    public static boolean isAceableUser() {
        return "aceable".equalsIgnoreCase(PrefsHelper.getString("referrer_source", ""));
    }

    public static boolean isPartnerReferrer() {
        return !PrefsHelper.getString("referrer_source", "").isEmpty();
    }

    // ---- units ----

    /**
     * The unit label for the user's distance setting, and whether it is miles (true) or
     * kilometres. The setting is the login's is_distance_unit_mile: TripController.isMetricUnit
     * answers true for its "1", miles.
     */
    public static Pair<String, Boolean> getDistanceUnit(Constant.DistanceStandardEnum standard) {
        boolean isMiles = TripController.isMetricUnit();
        String label;
        switch (standard) {
            case MPH_KPH:
                label = isMiles ? "mph" : "km/h";
                break;
            case MILES_KMS_SINGULAR:
                label = isMiles ? "Mile" : "Km";
                break;
            case MILES_KMS_BIG:
                label = isMiles ? "Miles" : "Kms";
                break;
            default:
                label = isMiles ? "mi" : "km";
                break;
        }
        return new Pair<>(label, isMiles);
    }

    public static Pair<String, Boolean> getUnitPair(Constant.DistanceStandardEnum standard) {
        return getDistanceUnit(standard);
    }

    /** Miles (or mph) to kilometres (or km/h), rounded. */
    public static int milesToKm(double miles) {
        return (int) Math.round(miles * 1.609344);
    }

    /** Kilometres (or km/h) to miles (or mph). */
    public static float kmToMiles(float km) {
        return (float) (km / 1.609344);
    }

    public static String formatMilesFromMeters(long meters) {
        return distanceFormat.format(meters / 1609.344);
    }

    public static String formatFloat(float value) {
        return distanceFormat.format(value);
    }

    // ---- dates and times ----

    public static boolean isUsing12HourClock() {
        return !DateFormat.is24HourFormat(App.instance);
    }

    public static boolean is12HourFormat() {
        return isUsing12HourClock();
    }

    public static String getDefaultTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static Date parseDate(String date, String format) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.US).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatDate(Date date, String format) {
        return date == null ? "" : new SimpleDateFormat(format, Locale.US).format(date);
    }

    public static String formatDate(long millis, String format) {
        return formatDate(new Date(millis), format);
    }

    public static String formatDate(String format, Date date) {
        return formatDate(date, format);
    }

    /** Rewrites date from inFormat to outFormat; "" when it does not parse. */
    public static String formatDate(String date, String inFormat, String outFormat) {
        Date parsed = parseDate(date, inFormat);
        return parsed == null ? "" : formatDate(parsed, outFormat);
    }

    public static String reformatDate(String date, String inFormat, String outFormat) {
        return formatDate(date, inFormat, outFormat);
    }

    public static String parseTime(String date, String inFormat, String outFormat) {
        return formatDate(date, inFormat, outFormat);
    }

    /** Formats date in UTC. */
    public static String formatDateUtc(String format, Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /** A UTC time string given in format, as the same format in the device's time zone. */
    public static String utcToLocal(String date, String format) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        try {
            SimpleDateFormat utc = new SimpleDateFormat(format, Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = utc.parse(date);
            return new SimpleDateFormat(format, Locale.US).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    public static String toLocalDateString(String date, String format) {
        return utcToLocal(date, format);
    }

    public static String formatTime(String serverDate) {
        String local = utcToLocal(serverDate, SERVER_DATE_FORMAT);
        return formatDate(local, SERVER_DATE_FORMAT, isUsing12HourClock() ? "h:mm a" : "H:mm");
    }

    /** Seconds as "m:ss" (or "h:mm:ss" from an hour on). */
    public static String formatDuration(long seconds) {
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }

    /** Seconds to whole minutes, half a minute and more rounding up. */
    public static long toRoundedMinutes(long seconds) {
        return Math.round(seconds / 60.0);
    }

    public static long getSecondsBetween(Date start, Date end) {
        if (start == null || end == null) {
            return 0L;
        }
        return TimeUnit.MILLISECONDS.toSeconds(end.getTime() - start.getTime());
    }

    /** The Monday of the current week as yyyy-MM-dd. */
    public static String getWeekStartDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    /** The Monday of the week of a yyyy-MM-dd HH:mm:ss date, as yyyy-MM-dd. */
    public static String getWeekStartDateOf(String date) {
        Date parsed = parseDate(date, SERVER_DATE_FORMAT);
        if (parsed == null) {
            parsed = parseDate(date, "yyyy-MM-dd");
        }
        Calendar calendar = Calendar.getInstance();
        if (parsed != null) {
            calendar.setTime(parsed);
        }
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    public static void setDurationText(TextView view, long millis) {
        if (view != null) {
            view.setText(formatDuration(millis / 1000L));
        }
    }

    // ---- locations ----

    public static String getLocationTypeName(String locationType) {
        if (locationType == null) {
            return "";
        }
        switch (locationType) {
            case "1":
                return "Home";
            case "2":
                return "Work";
            case "3":
                return "School";
            case "4":
                return "Activity";
            default:
                return "Other";
        }
    }

    /**
     * The label of a saved place: its type name, or the title of the saved place with that id; none
     * for a point of type "6", which its callers name by its address.
     */
    public static String getLocationLabel(String locationType, String locationId) {
        if (locationId != null && !locationId.isEmpty()) {
            for (LocationClassResponse location : App.getLabelLocations().locationAddressClasses) {
                if (locationId.equals(location.locationId) && location.title != null && !location.title.isEmpty()) {
                    return location.title;
                }
            }
        }
        return "6".equals(locationType) ? "" : getLocationTypeName(locationType);
    }

    public static ArrayList<LocationClassResponse> getUntypedLocations() {
        ArrayList<LocationClassResponse> list = new ArrayList<>();
        for (LocationClassResponse location : App.getLabelLocations().locationAddressClasses) {
            if (location.location_type == null || location.location_type.isEmpty() || "0".equals(location.location_type)) {
                list.add(location);
            }
        }
        return list;
    }

    // ---- views and screen ----

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight() {
        return App.instance.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the part of view now on screen. */
    public static int getVisibleHeight(View view) {
        Rect rect = new Rect();
        if (view == null || !view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        return rect.height();
    }

    public static boolean isViewFullyVisible(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) && rect.height() >= view.getHeight() && rect.width() >= view.getWidth();
    }

    /** Padding that leaves fraction of the smaller side around map markers. */
    public static int getMarkerSize(float fraction, int width, int height) {
        return (int) (Math.min(width, height) * fraction);
    }

    public static void performHapticTap(View view) {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    public static void keepScreenOn(Activity activity) {
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void clearKeepScreenOn(Activity activity) {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Context context, android.os.IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void hideSoftKeyboard(Context context, android.os.IBinder windowToken) {
        hideKeyboard(context, windowToken);
    }

    // ---- messages ----

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastOnMain(Context context, String message) {
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Posts a notification that opens intent; the channel is the app's default one.
     */
    public static void showPhotoNotification(Context context, String title, String body, String imageUrl,
                                             Intent intent, int notificationId, Object tag) {
        showPhotoNotification(context, title, body, imageUrl, intent, notificationId, tag, null);
    }

    /**
     * Posts a notification that opens intent and plays sound (null: the phone's default, Uri.EMPTY: none). A
     * channel's sound is fixed once it is made (Android 8+), so each sound has a channel of its own.
     */
    public static void showPhotoNotification(Context context, String title, String body, String imageUrl,
                                             Intent intent, int notificationId, Object tag, Uri sound) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String channelId = sound == null ? "default_channel" : "sound:" + sound;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            if (sound != null) {
                channel.setSound(Uri.EMPTY.equals(sound) ? null : sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
            manager.createNotificationChannel(channel);
        }
        PendingIntent pendingIntent = intent == null ? null
                : PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setSound(Uri.EMPTY.equals(sound) ? null : sound)
                .setContentIntent(pendingIntent);
        manager.notify(notificationId, builder.build());
    }

    // ---- analytics ----

    public static void trackInfoIconTapped(CleverTapConstant.UserModule.InfoIconSource source) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("source", source.getMessage());
        CleverTapTracker.getInstance().track(CleverTapConstant.CleverTapModule.USER, data, CleverTapConstant.UserModule.UserEvents.INFO_ICON_TAPPED);
    }

    public static void trackUserEvent(HashMap<String, ?> data, CleverTapConstant.UserModule.UserEvents event) {
        CleverTapTracker.getInstance().track(CleverTapConstant.CleverTapModule.USER, data, event);
    }

    // ---- device state ----

    public static boolean hasAllPermissions(String[] permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(App.instance, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(String[] permissions) {
        return hasAllPermissions(permissions);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getBatteryPercent() {
        BatteryManager manager = (BatteryManager) App.instance.getSystemService(Context.BATTERY_SERVICE);
        return manager == null ? 0 : manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static String getBatteryStatusText() {
        return String.valueOf(getBatteryPercent());
    }

    public static boolean isWifiOn() {
        WifiManager manager = (WifiManager) App.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }

    /** "1" when Wi-Fi is on, "0" otherwise. */
    public static String isWifiEnabled2() {
        return isWifiOn() ? "1" : "0";
    }

    public static boolean isMobileDataEnabled() {
        TelephonyManager manager = (TelephonyManager) App.instance.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isDataEnabled();
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean hasActiveInternet(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isCallActive(Context context) {
        return TripState2.callInProgress;
    }

    public static void dialPhone(View view, String number) {
        dialPhone(view != null ? view.getContext() : null, number);
    }

    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isAndroid11OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroid10OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isBelowAndroid10() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    // ---- drive score gauge ----

    public static void setProgressBarWidths(com.bellezo.app.helper.SemiCircleArcProgressBar bar, int widthDp) {
        if (bar != null) {
            bar.setStrokeWidthDp(widthDp);
        }
    }

    public static void applyArcStyle(com.bellezo.app.helper.SemiCircleArcProgressBar bar, int widthDp) {
        setProgressBarWidths(bar, widthDp);
    }

    // ---- trip view state ----

    /**
     * A trip recorded on a paid plan (my drive's tripAsPaidUser, a family member's is_paid_trip)
     * and seen on a paid plan (mine, or the member's) is fully shown; with only one of the two it
     * is partly shown (its score not calculated, or its details locked); with neither it is locked.
     * A drive whose flag is unknown counts as paid on a paid plan.
     */
    public static Constant.TripViewStateEnum getTripViewState(Object trip) {
        return getTripViewState(trip, null);
    }

    public static Constant.TripViewStateEnum getTripViewState(Object trip, GetBuddyData buddy) {
        // A drive says itself whether it was driven on a paid plan (its own flag, else its
        // entries'); the person's last drive flag stands in when it does not.
        String paid = trip instanceof com.bellezo.app.framework.notificationhistory.NotificationTripData
                ? ((com.bellezo.app.framework.notificationhistory.NotificationTripData) trip).isPaidTrip : "-1";
        if (trip instanceof com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse) {
            paid = ((com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse) trip).tripAsPaidUser == 1 ? "1" : "0";
        }
        if (trip instanceof com.bellezo.app.framework.pastnotification.PastTripNotificationClass) {
            com.bellezo.app.framework.pastnotification.PastTripNotificationClass past =
                    (com.bellezo.app.framework.pastnotification.PastTripNotificationClass) trip;
            paid = past.isPaidTrip;
            for (com.bellezo.app.framework.notificationhistory.NotificationTripData entry : past.tripNotificationDataList) {
                if ("-1".equals(paid) && entry.isPaidTrip != null && !entry.isPaidTrip.isEmpty()) {
                    paid = entry.isPaidTrip;
                }
            }
        }
        if ("-1".equals(paid) && buddy != null) {
            paid = buddy.isPaidTrip;
        }
        boolean paidTrip = "1".equals(paid);
        boolean paidPlan = hasFullAccess() || (buddy != null && "1".equals(buddy.isPaidUser));
        if (paidPlan && (paidTrip || "-1".equals(paid))) {
            return Constant.TripViewStateEnum.TRIP_FULL_ACCESS;
        }
        if (paidTrip || paidPlan) {
            return Constant.TripViewStateEnum.TRIP_PARTIAL_ACCESS;
        }
        return Constant.TripViewStateEnum.TRIP_FULL_RESTRICTION;
    }

    public static Constant.TripViewStateEnum getMyTripViewState(Object trip) {
        return getTripViewState(trip, null);
    }

    /**
     * Shows the trip's start or end address. A trip recorded where the geocoder found none keeps the
     * view's text while the point is looked up again; TripActionTask shows an address found and keeps
     * it on the trip.
     */
    public static void setLocationText(final TextView view, final com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse trip, final boolean isStart) {
        if (view == null || trip == null) {
            return;
        }
        String address = isStart ? trip.startLocationAddress : trip.endLocationAddress;
        if (address != null && !address.isEmpty()) {
            view.setText(address);
            return;
        }
        String latitude = isStart ? trip.startlatitude : trip.endlatitude;
        String longitude = isStart ? trip.startlongitude : trip.endlongitude;
        if (!isNumeric(latitude) || !isNumeric(longitude)) {
            return;
        }
        lookUpAddress(Double.parseDouble(latitude), Double.parseDouble(longitude),
                found -> new TripActionTask(0, view, found, trip, isStart).run());
    }

    // ---- place icons ----

    public static int getPlaceIconRes(String locationType) {
        if ("1".equals(locationType)) {
            return com.bellezo.app.R.drawable.ic_home_selected;
        } else if ("2".equals(locationType)) {
            return com.bellezo.app.R.drawable.ic_work_selected;
        } else if ("3".equals(locationType)) {
            return com.bellezo.app.R.drawable.ic_school_selected;
        }
        return com.bellezo.app.R.drawable.ic_activity_selected;
    }

    public static int iconFromLocationType(String locationType) {
        return getPlaceIconRes(locationType);
    }

    public static String formatLocationType(String locationType) {
        return getLocationTypeName(locationType);
    }

    public static String getLocationTypeLabel(String locationType) {
        return getLocationTypeName(locationType);
    }

    // ---- buddy location state ----

    /**
     * A buddy shares where she drives: she lets the user see her (her location permission to him is
     * not none), is not hidden, and is on a drive (busy mode "0", which a trip's start sets); the
     * callers show her drive's position with the car badge and warn before calling her.
     */
    public static boolean isLocationSharable(GetBuddyData buddy) {
        return buddy != null && !"1".equals(buddy.isGoInvisible)
                && !"0".equals(buddy.buddyLocationPermissionByBuddyClass.locationPermissionStatus) && "0".equals(buddy.busyMode);
    }

    public static boolean isLocationSharable(String shareState) {
        return "1".equals(shareState);
    }

    public static boolean isLocationHidden(GetBuddyData buddy) {
        return buddy == null || "1".equals(buddy.isGoInvisible);
    }

    public static boolean isLiveLocationActive(GetBuddyData buddy) {
        return buddy != null && buddy.liveLatitude != null && !buddy.liveLatitude.isEmpty()
                && buddy.liveLocationUpdateTime != null && !buddy.liveLocationUpdateTime.isEmpty();
    }

    public static boolean hasTripEndLocation(GetBuddyData buddy) {
        return buddy != null && buddy.tripEndLatitude != null && !buddy.tripEndLatitude.isEmpty();
    }

    public static String getBuddyDisplayName(String userBuddyId) {
        return getBuddyNameOrUnknown(userBuddyId);
    }

    // ---- numbers and units ----

    public static Double roundToOneDecimal(Double value) {
        return value == null ? null : Math.round(value * 10.0) / 10.0;
    }

    public static String formatOneDecimal(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    public static String formatDouble(double value) {
        String text = String.format(Locale.US, "%.1f", value);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /** Metres in the user's unit (miles or km). */
    public static float getDistanceInUnits(Object meters) {
        double m = parseDouble(meters);
        return (float) (getDistanceUnit(Constant.DistanceStandardEnum.MI_KM).second ? m / 1609.344 : m / 1000.0);
    }

    /**
     * A trip distance as the backend holds it (miles, as the trip end sends it) in km, one decimal:
     * the drive screens show it so when the user's unit is metric.
     */
    public static String convertDistance(Object miles) {
        return distanceFormat.format(parseDouble(miles) * 1.609344);
    }

    public static String formatDistanceWithUnit(Object meters) {
        return distanceFormat.format(getDistanceInUnits(meters)) + " " + getDistanceUnit(Constant.DistanceStandardEnum.MI_KM).first;
    }

    /** Metres in miles or km, as the unit pair's second value (true for miles) says. */
    public static String formatDistance(Object meters, boolean isMiles) {
        double m = parseDouble(meters);
        return distanceFormat.format(isMiles ? m / 1609.344 : m / 1000.0);
    }

    public static String getDistanceMileOnlyRemoveTrailingZero(Object meters) {
        return formatDouble(parseDouble(meters) / 1609.344);
    }

    /** The same conversion as convertDistance, under the name the drives list calls. */
    public static String formatKmAsMiles(Object miles) {
        return convertDistance(miles);
    }

    private static double parseDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0.0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** A duration in seconds (a trip's, or the sum of the log's) as hours with one decimal. */
    public static String formatHours(float seconds) {
        return formatOneDecimal(seconds / 3600f);
    }

    /** A duration in seconds (the log's totals) in whole minutes as "h hr m min". */
    public static String formatMinutesHours(String seconds) {
        long total = (long) parseDouble(seconds) / 60;
        long h = total / 60;
        long m = total % 60;
        return h > 0 ? h + " hr " + m + " min" : m + " min";
    }

    /** A trip's duration, kept in seconds, in whole minutes as "h hr m min". */
    public static String formatDurationText(String seconds) {
        return formatMinutesHours(seconds);
    }

    /** Seconds to whole hours, half an hour and more rounding up. */
    public static long toRoundedHours(long seconds) {
        return Math.round(seconds / 3600.0);
    }

    /** Seconds as whole hours, without minutes. */
    public static String formatHoursOnly(long seconds) {
        return String.valueOf(toRoundedHours(seconds));
    }

    public static int parseRoundedInt(String value) {
        return (int) Math.round(parseDouble(value));
    }

    public static int convertMilesToKmRounded(String miles) {
        return milesToKm(parseDouble(miles));
    }

    // ---- more dates ----

    public static String formatTimeOfDay(String serverDate) {
        return formatTime(serverDate);
    }

    public static String formatTimestamp(long millis, String format) {
        return formatDate(millis, format);
    }

    public static String convertUTCToLocal(String date, String format) {
        return utcToLocal(date, format);
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String toTimestamp(long millis) {
        return formatDateUtc(SERVER_DATE_FORMAT, new Date(millis));
    }

    public static String getCurrentWeekStartDate() {
        return getWeekStartDate();
    }

    public static String getCurrentWeekStart() {
        return getWeekStartDate();
    }

    public static String generateMessageId() {
        return generateUuid();
    }

    // ---- text ----

    public static String toTitleCase(String text) {
        return capitalize(text == null ? "" : text.toLowerCase(Locale.US));
    }

    public static String capitalizeWord(String text) {
        return capitalize(text);
    }

    public static String formatFirstName(String name) {
        return getFirstName(name);
    }

    public static String withFallback(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    public static boolean isNotNullAndEmpty(java.util.Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    // ---- emergency ----

    /** 911 in the US, 112 elsewhere. */
    public static String getEmergencyNumber() {
        return App.isUsCountry() ? "911" : "112";
    }

    public static String getEmergencyNumberBasedOnCountry() {
        return getEmergencyNumber();
    }

    // ---- more plans ----

    // "Premium" is the plan for 8 (Family Plus), "Family" the plan for 4, as the share screens name
    // them and offer the Family plan as the downgrade from premium; the plan for 2 (Duo) is neither.
    public static boolean isPremiumPlan(String productId) {
        return isPremium8Plan(productId) || isPremium8YearPlan(productId);
    }

    public static boolean isPremiumTrialPlan(String productId) {
        return productId != null && productId.startsWith("premium_8") && productId.contains("wt");
    }

    public static boolean isFamilyPlan(String productId) {
        return isPremium4Plan(productId) || isPremium4YearPlan(productId);
    }

    public static boolean isFamilyTrialPlan(String productId) {
        return productId != null && productId.startsWith("premium_4") && productId.contains("wt");
    }

    public static boolean isTierOnePlan(String productId) {
        return isPremium2Plan(productId);
    }

    public static boolean isTierOnePlanAlternate(String productId) {
        return isPremium2YearPlan(productId);
    }

    public static boolean isTierTwoPlan(String productId) {
        return isPremium4Plan(productId);
    }

    public static boolean isTierTwoPlanAlternate(String productId) {
        return isPremium4YearPlan(productId);
    }

    public static boolean isTierThreePlan(String productId) {
        return isPremium8Plan(productId);
    }

    public static boolean isTierThreePlanAlternate(String productId) {
        return isPremium8YearPlan(productId);
    }

    public static boolean isFirstPlanId(String productId) {
        return isTierOnePlan(productId);
    }

    public static boolean isFirstPlanAltId(String productId) {
        return isTierOnePlanAlternate(productId);
    }

    public static boolean isSecondPlanId(String productId) {
        return isTierTwoPlan(productId);
    }

    public static boolean isSecondPlanAltId(String productId) {
        return isTierTwoPlanAlternate(productId);
    }

    public static boolean isThirdPlanId(String productId) {
        return isTierThreePlan(productId);
    }

    public static boolean isThirdPlanAltId(String productId) {
        return isTierThreePlanAlternate(productId);
    }

    public static boolean isPremium4Code(Constant.PlanType plan) {
        return isPremium4Plan(plan);
    }

    public static boolean isPremium4YearCode(Constant.PlanType plan) {
        return isPremium4YearPlan(plan);
    }

    public static boolean isPremium8Code(Constant.PlanType plan) {
        return isPremium8Plan(plan);
    }

    public static boolean isPremium8YearCode(Constant.PlanType plan) {
        return isPremium8YearPlan(plan);
    }

    public static boolean isAceableReferrer() {
        return isAceableUser();
    }

    public static String getStoreName() {
        return "Google Play";
    }

    // ---- device ----

    public static boolean hasInternetConnection(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnectedViaWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isPowerSaveMode2() {
        android.os.PowerManager manager = (android.os.PowerManager) App.instance.getSystemService(Context.POWER_SERVICE);
        return manager != null && manager.isPowerSaveMode();
    }

    public static boolean isBatteryOptimizationIgnored() {
        android.os.PowerManager manager = (android.os.PowerManager) App.instance.getSystemService(Context.POWER_SERVICE);
        return manager != null && manager.isIgnoringBatteryOptimizations(App.instance.getPackageName());
    }

    public static boolean isBatteryOptimizationEnabled() {
        return !isBatteryOptimizationIgnored();
    }

    public static boolean isIgnoreBatteryOptimizationPermissionEnabled() {
        return isBatteryOptimizationIgnored();
    }

    public static int getBatteryLevel(Context context) {
        return getBatteryPercent();
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void vibrate(Context context) {
        android.os.Vibrator vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(android.os.VibrationEffect.createOneShot(300, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    public static void toggleKeyboard(android.app.Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    // ---- links and sharing ----

    public static void openInChromeTab(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.log("openInChromeTab: " + e.getMessage());
        }
    }

    /** Opens a feature video and records which screen it was opened from. */
    public static void showWistiaVideoDialog(String videoLink, Context context, CleverTapConstant.UserModule.WatchVideoSourceEnum source) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("source", source.getMessage());
        CleverTapTracker.getInstance().track(CleverTapConstant.CleverTapModule.USER, data, CleverTapConstant.UserModule.UserEvents.WATCH_VIDEO_BUTTON_TAPPED);
        if (context != null) {
            openInChromeTab(context, videoLink);
        }
    }

    public static void openWistiaVideo(String videoLink, Context context, CleverTapConstant.UserModule.WatchVideoSourceEnum source) {
        showWistiaVideoDialog(videoLink, context, source);
    }

    public static void shareText(Context context, String text, Object source) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    // ---- trip state shared with the trip services ----

    /** True once location updates were started by the trip detector. */
    public static volatile boolean isFromSet = false;

    /** A trip is in progress from its start (busy mode "0") until its end sets busy mode "1"; its start already fills the end time. */
    public static boolean isTripInProgress(com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse trip) {
        return trip != null && "0".equals(trip.busyMode);
    }

    /** A speed in mph shown in the user's unit. */
    public static int convertSpeed(int mph) {
        return getDistanceUnit(Constant.DistanceStandardEnum.MPH_KPH).second ? mph : milesToKm(mph);
    }

    public static Pair<String, Boolean> getDistanceStandard(Constant.DistanceStandardEnum standard) {
        return getDistanceUnit(standard);
    }

    /**
     * Time left before saved trips of the free plan expire: whole days and the remaining hours.
     */
    public static kotlin.Pair<Long, String> getTripExpiryRemaining() {
        // The trial's end as BusyModeProxy and the login keep it (UTC); none, or past, is -1 days.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long left;
        try {
            left = format.parse(PrefsHelper.getString("SAVE_TRIP_EXPIRE_TIME_UTC_PLUS_14_DAYS", "")).getTime() - System.currentTimeMillis();
        } catch (java.text.ParseException e) {
            left = -1L;
        }
        if (left < 0L) {
            return new kotlin.Pair<>(-1L, "0");
        }
        long days = TimeUnit.MILLISECONDS.toDays(left);
        long hours = TimeUnit.MILLISECONDS.toHours(left) - TimeUnit.DAYS.toHours(days);
        return new kotlin.Pair<>(days, String.valueOf(hours));
    }

    public static String formatOrdinalDate(String date, String inputFormat) {
        return com.bellezo.app.helper.CommonUtilsKt.formatOrdinalDate(date, inputFormat, false);
    }

    public static String formatLocationName(String name) {
        return capitalize(name == null ? "" : name.trim());
    }

    public static boolean isLocationAvailable(Context context) {
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }

    /** Fine location is granted, and with background also the background permission. */
    public static boolean hasLocationPermission(Context context, boolean background) {
        boolean fine = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!background || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return fine;
        }
        return fine && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Location setting, permission and battery state, for the SOS and crash logs. */
    public static StringBuilder getLocationRemark() {
        StringBuilder sb = new StringBuilder();
        sb.append("locationEnabled=").append(isLocationAvailable(App.instance));
        sb.append(", locationPermission=").append(hasLocationPermission(App.instance, true));
        sb.append(", battery=").append(getBatteryPercent());
        return sb;
    }

    /**
     * A date and time ("yyyy-MM-dd HH:mm") in the named time zone, as the same text in UTC.
     */
    public static String convertDateTimeZone(String dateTime, String timeZoneId) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            in.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            Date parsed = in.parse(dateTime);
            SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            out.setTimeZone(TimeZone.getTimeZone("UTC"));
            return out.format(parsed);
        } catch (Exception e) {
            return dateTime;
        }
    }

    public static void showSmsInviteDialog(Activity activity, GetBuddyData buddy, String message, Object source) {
        if (activity == null || buddy == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + buddy.contact));
        intent.putExtra("sms_body", message);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            shareText(activity, message, source);
        }
    }

    // ---- trip analytics ----

    /** The trip's id, type, distance and duration for a trip event; extra adds more values. */
    public static HashMap<String, Object> buildTripAnalyticsMap(com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse trip,
                                                                CleverTapConstant.TripModule.TripEvents event, Object extra) {
        HashMap<String, Object> map = new HashMap<>();
        if (trip != null) {
            map.put("trip_id", trip.uuId);
            map.put("user_type", trip.userType);
            map.put("distance", trip.distance);
            map.put("duration", trip.duration);
        }
        if (extra instanceof java.util.Map) {
            map.putAll((java.util.Map<String, Object>) extra);
        }
        return map;
    }

    public static void trackTripEvent(HashMap<String, Object> map, CleverTapConstant.TripModule.TripEvents event) {
        CleverTapTracker.getInstance().track(CleverTapConstant.CleverTapModule.TRIPS, map, event);
    }

    // ---- buddy pictures ----

    /** The picture the user picked for a buddy, kept in the app's files; null without an id. */
    public static java.io.File getBuddyPicFile(String userBuddyId) {
        if (userBuddyId == null || userBuddyId.isEmpty()) {
            return null;
        }
        return new java.io.File(App.instance.getFilesDir(), "buddy_pic_" + userBuddyId + ".jpg");
    }

    /** A buddy whose app setup is not finished (permissions off or app removed). */
    public static boolean isBuddyErrorPending(GetBuddyData buddy) {
        return buddy != null && ("1".equals(buddy.appUninstalled) || "0".equals(buddy.mainPermissionStatus));
    }

    // ---- countries ----

    /**
     * Every region the phone-number library knows, with its dial code ("+1"), flag and name in
     * the device language, sorted by name.
     */
    public static ArrayList<com.bellezo.app.framework.CountryCodeNameClass> getCountryListWithZip(Context context) {
        com.google.i18n.phonenumbers.PhoneNumberUtil util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        ArrayList<com.bellezo.app.framework.CountryCodeNameClass> list = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            com.bellezo.app.framework.CountryCodeNameClass country = new com.bellezo.app.framework.CountryCodeNameClass();
            country.countryShortName = region;
            country.countryZipCode = "+" + util.getCountryCodeForRegion(region);
            country.countryName = new Locale("", region).getDisplayCountry();
            country.countryFlag = new String(Character.toChars(0x1F1E6 + region.charAt(0) - 'A'))
                    + new String(Character.toChars(0x1F1E6 + region.charAt(1) - 'A'));
            list.add(country);
        }
        java.util.Collections.sort(list, (a, b) -> a.countryName.compareToIgnoreCase(b.countryName));
        return list;
    }

    // ---- saved places ----

    /** The saved places that carry a label. */
    public static ArrayList<LocationClassResponse> getLabelLocations() {
        ArrayList<LocationClassResponse> list = new ArrayList<>();
        for (LocationClassResponse location : App.getLabelLocations().locationAddressClasses) {
            if (location.title != null && !location.title.isEmpty()) {
                list.add(location);
            }
        }
        return list;
    }

    /** Adds a saved place, or replaces the one with the same id. */
    public static void saveMyLocation(LocationClassResponse location) {
        if (location == null) {
            return;
        }
        com.bellezo.app.framework.savemyfixedlocation.SaveMyLocationListResponse store = App.getLabelLocations();
        boolean replaced = false;
        for (int i = 0; i < store.locationAddressClasses.size(); i++) {
            String id = store.locationAddressClasses.get(i).locationId;
            if (id != null && !id.isEmpty() && id.equals(location.locationId)) {
                store.locationAddressClasses.set(i, location);
                replaced = true;
            }
        }
        if (!replaced) {
            store.locationAddressClasses.add(location);
        }
        App.saveLabelLocations(store);
    }

    // ---- more text and time ----

    /** "5 minutes ago" style text for a UTC server time. */
    public static String formatRelativeTime(String serverDate) {
        Date date = parseDate(utcToLocal(serverDate, SERVER_DATE_FORMAT), SERVER_DATE_FORMAT);
        if (date == null) {
            return "";
        }
        return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String getLocalDate(String date, String format) {
        return utcToLocal(date, format);
    }

    /** "Today", "Yesterday" or the date as "EEE, d MMM" for a local yyyy-MM-dd HH:mm:ss time. */
    public static String getTripDateLabel(String localDate) {
        Date date = parseDate(localDate, SERVER_DATE_FORMAT);
        if (date == null) {
            return "";
        }
        if (android.text.format.DateUtils.isToday(date.getTime())) {
            return "Today";
        }
        if (android.text.format.DateUtils.isToday(date.getTime() + TimeUnit.DAYS.toMillis(1))) {
            return "Yesterday";
        }
        return formatDate(date, "EEE, d MMM");
    }

    /**
     * A nearby alert's distance with one decimal: it is the distance the member chose, in their own
     * unit (as the alert screens show it), so it is not converted.
     */
    public static String getDecimalNearby1DigitValue(String distance) {
        return formatOneDecimal(parseDouble(distance));
    }

    /**
     * Adds child's position within each parent, up to the scroll container, to offset.
     */
    public static void computeOffsetInScroll(android.view.ViewGroup container, android.view.ViewParent parent, View child, android.graphics.Point offset) {
        android.view.ViewGroup parentGroup = (android.view.ViewGroup) parent;
        offset.x += child.getLeft();
        offset.y += child.getTop();
        if (parentGroup == container) {
            return;
        }
        computeOffsetInScroll(container, parentGroup.getParent(), parentGroup, offset);
    }

    public static int getViewHeight(View view) {
        return view == null ? 0 : view.getHeight();
    }

    /** A connection other than a slow cellular one. */
    public static boolean hasFastConnection(ConnectivityManager manager) {
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.getLinkDownstreamBandwidthKbps() >= 1000;
    }

    /** The default SMS app's package, "" when there is none. */
    public static String getMessagingPackage() {
        String pkg = android.provider.Telephony.Sms.getDefaultSmsPackage(App.instance);
        return pkg == null ? "" : pkg;
    }

    public static java.io.File getNoBackupFilesDir(Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }

    public static void triggerFeedback(Context context) {
        vibrate(context);
    }

    /** Days (first) and hours (second) left of the custom trial, as for the saved-trip expiry. */
    public static kotlin.Pair<Long, String> getCustomTrialRemaining() {
        return getTripExpiryRemaining();
    }

    public static String changeDateFormat(String date, String inFormat, String outFormat) {
        return formatDate(date, inFormat, outFormat);
    }

    /** The selected place for a saved location, matched by id. */
    public static com.bellezo.app.framework.getbuddy.SelectedPlaceData findSelectedPlace(LocationClassResponse location,
                                                                                      java.util.List<com.bellezo.app.framework.getbuddy.SelectedPlaceData> places) {
        if (location == null || places == null) {
            return null;
        }
        for (com.bellezo.app.framework.getbuddy.SelectedPlaceData place : places) {
            if (place.uniqueID != null && place.uniqueID.equals(location.locationId)) {
                return place;
            }
        }
        return null;
    }

    /**
     * What keeps a buddy from being followed: app removed, location hidden, no access given to the
     * user (main permission "0"), the buddy's phone lacking location or physical activity permission
     * (safety_permission_status, the ids of the permissions its app misses), or access given without
     * the drive details (speed and speed limit); ALL_DONE when nothing does.
     */
    public static CleverTapConstant.BuddyModule.BuddyErrorType getBuddyErrorType(GetBuddyData buddy, boolean isMe) {
        if (buddy == null) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.NONE;
        }
        if ("1".equals(buddy.customUser)) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.TEMP_ACCOUNT;
        }
        if ("1".equals(buddy.appUninstalled)) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.UNINSTALLED;
        }
        if ("1".equals(buddy.isGoInvisible)) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.GO_INVISIBLE;
        }
        if ("0".equals(buddy.mainPermissionStatus)) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.GIVE_ACCESS_MAIN_PERMISSION;
        }
        boolean physical = false, location = false;
        Constant.PermissionEnum[] all = Constant.PermissionEnum.values();
        for (String id : buddy.safetyPermissionStatus == null ? new String[0] : buddy.safetyPermissionStatus.split(",")) {
            int i = id.trim().matches("\\d+") ? Integer.parseInt(id.trim()) : -1;
            physical |= i >= 0 && i < all.length && all[i].permissionNameCT.equals(CleverTapConstant.BuddyModule.BuddyErrorType.PHYSICAL_PERMISSION.getMessage());
            location |= i >= 0 && i < all.length && all[i].permissionNameCT.equals(CleverTapConstant.BuddyModule.BuddyErrorType.LOCATION_PERMISSION.getMessage());
        }
        if (physical || location) {
            return physical && location ? CleverTapConstant.BuddyModule.BuddyErrorType.PHYSICAL_AND_LOCATION_PERMISSION
                    : physical ? CleverTapConstant.BuddyModule.BuddyErrorType.PHYSICAL_PERMISSION
                    : CleverTapConstant.BuddyModule.BuddyErrorType.LOCATION_PERMISSION;
        }
        if (!"1".equals(buddy.isSpeedAndSpeedLimit)) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.GIVE_ACCESS_CUSTOM_PERMISSION;
        }
        return CleverTapConstant.BuddyModule.BuddyErrorType.ALL_DONE;
    }

    public static void trackOnboardingFinished() {
        CleverTapTracker.getInstance().track(CleverTapConstant.CleverTapModule.ONBOARDING, new HashMap<String, Object>(),
                CleverTapConstant.OnBoardingModule.OnBoardingEvents.ONBOARDING_FINISHED);
    }

    public static void trackSosContact(boolean added, CleverTapConstant.SOSCardModule.SOSContactSource source) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("status", added ? "Added" : "Not Added");
        data.put("source", source.getMessage());
        CleverTapTracker.getInstance().track(CleverTapConstant.CleverTapModule.SOS_MODULE, data,
                CleverTapConstant.SOSCardModule.SOSCardEvents.ADD_SOS_CONTACT_STATUS);
    }

    public static void trackEmergencyContact(boolean added, CleverTapConstant.SOSCardModule.SOSContactSource source) {
        trackSosContact(added, source);
    }

    public static void trackTripModeExported(Object userType, HashMap<String, Object> data) {
        HashMap<String, Object> map = data == null ? new HashMap<>() : data;
        map.put("user_type", userType);
        CleverTapTracker.getInstance().track(CleverTapConstant.CleverTapModule.TRIPS, map,
                CleverTapConstant.TripModule.TripEvents.TRIP_DATA_EXPORTED);
    }

    // ---- meetings ----

    /** The meeting platform named by a link or invitation text; "GENERAL" when none is. */
    public static String detectMeetingProvider(String text) {
        String s = text == null ? "" : text.toLowerCase(Locale.US);
        if (s.contains("webex")) {
            return "WebEx";
        } else if (s.contains("gotomeeting") || s.contains("gotomeet")) {
            return "GoToMeeting";
        } else if (s.contains("zoom.us") || s.contains("zoom")) {
            return "Zoom";
        } else if (s.contains("teams.microsoft") || s.contains("microsoft teams")) {
            return "Microsoft Teams";
        } else if (s.contains("meet.google")) {
            return "Google Meet";
        }
        return "GENERAL";
    }

    public static String detectBridge(String text) {
        return detectMeetingProvider(text);
    }

    // ---- map markers and services ----

    public static int getMarkerDrawable(String locationType, boolean selected) {
        return getPlaceIconRes(locationType);
    }

    /** Whether the trip detection service is running in this app. */
    @SuppressWarnings("deprecation")
    public static boolean isMyServiceRunning(Context context) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (android.app.ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (velretor.com.blellibrary.ble.services.BelleZoService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether a service of the given class is running in this app. */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (android.app.ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // ---- for the trip, reminder and map screens ----

    public static String formatTime(long millis, String format) {
        return formatDate(millis, format);
    }

    /** A trip's duration, kept in seconds, as the drive-end notice and the uploaded trip_duration give it: "h hr m min". */
    public static String formatDuration(String seconds) {
        return formatDurationText(seconds);
    }

    public static int convertSpeed(float mph) {
        return convertSpeed(Math.round(mph));
    }

    public static int convertMilesToKm(String miles) {
        return convertMilesToKmRounded(miles);
    }

    public static int kmToMilesInt(int km) {
        return Math.round(kmToMiles(km));
    }

    /** Seconds between two local times in yyyy-MM-dd HH:mm:ss, each read in its own time zone. */
    public static long getSecondsBetween(String start, String end, String startZoneId, String endZoneId) {
        return getSecondsBetween(parseDateInZone(start, startZoneId), parseDateInZone(end, endZoneId));
    }

    private static Date parseDateInZone(String date, String zoneId) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
            if (zoneId != null && !zoneId.isEmpty()) {
                format.setTimeZone(TimeZone.getTimeZone(zoneId));
            }
            return format.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /** "1" when the local date yyyy-MM-dd HH:mm:ss falls on Monday to Friday, else "0". */
    public static String getWeekdayFlag(String localDate) {
        Date date = parseDate(localDate, SERVER_DATE_FORMAT);
        if (date == null) {
            return "0";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY ? "0" : "1";
    }

    public static long getTimeTwoHoursAhead() {
        return System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2);
    }

    public static boolean isOneMinutePassed(long since) {
        return System.currentTimeMillis() - since >= TimeUnit.MINUTES.toMillis(1);
    }

    /** Whether the buddy has moved from where the stored ETA was worked out. */
    public static boolean isDifferentLocation(BuddyLocationState state, GetBuddyData buddy) {
        return state.etaAtLatitude != parseDouble(buddy.latitude) || state.etaAtLongitude != parseDouble(buddy.longitude);
    }

    /** Names of Calendar days (Calendar.MONDAY, ...), short or full, separated by spaces. */
    public static String formatDayNames(ArrayList<Integer> days, boolean shortNames) {
        String[] names = shortNames ? new java.text.DateFormatSymbols(Locale.US).getShortWeekdays() : new java.text.DateFormatSymbols(Locale.US).getWeekdays();
        StringBuilder text = new StringBuilder();
        for (Integer day : days) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(names[day]);
        }
        return text.toString();
    }

    /** True once the signed-in user has at least one connection besides themself. */
    public static boolean hasOtherBuddies() {
        for (GetBuddyData buddy : storedBuddies()) {
            if (!App.getUserId().equals(buddy.userBuddyId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasBluetoothPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    /** The ETA of a number of seconds from now: how long ("1 hr 5 min") and the clock time of arrival. */
    public static com.bellezo.app.framework.EtaTimeFromSeconds buildEta(String seconds) {
        return buildEta(seconds, false);
    }

    /** As buildEta, with the units in words ("1 hour 5 minutes"). */
    public static com.bellezo.app.framework.EtaTimeFromSeconds buildEtaVerbose(String seconds) {
        return buildEta(seconds, true);
    }

    private static com.bellezo.app.framework.EtaTimeFromSeconds buildEta(String seconds, boolean inWords) {
        if (seconds == null || seconds.isEmpty()) {
            return null;
        }
        long total = (long) parseDouble(seconds);
        long minutes = Math.max(1L, Math.round(total / 60.0));
        long hours = minutes / 60;
        minutes %= 60;
        StringBuilder text = new StringBuilder();
        if (hours > 0) {
            text.append(hours).append(inWords ? (hours > 1 ? " hours" : " hour") : " hr");
        }
        if (minutes > 0) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(minutes).append(inWords ? (minutes > 1 ? " minutes" : " minute") : " min");
        }
        com.bellezo.app.framework.EtaTimeFromSeconds eta = new com.bellezo.app.framework.EtaTimeFromSeconds();
        eta.timeETA = text.toString();
        eta.timeAtETA = formatDate(System.currentTimeMillis() + total * 1000L, isUsing12HourClock() ? "h:mm a" : "H:mm");
        return eta;
    }

    public static boolean isOverHalfKmApart(android.location.Location first, android.location.Location second) {
        return first.distanceTo(second) > 500f;
    }

    /**
     * What keeps a buddy's insights from showing: app removed, set-up incomplete, permissions off,
     * location hidden, access not given, or no recent drive; NONE when nothing does.
     */
    public static CleverTapConstant.BuddyModule.BuddyErrorType getAccordingBuddyError(GetBuddyData buddy, boolean isInsight) {
        if (buddy == null) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.NONE;
        }
        if ("1".equals(buddy.appUninstalled)) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.BUDDY_DATA_FAILURE;
        }
        if ("1".equals(buddy.customUser)) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.DISMISS_DASHBOARD;
        }
        if ("0".equals(buddy.safetyPermissionStatus)) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.DATA_UPLOAD_PERMISSION_OFF;
        }
        if ("1".equals(buddy.isGoInvisible)) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.TRACKING_PERMISSION_OFF_BY_BUDDY;
        }
        if ("0".equals(buddy.mainPermissionStatus)) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.INSIGHT_PERMISSION_OFF;
        }
        if (buddy.lastTripEndTime == null || buddy.lastTripEndTime.isEmpty()) {
            return CleverTapConstant.BuddyModule.BuddyErrorType.BUDDY_NOT_DRIVING_AT_ALL;
        }
        try {
            long end = Long.parseLong(buddy.lastTripEndTime.trim());
            if (end < 100000000000L) {
                end *= 1000L;
            }
            if (System.currentTimeMillis() - end > 60L * 24 * 60 * 60 * 1000) {
                return CleverTapConstant.BuddyModule.BuddyErrorType.BUDDY_NOT_DRIVING_FOR_PAST_60_DAYS;
            }
        } catch (NumberFormatException ignored) {
        }
        return CleverTapConstant.BuddyModule.BuddyErrorType.NONE;
    }
    /**
     * One export choice: a month (from a trip's local start time "yyyy-MM-dd..."), this year to
     * date ("2024 YTD") or a whole year ("2023"), with its first and last day as yyyy-MM-dd.
     */
    public static com.bellezo.app.triproomdao.mytripmodel.ExportMyTripsSelection buildExportSelection(String date,
            com.bellezo.app.fragments.mytrip.drive.mydrive.report.FragExportMyTrips.EXPORT_TRIP_SELECTION type, int year) {
        com.bellezo.app.triproomdao.mytripmodel.ExportMyTripsSelection selection = new com.bellezo.app.triproomdao.mytripmodel.ExportMyTripsSelection();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            case BY_MONTH:
                try {
                    calendar.setTime(day.parse(date.substring(0, 10)));
                } catch (Exception e) {
                    calendar.set(Calendar.YEAR, year);
                }
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                selection.selectedValue = new SimpleDateFormat("MMM yyyy", Locale.US).format(calendar.getTime());
                selection.selectedStartDate = day.format(calendar.getTime());
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                selection.selectedEndDate = day.format(calendar.getTime());
                break;
            case BY_YTD:
                selection.selectedValue = year + " YTD";
                selection.selectedStartDate = year + "-01-01";
                selection.selectedEndDate = day.format(calendar.getTime());
                break;
            default:
                selection.selectedValue = String.valueOf(year);
                selection.selectedStartDate = year + "-01-01";
                selection.selectedEndDate = year + "-12-31";
                break;
        }
        return selection;
    }

    /**
     * True when the system permission dialog can still be shown for every permission: each one is
     * either granted or may show its rationale. Without an activity nothing can be asked.
     */
    public static boolean canProceedWithPermissions(android.app.Activity activity, String[] permissions) {
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED
                    && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    public static volatile boolean otoZenLocationRunning = false;

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view.getWindowToken());
    }

    /**
     * The saved place nearest to a point, within 250 m (the bound the app uses to relabel trip ends
     * near a saved place): its label, location type and id; three empty strings when none is that
     * close.
     */
    public static kotlin.Triple<String, String, String> getLocationLabel(com.google.android.gms.maps.model.LatLng point) {
        LocationClassResponse nearest = null;
        float nearestDistance = 250f;
        float[] result = new float[1];
        for (LocationClassResponse location : App.getLabelLocations().locationAddressClasses) {
            if (location.latitude == null || location.latitude.isEmpty() || location.longitude == null || location.longitude.isEmpty()) {
                continue;
            }
            android.location.Location.distanceBetween(point.latitude, point.longitude, parseDouble(location.latitude), parseDouble(location.longitude), result);
            if (result[0] <= nearestDistance) {
                nearestDistance = result[0];
                nearest = location;
            }
        }
        if (nearest == null) {
            return new kotlin.Triple<>("", "", "");
        }
        return new kotlin.Triple<>(getLocationLabel(nearest.location_type, nearest.locationId), nearest.location_type, nearest.locationId);
    }

    public static Float roundToOneDecimal(Float value) {
        return value == null ? null : Math.round(value * 10.0f) / 10.0f;
    }

    /** Where a screen is saved as an image to be shared: in the app's cache, which the file provider serves. */
    public static String getShareScreenshotPath() {
        return new java.io.File(App.instance.getCacheDir(), "share_image.png").getAbsolutePath();
    }

    /** Hands a dialog's button press to the screen that showed the dialog. */
    public static void handleAction(DialogHost host) {
        host.onDialogAction();
    }

    /**
     * Shows the photo notification that a push message put together in the callback, with its sound: one picked
     * from the phone (soundUri), else the bundled soundResource (0: the phone's default), none for No Sound.
     */
    public static void showNotificationWithPhotoAsync(BitmapCallback callback) {
        Uri sound = callback.soundUri != null ? callback.soundUri : callback.soundResource == 0 ? null
                : Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + callback.context.getPackageName() + "/" + callback.soundResource);
        if (callback.soundOption != null && callback.soundOption.getSoundType() == NotificationSoundHelper.NotificationSoundType.NO_SOUND) {
            sound = Uri.EMPTY;
        }
        showPhotoNotification(callback.context, callback.title, callback.body, callback.imageUrl,
                callback.intent, callback.notificationId, callback.userBuddyId, sound);
    }

    public static java.util.ArrayList<com.google.android.gms.maps.model.LatLng> decodePath(String encoded) {
        return PathDecoder.decodePath(encoded);
    }

    /** Shows the soft keyboard over activity (hides it when shown). */
    public static void toggleKeyboard(android.app.Activity activity) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(android.view.inputmethod.InputMethodManager.SHOW_FORCED, 0);
    }

    /** Score bands, each with its progress colour: the bounds of the weekly chart's axis (WDSChart). */
    private static final int[] DRIVE_SCORE_BANDS = {100, 85, 65, 51};
    private static final int[] DRIVE_SCORE_COLORS = {com.bellezo.app.R.color.chart_color_progress_5, com.bellezo.app.R.color.chart_color_progress_4,
            com.bellezo.app.R.color.chart_color_progress_3, com.bellezo.app.R.color.chart_color_progress_2};
    /** Points a trip loses per speeding event and per phone unlock at high speed. */
    private static final int SPEEDING_PENALTY = 5;
    private static final int PHONE_USAGE_PENALTY = 10;
    /** Night runs from 22:00 to 05:00 in the trip's own time zone. */
    private static final int NIGHT_START_HOUR = 22;
    private static final int NIGHT_END_HOUR = 5;

    /** The status (value, colour, text sent to the server) of a score from 0 to 100. */
    public static com.bellezo.app.framework.DriveScoreStatus getDriveScoreStatusForScore(long score) {
        com.bellezo.app.framework.DriveScoreStatus status = new com.bellezo.app.framework.DriveScoreStatus();
        status.driveScoreValue = (int) Math.max(0, Math.min(100, score));
        status.progressColor = com.bellezo.app.R.color.chart_color_progress_1;
        for (int i = 0; i < DRIVE_SCORE_BANDS.length; i++) {
            if (status.driveScoreValue >= DRIVE_SCORE_BANDS[i]) {
                status.progressColor = DRIVE_SCORE_COLORS[i];
                break;
            }
        }
        status.driveScoreTxtServer = String.valueOf(status.driveScoreValue);
        return status;
    }

    /** A trip's score: 100, less the speeding events and phone unlocks at speed still counted against it. */
    public static com.bellezo.app.framework.DriveScoreStatus computeDriveScoreStatus(com.bellezo.app.framework.drivescore.DriveScoreResponse response, long distance) {
        if (response == null) {
            return getDriveScoreStatusForScore(100);
        }
        return getDriveScoreStatusForScore(100 - SPEEDING_PENALTY * response.highSpeedList.size() - PHONE_USAGE_PENALTY * response.unlockAtHighSpeeds.size());
    }

    /** The same score for a trip summary as sent with a notification. */
    public static com.bellezo.app.framework.DriveScoreStatus getDriveScoreStatus(com.bellezo.app.framework.TripRelatedInfoClass info, String distance) {
        if (info == null) {
            return getDriveScoreStatusForScore(100);
        }
        return getDriveScoreStatusForScore(100 - SPEEDING_PENALTY * info.highSpeedList.size() - PHONE_USAGE_PENALTY * info.unlockAtHighSpeeds.size());
    }

    /**
     * The trip's stored drive score json with the totals and events of a newer drive score json laid over it;
     * corrections, speeding paths and the calculation schema already stored stay.
     */
    public static String mergeDriveScore(com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse trip, String driveScoreJson) {
        com.bellezo.app.framework.drivescore.DriveScoreResponse update = driveScoreJson == null || driveScoreJson.isEmpty() ? null
                : App.gson.fromJson(com.bellezo.app.framework.drivescore.DriveScoreResponse.class, driveScoreJson);
        if (update == null) {
            return trip.driveScoreJson;
        }
        com.bellezo.app.framework.drivescore.DriveScoreResponse merged = trip.driveScoreJson == null || trip.driveScoreJson.isEmpty() ? null
                : App.gson.fromJson(com.bellezo.app.framework.drivescore.DriveScoreResponse.class, trip.driveScoreJson);
        if (merged == null) {
            return App.gson.toJson(update);
        }
        merged.screenOnTime = update.screenOnTime;
        merged.callTotalDuration = update.callTotalDuration;
        merged.chargingTotalDuration = update.chargingTotalDuration;
        merged.highSpeedViolationCount = update.highSpeedViolationCount;
        merged.highSpeed = update.highSpeed;
        merged.highSpeedList = update.highSpeedList;
        merged.unlockAtHighSpeeds = update.unlockAtHighSpeeds;
        return App.gson.toJson(merged);
    }

    /** Seconds of a trip (local yyyy-MM-dd HH:mm:ss times, each in its own zone) that fall in the night hours. */
    public static int getNightOverlapSeconds(String start, String end, String startZoneId, String endZoneId) {
        Date startDate = parseDateInZone(start, startZoneId);
        Date endDate = parseDateInZone(end, endZoneId);
        if (startDate == null || endDate == null || !endDate.after(startDate)) {
            return 0;
        }
        Calendar night = Calendar.getInstance(startZoneId == null || startZoneId.isEmpty() ? TimeZone.getDefault() : TimeZone.getTimeZone(startZoneId));
        night.setTime(startDate);
        night.add(Calendar.DAY_OF_MONTH, -1);
        night.set(Calendar.HOUR_OF_DAY, NIGHT_START_HOUR);
        night.set(Calendar.MINUTE, 0);
        night.set(Calendar.SECOND, 0);
        night.set(Calendar.MILLISECOND, 0);
        long seconds = 0;
        while (night.getTimeInMillis() < endDate.getTime()) {
            long nightStart = night.getTimeInMillis();
            night.add(Calendar.DAY_OF_MONTH, 1);
            night.set(Calendar.HOUR_OF_DAY, NIGHT_END_HOUR);
            long nightEnd = night.getTimeInMillis();
            long overlap = Math.min(nightEnd, endDate.getTime()) - Math.max(nightStart, startDate.getTime());
            if (overlap > 0) {
                seconds += overlap / 1000;
            }
            night.set(Calendar.HOUR_OF_DAY, NIGHT_START_HOUR);
        }
        return (int) seconds;
    }

    /** Whether the last trip has ended; a trip start clears it. */
    public static volatile boolean tripEnded = false;

    /** Zoom of the map tiles that cached speed limits are grouped by. */
    private static final int SPEED_LIMIT_TILE_ZOOM = 14;
    /** How far (mph) a measured speed may be from the limit and still be put down to GPS error. */
    private static final double SPEED_ACCURACY_MPH = 2.0;

    /** The key ("zoom/x/y") of the map tile holding a point; speed limits are cached per tile. */
    public static String getTileUrl(Double lat, Double lng) {
        int tiles = 1 << SPEED_LIMIT_TILE_ZOOM;
        double latRad = Math.toRadians(lat);
        int x = (int) Math.floor((lng + 180.0) / 360.0 * tiles);
        int y = (int) Math.floor((1.0 - Math.log(Math.tan(latRad) + 1.0 / Math.cos(latRad)) / Math.PI) / 2.0 * tiles);
        return SPEED_LIMIT_TILE_ZOOM + "/" + x + "/" + y;
    }

    /** Whether a speed is so close to the limit that the difference is within GPS accuracy. */
    public static boolean isWithinAccuracyRange(double speed, double limit) {
        return Math.abs(speed - limit) <= SPEED_ACCURACY_MPH;
    }

    /** Whether a calendar recurrence rule (RFC 5545 RRULE) repeats daily or more often. */
    public static boolean isRecurrenceTooFrequent(String rule) {
        if (rule == null) {
            return false;
        }
        String upper = rule.toUpperCase(Locale.US);
        return upper.contains("FREQ=DAILY") || upper.contains("FREQ=HOURLY") || upper.contains("FREQ=MINUTELY") || upper.contains("FREQ=SECONDLY");
    }

    /** Turns the premium alerts off again when the current plan no longer includes them. */
    public static void resetFeatureFlags() {
        if (!App.isFeatureAvailable()) {
            PrefsHelper.putBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false);
            PrefsHelper.putBoolean("IS_PHONE_USAGE_ENABLE", false);
        }
    }

    /**
     * Whether the record is the user's own (EtaCallback): his own page shows where he is, not the
     * drive-alert pins the phone keeps of a family member's drives.
     */
    public static boolean isBuddy(GetBuddyData buddy) {
        return buddy != null && buddy.userBuddyId != null && buddy.userBuddyId.equalsIgnoreCase(App.getUserId());
    }

    /** "5 minutes ago" style text for a local time in milliseconds. */
    public static String formatRelativeTime(long millis) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** The "5 minutes ago" text of a UTC server time, with the seconds since then; ("", 0) when it does not parse. */
    public static Pair<String, Long> getTimeAgoText(String serverDate) {
        Date date = parseDate(utcToLocal(serverDate, SERVER_DATE_FORMAT), SERVER_DATE_FORMAT);
        if (date == null) {
            return new Pair<>("", 0L);
        }
        return new Pair<>(formatRelativeTime(serverDate), (System.currentTimeMillis() - date.getTime()) / 1000L);
    }

    /** Opens the SMS app with the invite for contacts joined by ";"; without one the text is shared. */
    public static void sendInviteSms(Activity activity, String contacts, String message, String source) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contacts));
        intent.putExtra("sms_body", message);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            shareText(activity, message, source);
        }
    }

    /** The label of a reminder's place (spoken or shown alike): its saved place's title or its type name. */
    public static String getLocationLabel(com.bellezo.app.framework.LocationReminderClass reminder, boolean forSpeech) {
        // A drive reminder has no place: it is named by its trigger, as the form names it.
        if ("8".equals(reminder.locationType)) {
            return reminder.reminderType == 1 ? "Ending a Drive" : "Starting on a Drive";
        }
        return getLocationLabel(reminder.locationType, reminder.locationId);
    }

    /**
     * Spotlights the view a push pointed at (spotLightView, with its title, description and button
     * text; the card above the view when spotLightDialogTop) once the view has been laid out.
     */
    public static void scheduleNavigationPush(final com.bellezo.app.framework.navigation.PushNavigationClass navigation) {
        if (navigation.spotLightView == null) {
            return;
        }
        navigation.spotLightView.post(() -> {
            if (!isActivityAlive(navigation.activity)) {
                return;
            }
            com.bellezo.app.framework.SpotlightModel spotlight = new com.bellezo.app.framework.SpotlightModel();
            spotlight.view = navigation.spotLightView;
            spotlight.title = navigation.spotLightTitle;
            spotlight.description = navigation.spotLightDes;
            spotlight.buttonTitle = navigation.spotLightButton;
            spotlight.isTop = navigation.spotLightDialogTop;
            ArrayList<com.bellezo.app.framework.SpotlightModel> targets = new ArrayList<>();
            targets.add(spotlight);
            MultiTargetHandler.obtain().showSpotlight(navigation.activity, targets, new SpotlightCallback() {});
        });
    }

    /** The speed (mph) shown after "Under" when a trip has no top speed: the 23 mph limit a trip without a base speed limit is held to. */
    public static double getSheetPeekHeight() {
        return 23.0;
    }

    /** The saved place near a point as (location type, label, id): the label, second, is "" when no saved place is near. */
    public static kotlin.Triple<String, String, String> getSavedPlace(com.google.android.gms.maps.model.LatLng point) {
        kotlin.Triple<String, String, String> place = getLocationLabel(point);
        return new kotlin.Triple<>(place.getSecond(), place.getFirst(), place.getThird());
    }

    /** Shows the geocoded address of a point in view once the geocoder has it. */
    public static void fetchAddress(final TextView view, com.google.android.gms.maps.model.LatLng point) {
        lookUpAddress(point.latitude, point.longitude, view::setText);
    }

    /** Looks the point up off the main thread; an address found goes to whenFound on the main thread. */
    private static void lookUpAddress(double latitude, double longitude, io.reactivex.functions.Consumer<String> whenFound) {
        android.location.Location location = new android.location.Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationGeocoder.reverseGeocode(location)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(address -> {
                    if (!((String) address).isEmpty()) {
                        whenFound.accept((String) address);
                    }
                }, error -> ((Throwable) error).printStackTrace());
    }

    /** Makes the map frame as tall as the screen; the map inside it is then shrunk to sit above the bottom sheet. */
    public static void setupMapFrame(android.widget.FrameLayout mapFrame) {
        android.view.ViewGroup.LayoutParams params = mapFrame.getLayoutParams();
        params.height = getScreenHeight();
        mapFrame.setLayoutParams(params);
    }

    /** Opens the contacts app to add the Velora emergency agent; the launcher's result says whether it was saved. */
    public static void addEmergencyContact(androidx.activity.result.ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(android.provider.ContactsContract.Intents.Insert.ACTION);
        intent.setType(android.provider.ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(android.provider.ContactsContract.Intents.Insert.NAME, "Emergency Agent");
        intent.putExtra(android.provider.ContactsContract.Intents.Insert.COMPANY, "Velora");
        launcher.launch(intent);
    }

    /** On a paid plan, asks to add the emergency agent to the contacts, until it is added. */
    public static void showEmergencyContactDialog(Activity activity, final androidx.activity.result.ActivityResultLauncher<Intent> launcher) {
        if (!App.isFeatureAvailable() || IntentExtras2.isSubscriptionLaunched
                || PrefsHelper.getBoolean("is_otozen_emergency_contact_added", false)) {
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage("Velora agents will call or text from these numbers. Ensure you recognize them when they contact you by adding them to your Contacts.")
                .setPositiveButton("Add to Contacts", (dialog, which) -> {
                    IntentExtras2.isSubscriptionLaunched = true;
                    addEmergencyContact(launcher);
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /** The commute place of a saved location: its label as the place name. */
    public static com.bellezo.app.framework.commute.CommuteLocationClass toCommuteLocation(LocationClassResponse location) {
        com.bellezo.app.framework.commute.CommuteLocationClass place = new com.bellezo.app.framework.commute.CommuteLocationClass();
        place.placeName = getLocationLabel(location.location_type, location.locationId);
        return place;
    }

    /** The missing permissions (App.getMissingPermissions) as their ids joined by ","; "-1" when none is missing. */
    public static String getMissingPermissionIds() {
        StringBuilder ids = new StringBuilder();
        for (Constant.PermissionEnum permission : App.getMissingPermissions()) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(permission.ordinal());
        }
        return ids.length() == 0 ? "-1" : ids.toString();
    }

    /** A trip has started: the last one no longer counts as ended. */
    public static void prepareTripStart() {
        tripEnded = false;
    }

    /** The speed (mph) of the last of a trip's location samples (a JSON list), and whether it is driving speed (13 mph or more). */
    public static Pair<Float, Boolean> getLastSpeedSummary(String locationSamples) {
        ArrayList<com.bellezo.app.framework.hwlocation.BLELocationSampleClass> samples = App.gson.fromJsonWithType(locationSamples,
                new com.google.gson.reflect.TypeToken<ArrayList<com.bellezo.app.framework.hwlocation.BLELocationSampleClass>>() {}.getType());
        if (samples == null || samples.isEmpty()) {
            return new Pair<>(0f, false);
        }
        float speed = samples.get(samples.size() - 1).speedInMiles;
        return new Pair<>(speed, speed >= 13.0f);
    }

    /** Whether a phone-usage alert may go to the family: full access, visible, driving mode, no temporary mode (as TripSosEventManager checks). */
    public static boolean canSendAlert() {
        return hasFullAccess() && !App.isGoInvisible() && App.isTripModeDrive() && !App.isTemporaryModeSet();
    }

    /** The key a buddy's ETA state is kept under while the buddy shares live location (live 24/7) rather than a trip. */
    /**
     * ETA text of a meeting; shown in the "not available" colour when arriving after the meeting starts.
     */
    public static String buildMeetingTimeText(String timeETA, String seconds, com.bellezo.app.framework.schedulereminder.MeetingModel meeting) {
        long arrival = System.currentTimeMillis() + Long.parseLong(seconds) * 1000L;
        return arrival > meeting.startTimeMillis ? "<font color='#FF8062'>" + timeETA + "</font>" : timeETA;
    }

    public static String buildLiveEtaKey(String buddyId) {
        return "LIVE_24_7_" + buddyId;
    }

    public static void dialPhone(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            (context != null ? context : App.instance).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.log("dialPhone: " + e.getMessage());
        }
    }

    /** The square of bounds reaching radius metres north, south, east and west of center. */
    public static com.google.android.gms.maps.model.LatLngBounds getBoundsAroundPoint(com.google.android.gms.maps.model.LatLng center, double radius) {
        double latDelta = radius / 111320.0;
        double lngDelta = radius / (111320.0 * Math.cos(Math.toRadians(center.latitude)));
        return new com.google.android.gms.maps.model.LatLngBounds(
                new com.google.android.gms.maps.model.LatLng(center.latitude - latDelta, center.longitude - lngDelta),
                new com.google.android.gms.maps.model.LatLng(center.latitude + latDelta, center.longitude + lngDelta));

    }

    /** Tells the open screens that the saved places under MY_LOCATION_ADDRESS were rewritten. */
    public static void syncLabelLocations() {
        EventBusHelper.post(new com.bellezo.app.eventbus.messages.NewLocationAdded());
    }

    /**
     * Hands the saved places (MY_LOCATION_ADDRESS) to the trip detection, which reads them under
     * My_FIXED_LOCATION (TripLocationManager: a trip ends sooner near home).
     */
    public static void updateTripLocations() {
        velretor.com.blellibrary.ble.model.fixedLocationResponse.BLEDestinationLocationClass tripLocations =
                new velretor.com.blellibrary.ble.model.fixedLocationResponse.BLEDestinationLocationClass();
        for (LocationClassResponse location : App.getLabelLocations().locationAddressClasses) {
            velretor.com.blellibrary.ble.model.fixedLocationResponse.BLELocationClassResponse tripLocation =
                    new velretor.com.blellibrary.ble.model.fixedLocationResponse.BLELocationClassResponse();
            tripLocation.location_type = location.location_type;
            tripLocation.latitude = location.latitude;
            tripLocation.longitude = location.longitude;
            tripLocations.myLocation.add(tripLocation);
        }
        PrefsHelper.putString("My_FIXED_LOCATION", App.gson.toJson(tripLocations));
    }

    /** Hands the analytics helper's device and settings status sync (AppEventHelper) to the worker thread. */
    public static void dispatchHelperTask() {
        StreakTripViewHolder.getInstance().postToWorker(() -> AppEventHelper.getInstance().sendDeviceStatus());
    }

    public static void trackFeatureExploreFlow() {
        CleverTapTracker.getInstance().track(CleverTapConstant.CleverTapModule.ONBOARDING, new HashMap<String, Object>(),
                CleverTapConstant.OnBoardingModule.OnBoardingEvents.FEATURE_EXPLORER_PROCESS_STARTED);
    }

    /** Records a cheer or brag message the server accepted: its source, type, buddy and trip. */
    public static void logCheerMessage(com.bellezo.app.framework.CheerReflectMessageModel message) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("source", message.getSource());
        data.put("type", message.getType());
        data.put("buddy_identity", message.getUserBuddyId());
        data.put("uuid", message.getUuid());
        CleverTapTracker.getInstance().track(CleverTapConstant.CleverTapModule.BUDDIES, data, CleverTapConstant.BuddyModule.BuddyEvents.CHEER_MESSAGE_SENT);
    }

    /**
     * A stored buddy drive alert as a row of the buddy trip list: the speeding (start info) and
     * phone-use (end info) notifications stored with it become the row's notification list.
     */
    public static com.bellezo.app.framework.pastnotification.PastTripNotificationClass toBuddyAlertItem(
            com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData alert) {
        com.bellezo.app.framework.pastnotification.PastTripNotificationClass item =
                new com.bellezo.app.framework.pastnotification.PastTripNotificationClass();
        item.UUID = alert.uuid;
        item.userBuddyId = alert.userBuddyId;
        item.createdAt = alert.createdAt;
        for (String info : new String[]{alert.startInfo, alert.endInfo}) {
            if (info != null && !info.isEmpty()) {
                com.bellezo.app.framework.notificationhistory.NotificationTripData data =
                        App.gson.fromJson(com.bellezo.app.framework.notificationhistory.NotificationTripData.class, info);
                if (data != null) {
                    item.tripNotificationDataList.add(data);
                }
            }
        }
        return item;
    }

    /**
     * At trip start, deletes the app's notification channels other than the trip channel; each
     * other channel is created again by the code that posts to it.
     */
    public static void cleanUpNotificationChannels(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        for (NotificationChannel channel : manager.getNotificationChannels()) {
            if (!channel.getId().equals(ServiceNotificationHelper.CHANNEL_ID)) {
                manager.deleteNotificationChannel(channel.getId());
            }
        }
    }

    /** The emoji put before a place in notification text: house, office, school, else a pin. */
    public static String getLocationTypeEmoji(String locationType) {
        if ("1".equals(locationType)) {
            return "\uD83C\uDFE0";
        } else if ("2".equals(locationType)) {
            return "\uD83C\uDFE2";
        } else if ("3".equals(locationType)) {
            return "\uD83C\uDFEB";
        }
        return "\uD83D\uDCCD";
    }

    /**
     * The stored buddies counted by persona: teen drivers, adult drivers and non-drivers, each with
     * ids, names and contacts in the same order. With excludeSelf the user's own entry is skipped.
     */
    public static com.bellezo.app.framework.getbuddy.GetBuddySeparateCount loadBuddies(boolean excludeSelf) {
        com.bellezo.app.framework.getbuddy.GetBuddySeparateCount counts = new com.bellezo.app.framework.getbuddy.GetBuddySeparateCount();
        for (GetBuddyData buddy : storedBuddies()) {
            if (excludeSelf && App.getUserId().equals(buddy.userBuddyId)) {
                continue;
            }
            counts.buddyTotalCount++;
            int persona = buddy.buddyPersonaId == null || buddy.buddyPersonaId.isEmpty() ? 0 : Integer.parseInt(buddy.buddyPersonaId);
            switch (Constant.PersonaID.getEnumById(persona)) {
                case TEEN_DRIVER:
                    counts.teenBuddyCount++;
                    counts.teenBuddyIds.add(buddy.userBuddyId);
                    counts.teenBuddyName.add(buddy.name);
                    counts.teenBuddyContact.add(buddy.contact);
                    break;
                case ADULT_DRIVER:
                    counts.adultBuddyCount++;
                    counts.adultBuddyIds.add(buddy.userBuddyId);
                    counts.adultBuddyName.add(buddy.name);
                    counts.adultBuddyContact.add(buddy.contact);
                    break;
                case NON_DRIVER:
                    counts.noneBuddyCount++;
                    counts.noneBuddyIds.add(buddy.userBuddyId);
                    counts.noneBuddyName.add(buddy.name);
                    counts.noneBuddyContact.add(buddy.contact);
                    break;
                default:
                    break;
            }
        }
        return counts;
    }

    /**
     * Whether a place alert may not be set for buddyData: a place not yet set needs full access. Where it may not, the
     * membership dialog of the Notify Me tab's locked rows shows.
     */
    public static boolean checkPlaceAlertLimit(android.widget.ImageView icon, Activity activity, GetBuddyData buddyData) {
        if (icon.isSelected() || hasFullAccess()) {
            return false;
        }
        if (buddyData != null) {
            com.bellezo.app.framework.DialogMemberShipClass dialogMemberShipClass = new com.bellezo.app.framework.DialogMemberShipClass();
            dialogMemberShipClass.screenSourceEnum = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.NEAR_BY_ALERTS_NOTIFICATION;
            dialogMemberShipClass.actionSource = CleverTapConstant.MembershipModule.MembershipTappedSourceEnum.LOCK_ICON.getMessage();
            ((com.bellezo.app.activities.baseclass.ActBase) activity).handleBuddyPlan(buddyData, dialogMemberShipClass);
        }
        return true;
    }

    /** Keeps the map's own controls below the status bar, by padding their container with the top inset. */
    public static void repositionMapControls(View container) {
        if (container == null) {
            return;
        }
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(container, (v, insets) -> {
            v.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
            return insets;
        });
    }

    /** Whether the API level is in the range where CardView draws its shadow inside compat padding. */
    public static boolean isWithinRange() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /** Sends the trip mode just chosen to the server; CallbackHandler kind 11 keeps it once confirmed. */
    public static void syncDrivingSettings() {
        com.bellezo.app.framework.commonclass.CommonRequest request = new com.bellezo.app.framework.commonclass.CommonRequest();
        request.userId = App.getUserId();
        request.drivingMode = App.getNextTripMode();
        ApiClient.getInstance().api().saveDrivingModeRequest(request.userId, request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackHandler(request, request.drivingMode, false, 11));
    }

    /**
     * Pushes the speed, phone-usage and low-battery alert settings just saved to the analytics
     * profile (each sync skips a value that did not change).
     */
    public static void refreshAlertSettings() {
        StreakTripViewHolder.getInstance().postToWorker(new AlertSettingsSync(3, PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false)));
        StreakTripViewHolder.getInstance().postToWorker(new AlertSettingsSync(2, PrefsHelper.getBoolean("IS_PHONE_USAGE_ENABLE", false)));
        StreakTripViewHolder.getInstance().postToWorker(new AlertSettingsSync(1, PrefsHelper.getBoolean("LOW_BATTERY_ALERT", false)));
    }

    /**
     * Bursts confetti upward over a score screen from a random point of bounds (fractions of the
     * view's size), for one second.
     */
    public static void showConfetti(Activity activity, nl.dionsegijn.konfetti.xml.KonfettiView view, GeoBounds bounds) {
        nl.dionsegijn.konfetti.core.Position position = new nl.dionsegijn.konfetti.core.Position.Between(
                new nl.dionsegijn.konfetti.core.Position.Relative(bounds.getMin().getX(), bounds.getMin().getY()),
                new nl.dionsegijn.konfetti.core.Position.Relative(bounds.getMax().getX(), bounds.getMax().getY()));
        java.util.List<nl.dionsegijn.konfetti.core.models.Size> sizes = java.util.Arrays.asList(
                new nl.dionsegijn.konfetti.core.models.Size(6, 5f, 0.2f), new nl.dionsegijn.konfetti.core.models.Size(10, 5f, 0.2f));
        java.util.List<Integer> colors = java.util.Arrays.asList(
                android.graphics.Color.YELLOW, android.graphics.Color.RED, android.graphics.Color.MAGENTA, android.graphics.Color.CYAN, android.graphics.Color.GREEN);
        java.util.List<nl.dionsegijn.konfetti.core.models.Shape> shapes = java.util.Arrays.asList(
                nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE);
        view.start(new nl.dionsegijn.konfetti.core.Party(270, 90, 20f, 40f, 0.9f, sizes, colors, shapes, 2000L, true,
                position, 0, new nl.dionsegijn.konfetti.core.Rotation(),
                new nl.dionsegijn.konfetti.core.emitter.Emitter(1000L, java.util.concurrent.TimeUnit.MILLISECONDS).max(100)));
    }

    public static void forEach(java.util.List list, java.util.function.Consumer<Object> action) {
        for (Object item : list) {
            action.accept(item);
        }
    }
}

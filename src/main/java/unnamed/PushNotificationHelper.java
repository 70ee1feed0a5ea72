/*
 * Turns incoming Firebase data messages into system notifications, in-app events and background
 * work, keyed on the payload's string type code. One process-wide instance from getInstance owns a
 * main-thread Handler and two delayed tasks that are re-armed after most notifications.
 * showNotification serializes all calls on a static lock. Payloads take one of three routes: those
 * with a message key, those without a type key that belong to third-party SDKs, and typed app
 * pushes that walk a cascade of code checks. typeLabel supplies the category label attached to
 * rich notifications.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.dashboard.ActDashboard;
import com.bellezo.app.eventbus.messages.BuddyStartEndDrivePush;
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen;
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.AlertSoundHelper;
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper;
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass;
import com.bellezo.app.framework.notificationssound.SoundsOptions;
import com.bellezo.app.helper.Constant;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.proxy.AppLaunchModel;

/**
 * <h1>PushNotificationHelper</h1> <p> Holds the logic for showing notification on reception of push messages, performs all the actions based on the
 * notification type</p>
 **/

public final class PushNotificationHelper {

    /**
     * Set on the first getInstance call and reused afterwards; null until then.
     */
    public static PushNotificationHelper instance;
    /**
     * Monitor for showNotification. It is separate from the class monitor used by getInstance, so
     * pushes are processed one at a time across all threads without blocking singleton lookup.
     */
    public static final Object lock = new Object();
    /**
     * Bound to the main looper, so both delayed tasks run on the UI thread whichever thread
     * delivered the push.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Two tasks built with the arguments 21 and 22. After a notification, each is removed and
     * re-posted 500 ms out, so a burst of pushes inside that window runs each task once, 500 ms
     * after the last push.
     */
    public final AnalyticsDispatchTask clearTask = new AnalyticsDispatchTask(21);
    /**
     * Usually rescheduled together with clearTask. Type 38 re-arms only clearTask, and types 63,
     * 66, 75 and 78, as well as a message push with no type, re-arm neither.
     */
    public final AnalyticsDispatchTask clearTaskAlt = new AnalyticsDispatchTask(22);

    /**
     * Maps a type code to the category text set on rich notifications. 65 and 76 both map to SOS,
     * and any unlisted code, such as 77 or 79, maps to Default. A switch on a String throws
     * NullPointerException for null, so every caller here passes a type already known to be
     * non-null.
     */
    public static String typeLabel(String panelName) {
        switch (panelName) {
            case "20":
                return "Nearby";
            case "33":
                return "Trip Start";
            case "34":
                return "Trip Stop";
            case "65":
            case "76":
                return "SOS";
            case "74":
                return "High Speed";
            case "73":
                return "Phone Usage";
            default:
                return "Default";
        }
    }

    /**
     * Handles one received push while holding lock. A payload with a message key takes the first
     * route even if it also has a type key.
     */
    public final void showNotification(Context context, RemoteMessage remoteMessage) {
        synchronized (lock) {
            // Low 32 bits of the current epoch milliseconds, used as the notification id. It can
            // be negative. Pushes handled in different milliseconds less than about 49.7 days
            // (2^32 ms) apart get different ids, so a later notification does not replace an
            // earlier one.
            int notificationId = (int) Calendar.getInstance().getTimeInMillis();
            remoteMessage.getFrom();
            // The stored USER_ID is compared against an empty string ignoring case, so only a
            // missing or empty id stops processing; an empty data map also stops it.
            if (!remoteMessage.getData().isEmpty() && !PrefsHelper.getString("USER_ID", "").equalsIgnoreCase("")) {
                remoteMessage.getData();
                AppLogger.log("PushNotificationHelper", remoteMessage.getData().toString());
                // First route: a payload carrying message. Its fields are read here, and the
                // sender name falls back to a fixed name when buddy_name is absent.
                if (remoteMessage.getData().containsKey("message")) {
                    String title = remoteMessage.getData().get("title");
                    String body = remoteMessage.getData().get("body");
                    String type = remoteMessage.getData().get("type");
                    String userBuddyId = remoteMessage.getData().get("user_buddy_id");
                    String uuid = remoteMessage.getData().get("UUID");
                    String profilePic = remoteMessage.getData().get("user_profile_pic");
                    String soundName = remoteMessage.getData().get("notification_sound");
                    String buddyName = remoteMessage.getData().get("buddy_name") != null ? remoteMessage.getData().get("buddy_name") : "RoadPal";
                    // Type 37 also posts an event to close any open screen for that buddy, but
                    // only when a subscriber is registered. The notification below is still built.
                    if (type != null && type.equalsIgnoreCase("37")) {
                        DeletedBuddyCloseScreen deletedBuddyCloseScreen = new DeletedBuddyCloseScreen();
                        deletedBuddyCloseScreen.userBuddyId = userBuddyId;
                        if (EventBusHelper.hasSubscriber(DeletedBuddyCloseScreen.class)) {
                            EventBusHelper.post(deletedBuddyCloseScreen);
                        }
                    }
                    // Tapping opens the dashboard, which receives type, userBuddyId and UUID as
                    // extras; any of these can be null if the payload lacks the key.
                    Intent intent = new Intent(context, ActDashboard.class);
                    intent.putExtra("type", type);
                    intent.putExtra("userBuddyId", userBuddyId);
                    intent.putExtra("UUID", uuid);
                    // With no type, the message route shows nothing. Otherwise both delayed tasks
                    // are re-armed before the notification is built.
                    if (type != null) {
                        // Calling removeCallbacks before postDelayed keeps at most one pending run
                        // of each task; without it, every push would queue another run.
                        this.handler.removeCallbacks(clearTask);
                        this.handler.postDelayed(clearTask, 500);
                        this.handler.removeCallbacks(clearTaskAlt);
                        this.handler.postDelayed(clearTaskAlt, 500);
                        // Trip start (33) and end (34) get a rich notification. The drive event is
                        // posted to any subscriber, and the sound is found from notification_sound
                        // under the start or end sound type.
                        if (type.equals("33") || type.equals("34")) {
                            if (EventBusHelper.hasSubscriber(BuddyStartEndDrivePush.class)) {
                                BuddyStartEndDrivePush buddyStartEndDrivePush = new BuddyStartEndDrivePush();
                                buddyStartEndDrivePush.userBuddyId = userBuddyId;
                                EventBusHelper.post(buddyStartEndDrivePush);
                            }
                            // The callback collects everything showNotificationWithPhotoAsync
                            // needs, including the raw sound resource of the chosen option and the
                            // category label, for example Trip Start for 33.
                            BitmapCallback bitmapCallback = new BitmapCallback();
                            SoundsOptions defaultSoundOption = NotificationSoundHelper.DEFAULT_SOUND_OPTION;
                            SoundsOptions soundOption = AlertSoundHelper.findSoundOption(soundName, type.equals("33") ? NotificationSoundHelper.NotificationSoundType.TRIP_START_SOUND : NotificationSoundHelper.NotificationSoundType.TRIP_END_SOUND);
                            bitmapCallback.context = context;
                            bitmapCallback.title = title;
                            bitmapCallback.setBody(body);
                            bitmapCallback.imageUrl = profilePic;
                            bitmapCallback.intent = intent;
                            bitmapCallback.notificationId = notificationId;
                            bitmapCallback.userBuddyId = userBuddyId;
                            bitmapCallback.soundOption = soundOption;
                            bitmapCallback.soundResource = soundOption.getRaw();
                            bitmapCallback.senderName = buddyName;
                            bitmapCallback.category = typeLabel(type);
                            // A custom sound URI is attached only when the option has the
                            // MORE_SOUND type and its file name is a content URI; otherwise only
                            // the raw resource is set.
                            if (soundOption.getSoundType() == NotificationSoundHelper.NotificationSoundType.MORE_SOUND && AlertSoundHelper.isContentUri(soundOption.getFileNameWithExtension())) {
                                bitmapCallback.soundUri = Uri.parse(soundOption.getFileNameWithExtension());
                            }
                            AppUtils.showNotificationWithPhotoAsync(bitmapCallback);
                        } else {
                            // Any other typed message push shows a plain photo notification with
                            // the payload's title and body.
                            AppUtils.showPhotoNotification(context, title, body, profilePic, intent, notificationId, userBuddyId);
                        }
                    }
                } else if (!remoteMessage.getData().containsKey("type")) {
                    // Second route, no type key. A payload with all of wzrk_pn, nt and nm is
                    // handed to the CleverTap FCM handler to render, but only when a user token is
                    // present. Returning here leaves the synchronized block and releases the lock.
                    if (remoteMessage.getData().containsKey("wzrk_pn") && remoteMessage.getData().containsKey("nt") && remoteMessage.getData().containsKey("nm")) {
                        if (App.getUserToken() == null || App.getUserToken().isEmpty()) {
                            return;
                        }
                        new com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler().createNotification(context, remoteMessage);
                    } else if (remoteMessage.getData().containsKey("origin")) {
                        // A payload with origin is handled only when a user token exists, and only
                        // for the one origin value checked below. Other origins, and payloads with
                        // neither set of keys, are ignored.
                        if (App.getUserToken() == null || App.getUserToken().isEmpty()) {
                            return;
                        }
                        java.util.Map messageData = (java.util.Map) remoteMessage.getData();
                        String origin = (String) messageData.get("origin");
                        if (origin != null && origin.equals("helpshift")) {
                            // The push is handed to SdkHub and marked handled, and then the
                            // preference flag is set to false, in that order.
                            SdkHub.handlePush(messageData);
                            SdkHub.onPushHandled();
                            PrefsHelper.putBoolean("IS_NEED_TO_OPEN_HELPSHIFT", false);
                        }
                    }
                } else {
                    // Third route: typed pushes without message. The fields are read once, and a
                    // chain of code checks picks the handling. Most branches share one rule: if
                    // either title or body is missing, the notification has no title and uses the
                    // raw data field as its body.
                    String type = remoteMessage.getData().get("type");
                    String data = remoteMessage.getData().get("data");
                    String title = remoteMessage.getData().get("title");
                    String body = remoteMessage.getData().get("body");
                    String userBuddyId = remoteMessage.getData().get("user_buddy_id");
                    String speedLimit = remoteMessage.getData().get("speedLimit");
                    String uuid = remoteMessage.getData().get("UUID");
                    String buddyName = remoteMessage.getData().get("buddy_name");
                    String profilePic = remoteMessage.getData().get("user_profile_pic");
                    String soundName = remoteMessage.getData().get("notification_sound");
                    // Type 37 closes the buddy's screen through an event if there is a subscriber,
                    // re-arms both tasks and shows a notification whose intent carries only the
                    // type.
                    if (type != null && type.equalsIgnoreCase("37")) {
                        DeletedBuddyCloseScreen deletedBuddyCloseScreen = new DeletedBuddyCloseScreen();
                        deletedBuddyCloseScreen.userBuddyId = userBuddyId;
                        if (EventBusHelper.hasSubscriber(DeletedBuddyCloseScreen.class)) {
                            EventBusHelper.post(deletedBuddyCloseScreen);
                        }
                        this.handler.removeCallbacks(clearTaskAlt);
                        this.handler.postDelayed(clearTaskAlt, 500);
                        this.handler.removeCallbacks(clearTask);
                        this.handler.postDelayed(clearTask, 500);
                        Intent intent = new Intent(context, ActDashboard.class);
                        intent.putExtra("type", type);
                        if (title == null || body == null) {
                            AppUtils.showPhotoNotification(context, null, data, profilePic, intent, notificationId, userBuddyId);
                        } else {
                            AppUtils.showPhotoNotification(context, title, body, profilePic, intent, notificationId, userBuddyId);
                        }
                    } else if (type != null && (type.equalsIgnoreCase("67") || type.equalsIgnoreCase("68"))) {
                        // Types 67 and 68 behave like 37 without the event, and add UUID to the
                        // intent.
                        this.handler.removeCallbacks(clearTaskAlt);
                        this.handler.postDelayed(clearTaskAlt, 500);
                        this.handler.removeCallbacks(clearTask);
                        this.handler.postDelayed(clearTask, 500);
                        Intent intent = new Intent(context, ActDashboard.class);
                        intent.putExtra("type", type);
                        intent.putExtra("UUID", uuid);
                        if (title == null || body == null) {
                            AppUtils.showPhotoNotification(context, null, data, profilePic, intent, notificationId, userBuddyId);
                        } else {
                            AppUtils.showPhotoNotification(context, title, body, profilePic, intent, notificationId, userBuddyId);
                        }
                    } else if (type == null || !(type.equalsIgnoreCase("17") || type.equalsIgnoreCase("70") || type.equalsIgnoreCase("20") || type.equalsIgnoreCase("72"))) {
                        // This chain is reached for a null type and for any code other than 17,
                        // 20, 70 and 72, which are handled at the end. Type 38 shows a
                        // notification with only the type extra and re-arms only clearTask.
                        if (type != null && type.equalsIgnoreCase("38")) {
                            Intent intent = new Intent(context, ActDashboard.class);
                            intent.putExtra("type", type);
                            if (title == null || body == null) {
                                AppUtils.showPhotoNotification(context, null, data, profilePic, intent, notificationId, userBuddyId);
                            } else {
                                AppUtils.showPhotoNotification(context, title, body, profilePic, intent, notificationId, userBuddyId);
                            }
                            this.handler.removeCallbacks(clearTask);
                            this.handler.postDelayed(clearTask, 500);
                        } else if (type == null || !(type.equalsIgnoreCase("73") || type.equalsIgnoreCase("74"))) {
                            // Codes 73 and 74 branch to the speed and phone-usage handling further
                            // down. Type 61 is a check-in whose details are attached only when all
                            // five check-in fields are present.
                            if (type != null && type.equalsIgnoreCase("61")) {
                                Intent intent = new Intent(context, ActDashboard.class);
                                intent.putExtra("type", type);
                                intent.putExtra("userBuddyId", userBuddyId);
                                String checkInDistance = remoteMessage.getData().get("check_in_distance");
                                String checkInAddress = remoteMessage.getData().get("check_in_address");
                                String checkInLatitude = remoteMessage.getData().get("check_in_latitude");
                                String checkInLongitude = remoteMessage.getData().get("check_in_longitude");
                                String createdAt = remoteMessage.getData().get("created_at");
                                if (checkInDistance != null && checkInAddress != null && checkInLatitude != null && checkInLongitude != null && createdAt != null) {
                                    // The history record fixes its type to 61 and carries the
                                    // buddy name, ids, creation time, distance, address and
                                    // coordinates to the dashboard under the notificationHistory
                                    // extra.
                                    NotificationHistoryClass notificationHistory = new NotificationHistoryClass();
                                    notificationHistory.buddyName = buddyName;
                                    notificationHistory.userBuddyId = userBuddyId;
                                    notificationHistory.type = "61";
                                    notificationHistory.UUID = uuid;
                                    notificationHistory.createdAt = createdAt;
                                    notificationHistory.checkInDistance = checkInDistance;
                                    notificationHistory.checkInAddress = checkInAddress;
                                    notificationHistory.check_in_latitude = checkInLatitude;
                                    notificationHistory.check_in_longitude = checkInLongitude;
                                    intent.putExtra("notificationHistory", notificationHistory);
                                }
                                if (title == null || body == null) {
                                    AppUtils.showPhotoNotification(context, null, data, profilePic, intent, notificationId, userBuddyId);
                                } else {
                                    AppUtils.showPhotoNotification(context, title, body, profilePic, intent, notificationId, userBuddyId);
                                }
                                this.handler.removeCallbacks(clearTask);
                                this.handler.postDelayed(clearTask, 500);
                                this.handler.removeCallbacks(clearTaskAlt);
                                this.handler.postDelayed(clearTaskAlt, 500);
                            } else if (type != null && type.equalsIgnoreCase("60")) {
                                // Type 60 passes push_id and buddy_name to the dashboard along
                                // with the buddy id, and re-arms both tasks.
                                String pushId = remoteMessage.getData().get("push_id");
                                Intent intent = new Intent(context, ActDashboard.class);
                                intent.putExtra("type", type);
                                intent.putExtra("userBuddyId", userBuddyId);
                                intent.putExtra("push_id", pushId);
                                intent.putExtra("buddy_name", buddyName);
                                if (title == null || body == null) {
                                    AppUtils.showPhotoNotification(context, null, data, profilePic, intent, notificationId, userBuddyId);
                                } else {
                                    AppUtils.showPhotoNotification(context, title, body, profilePic, intent, notificationId, userBuddyId);
                                }
                                this.handler.removeCallbacks(clearTask);
                                this.handler.postDelayed(clearTask, 500);
                                this.handler.removeCallbacks(clearTaskAlt);
                                this.handler.postDelayed(clearTaskAlt, 500);
                            } else if (type == null || !(type.equalsIgnoreCase("65") || type.equalsIgnoreCase("77") || type.equalsIgnoreCase("76") || type.equalsIgnoreCase("79"))) {
                                // SOS codes 65, 76, 77 and 79 go to the rich branch further down.
                                // Type 63 only updates that one buddy through the App instance and
                                // shows nothing.
                                if (type != null && type.equalsIgnoreCase("63")) {
                                    App.getInstance().updateBuddy(userBuddyId);
                                } else if (type == null || !(type.equalsIgnoreCase("75") || type.equalsIgnoreCase("78"))) {
                                    // Codes 75 and 78 refresh buddies and notify further down.
                                    // Type 66 is silent and runs only with location enabled and
                                    // permission granted. It then schedules a doze alarm for the
                                    // buddy when the device is idle, or otherwise hands a launch
                                    // model straight to the adapter.
                                    if (type != null && type.equalsIgnoreCase("66")) {
                                        if (TripState2.isLocationEnabled(App.getInstance()) && TripState2.hasLocationPermissions(context, true)) {
                                            AppLogger.log("PushNotificationHelper", "Silent push received for 24*7, userBuddyId -> " + userBuddyId);
                                            TripController tripController = TripController.getInstance();
                                            AppUtilities.getInstance();
                                            TripController.logAlexaEvent("PushNotificationHelper", "Silent push received for 24*7, userBuddyId -> " + userBuddyId + " isInIdleMode " + AppUtilities.isDeviceIdleMode2());
                                            AppLogger2.flush();
                                            AppUtilities.getInstance();
                                            if (AppUtilities.isDeviceIdleMode2()) {
                                                AppUtilities.getInstance();
                                                AppUtilities.scheduleDozeAlarm(userBuddyId, "66");
                                            } else {
                                                // The launch model carries the buddy id, the
                                                // in-range action string and type 9, and is handled
                                                // at once against the application instance.
                                                AppLaunchModel appLaunchModel = new AppLaunchModel();
                                                appLaunchModel.setUserIds(userBuddyId);
                                                appLaunchModel.setAction("velretor.com.blellibrary_IN_RANGE");
                                                appLaunchModel.setType(9);
                                                CallbackAdapter3.getInstance().handleLaunchModel(App.getInstance(), appLaunchModel);
                                            }
                                        }
                                    } else {
                                        // Every remaining code, and a null type, falls through to
                                        // a plain notification with the type and buddy id, and
                                        // re-arms both tasks.
                                        Intent intent = new Intent(context, ActDashboard.class);
                                        intent.putExtra("type", type);
                                        intent.putExtra("userBuddyId", userBuddyId);
                                        if (title == null || body == null) {
                                            AppUtils.showPhotoNotification(context, null, data, profilePic, intent, notificationId, userBuddyId);
                                        } else {
                                            AppUtils.showPhotoNotification(context, title, body, profilePic, intent, notificationId, userBuddyId);
                                        }
                                        this.handler.removeCallbacks(clearTask);
                                        this.handler.postDelayed(clearTask, 500);
                                        this.handler.removeCallbacks(clearTaskAlt);
                                        this.handler.postDelayed(clearTaskAlt, 500);
                                    }
                                } else {
                                    // Codes 75 and 78 refresh the buddy list before notifying and,
                                    // unlike most branches, leave both delayed tasks alone.
                                    App.getInstance().refreshBuddyList(null, null);
                                    Intent intent = new Intent(context, ActDashboard.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("userBuddyId", userBuddyId);
                                    if (title == null || body == null) {
                                        AppUtils.showPhotoNotification(context, null, data, profilePic, intent, notificationId, userBuddyId);
                                    } else {
                                        AppUtils.showPhotoNotification(context, title, body, profilePic, intent, notificationId, userBuddyId);
                                    }
                                }
                            } else {
                                // SOS branch for 65, 76, 77 and 79. The containsKey check is
                                // always true here because this route requires a type key, so
                                // sos_url is always read and can be null. alarm_id falls back to
                                // an empty string, and the crash fields fall back to null.
                                String pushId = remoteMessage.getData().get("push_id");
                                String sosUrl = "";
                                if (remoteMessage.getData().containsKey("type")) {
                                    sosUrl = remoteMessage.getData().get("sos_url");
                                }
                                String crashTitle = remoteMessage.getData().containsKey("crash_title") ? remoteMessage.getData().get("crash_title") : null;
                                String alarmId = remoteMessage.getData().containsKey("alarm_id") ? remoteMessage.getData().get("alarm_id") : "";
                                String crashDesc = remoteMessage.getData().containsKey("crash_desc") ? remoteMessage.getData().get("crash_desc") : null;
                                Intent intent = new Intent(context, ActDashboard.class);
                                intent.putExtra("type", type);
                                intent.putExtra("userBuddyId", userBuddyId);
                                intent.putExtra("sos_url", sosUrl);
                                intent.putExtra("alarm_id", alarmId);
                                intent.putExtra("push_id", pushId);
                                // 65 and 76 use the SOS sound, and 77 and 79 the default one. The
                                // type cannot be null here because it matched one of the four
                                // codes.
                                Constant.NotificationSound notificationSound = (type.equalsIgnoreCase("65") || type.equalsIgnoreCase("76")) ? Constant.NotificationSound.SOS_NOTIFICATION : Constant.NotificationSound.DEFAULT_NOTIFICATION;
                                BitmapCallback bitmapCallback = new BitmapCallback();
                                bitmapCallback.context = context;
                                bitmapCallback.imageUrl = profilePic;
                                bitmapCallback.intent = intent;
                                bitmapCallback.notificationId = notificationId;
                                bitmapCallback.userBuddyId = userBuddyId;
                                bitmapCallback.soundResource = notificationSound.rawResource;
                                // Text priority: title and body when both exist, else crash title
                                // and description when both exist, else data as the body with no
                                // title. For example, a payload with title, crash_title and
                                // crash_desc but no body shows crash_title and crash_desc.
                                if (title != null && body != null) {
                                    bitmapCallback.title = title;
                                    bitmapCallback.setBody(body);
                                } else if (crashTitle == null || crashDesc == null) {
                                    bitmapCallback.setBody(data);
                                } else {
                                    bitmapCallback.title = crashTitle;
                                    bitmapCallback.setBody(crashDesc);
                                }
                                // The sender is fixed rather than taken from buddy_name. typeLabel
                                // gives SOS for 65 and 76 and Default for 77 and 79.
                                bitmapCallback.senderName = "RoadPal";
                                bitmapCallback.category = typeLabel(type);
                                AppUtils.showNotificationWithPhotoAsync(bitmapCallback);
                                this.handler.removeCallbacks(clearTask);
                                this.handler.postDelayed(clearTask, 500);
                                this.handler.removeCallbacks(clearTaskAlt);
                                this.handler.postDelayed(clearTaskAlt, 500);
                            }
                        } else {
                            // Codes 73 and 74: the intent also carries UUID and speedLimit, and
                            // the sound type is phone usage for 73 and speeding for 74. Unlike the
                            // other branches, title and body are used as they are, with no data
                            // fallback.
                            Intent intent = new Intent(context, ActDashboard.class);
                            intent.putExtra("type", type);
                            intent.putExtra("UUID", uuid);
                            intent.putExtra("userBuddyId", userBuddyId);
                            intent.putExtra("speedLimit", speedLimit);
                            NotificationSoundHelper.NotificationSoundType notificationSoundType = NotificationSoundHelper.NotificationSoundType.SPEEDING_SOUND;
                            if (type.equalsIgnoreCase("73")) {
                                notificationSoundType = NotificationSoundHelper.NotificationSoundType.PHONE_USAGE_SOUND;
                            }
                            BitmapCallback bitmapCallback = new BitmapCallback();
                            SoundsOptions defaultSoundOption = NotificationSoundHelper.DEFAULT_SOUND_OPTION;
                            SoundsOptions soundOption = AlertSoundHelper.findSoundOption(soundName, notificationSoundType);
                            bitmapCallback.context = context;
                            bitmapCallback.title = title;
                            bitmapCallback.setBody(body);
                            bitmapCallback.imageUrl = profilePic;
                            bitmapCallback.intent = intent;
                            bitmapCallback.notificationId = notificationId;
                            bitmapCallback.soundOption = soundOption;
                            bitmapCallback.soundResource = soundOption.getRaw();
                            bitmapCallback.userBuddyId = userBuddyId;
                            bitmapCallback.senderName = buddyName;
                            bitmapCallback.category = typeLabel(type);
                            if (soundOption.getSoundType() == NotificationSoundHelper.NotificationSoundType.MORE_SOUND && AlertSoundHelper.isContentUri(soundOption.getFileNameWithExtension())) {
                                bitmapCallback.soundUri = Uri.parse(soundOption.getFileNameWithExtension());
                            }
                            AppUtils.showNotificationWithPhotoAsync(bitmapCallback);
                            // After the notification is requested, a notification-received
                            // analytics event is sent with the buddy id and a source naming phone
                            // usage or speed alert. requireNonNull throws if no tracker exists,
                            // which happens after the notification was already requested.
                            HashMap properties = new HashMap();
                            properties.put("buddy_identity", userBuddyId);
                            properties.put("source", type.equalsIgnoreCase("73") ? CleverTapConstant.UserModule.OZNotificationSource.PHONE_USAGE_NOTIFICATION.getMessage() : CleverTapConstant.UserModule.OZNotificationSource.SPEED_ALERT_NOTIFICATION.getMessage());
                            CleverTapTracker tracker = CleverTapTracker.getTracker();
                            Objects.requireNonNull(tracker);
                            tracker.pushEvent(CleverTapConstant.CleverTapModule.USER, properties, CleverTapConstant.UserModule.UserEvents.OZ_NOTIFICATION_RECEIVED);
                        }
                    } else {
                        // Codes 17, 20, 70 and 72: the intent adds UUID and buddy_name. Only 20
                        // gets a rich notification, with the nearby sound.
                        Intent intent = new Intent(context, ActDashboard.class);
                        intent.putExtra("type", type);
                        intent.putExtra("userBuddyId", userBuddyId);
                        intent.putExtra("UUID", uuid);
                        intent.putExtra("buddy_name", buddyName);
                        if (type.equalsIgnoreCase("20")) {
                            BitmapCallback bitmapCallback = new BitmapCallback();
                            SoundsOptions defaultSoundOption = NotificationSoundHelper.DEFAULT_SOUND_OPTION;
                            SoundsOptions soundOption = AlertSoundHelper.findSoundOption(soundName, NotificationSoundHelper.NotificationSoundType.NEAR_BY_SOUND);
                            bitmapCallback.context = context;
                            bitmapCallback.imageUrl = profilePic;
                            bitmapCallback.intent = intent;
                            bitmapCallback.notificationId = notificationId;
                            bitmapCallback.userBuddyId = userBuddyId;
                            bitmapCallback.soundOption = soundOption;
                            bitmapCallback.soundResource = soundOption.getRaw();
                            bitmapCallback.senderName = buddyName;
                            bitmapCallback.category = typeLabel(type);
                            // If title or body is missing, data becomes the body only when
                            // present; if data is also null, the callback gets neither title nor
                            // body.
                            if (title == null || body == null) {
                                if (data != null) {
                                    bitmapCallback.setBody(data);
                                }
                            } else {
                                bitmapCallback.title = title;
                                bitmapCallback.setBody(body);
                            }
                            if (soundOption.getSoundType() == NotificationSoundHelper.NotificationSoundType.MORE_SOUND && AlertSoundHelper.isContentUri(soundOption.getFileNameWithExtension())) {
                                bitmapCallback.soundUri = Uri.parse(soundOption.getFileNameWithExtension());
                            }
                            AppUtils.showNotificationWithPhotoAsync(bitmapCallback);
                        } else if (title == null || body == null) {
                            AppUtils.showPhotoNotification(context, null, data, profilePic, intent, notificationId, userBuddyId);
                        } else {
                            AppUtils.showPhotoNotification(context, title, body, profilePic, intent, notificationId, userBuddyId);
                        }
                        // Both tasks are re-armed for all four codes, after the notification is
                        // requested.
                        this.handler.removeCallbacks(clearTaskAlt);
                        this.handler.postDelayed(clearTaskAlt, 500);
                        this.handler.removeCallbacks(clearTask);
                        this.handler.postDelayed(clearTask, 500);
                    }
                }
            }
        }
    }

    /**
     * Lazily creates the shared instance under the class monitor, so concurrent first calls still
     * produce a single instance.
     */
    public static PushNotificationHelper getInstance() {
        synchronized (PushNotificationHelper.class) {
            if (instance == null) {
                instance = new PushNotificationHelper();
            }
            return instance;
        }
    }
}

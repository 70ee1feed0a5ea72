/*
 * Handles taps on entries of the notification list screen and the pull-to-refresh gesture there.
 * onNotificationClick takes the notification at the tapped position from the activity's list and
 * branches on the click type. Some branches call the server through ApiClient with RxJava and pass
 * the result to a callback that holds the activity and position. Many close the activity and post
 * an OtherScreenOpenType event with a PushNavigationClass so a registered subscriber opens the
 * target screen. Others start an activity directly or record an analytics event. All state lives
 * in the activity, and onRefresh asks it to reload and then hides the refresh spinner.
 */
package unnamed;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.trip.ActBuddyDriveScore;
import com.bellezo.app.adapters.ClickType;
import com.bellezo.app.eventbus.messages.OtherScreenOpenType;
import com.bellezo.app.fragments.notification.ActOtherNotificationList;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.navigation.PushNavigationClass;
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass;
import com.bellezo.app.framework.notificationhistory.NotificationTripData;
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass;
import com.bellezo.app.helper.Constant;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

public final class NotificationListClickListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The screen whose notification list, loading indicator, navigation and server callbacks every
     * branch uses.
     */
    public final ActOtherNotificationList activity;

    public NotificationListClickListener(ActOtherNotificationList otherNotificationList) {
        this.activity = otherNotificationList;
    }

    /**
     * i must be a valid index into activity.notifications, because get(i) runs before the switch
     * for every click type, even those that then do nothing; an index out of range throws before
     * any branch runs.
     */
    public void onNotificationClick(ClickType clickType, final int i) {
        ActOtherNotificationList actOtherNotificationList = this.activity;
        final NotificationHistoryClass notificationHistoryClass = actOtherNotificationList.notifications.get(i);
        switch (clickType) {
            // Only marks the entry as seen through the activity; nothing is sent from here.
            case DELETE_PUSH:
                actOtherNotificationList.markNotificationSeen(i);
                return;
            case SAY_CONGRATS:
                // With no connection the branch returns without showing loading or any message.
                if (actOtherNotificationList.checkInternetConnection()) {
                    actOtherNotificationList.showLoading();
                    CommonRequest congratsRequest = new CommonRequest();
                    congratsRequest.userId = App.getUserId();
                    congratsRequest.userBuddyId = actOtherNotificationList.notifications.get(i).userBuddyId;
                    congratsRequest.tripHour = actOtherNotificationList.notifications.get(i).tripHour;
                    // The request runs on SemaphoreConstants.TAKEN_SCHEDULER and its result is
                    // observed on the Android main thread, so the callback can update views.
                    // NotificationActionCallback gets the activity, the position and a constant
                    // that differs between its uses in this method (3, 0 and 1).
                    ApiClient.getInstance().api().sendCongrats(congratsRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new NotificationActionCallback(actOtherNotificationList, i, 3));
                    return;
                }
                return;
            case SET_TRIP_ALERT:
                // finish only asks the activity to close, so the steps below still run on it and
                // can still read its list.
                actOtherNotificationList.finish();
                actOtherNotificationList.markNotificationSeen(i);
                // The result of getClass is discarded; the call's only effect is a
                // NullPointerException when App.instance is null.
                App.instance.getClass();
                App.addLocationPermissionButton(notificationHistoryClass.pushId);
                PushNavigationClass tripAlertNavigation = new PushNavigationClass();
                tripAlertNavigation.isShowAddBuddyDialog = false;
                tripAlertNavigation.userBuddyId = notificationHistoryClass.userBuddyId;
                // Apart from the click type, the navigation data here differs from GIVE_ACCESS
                // only in tab index, 1 here and 2 there. SET_TRIP_ALERT also calls
                // addLocationPermissionButton with the push id.
                tripAlertNavigation.tabIndex = 1;
                tripAlertNavigation.type = "";
                // With no subscriber registered for OtherScreenOpenType, no event is posted, and
                // since the activity is already finishing the tap just closes the screen.
                if (EventBusHelper.hasSubscriber(OtherScreenOpenType.class)) {
                    OtherScreenOpenType tripAlertEvent = new OtherScreenOpenType();
                    tripAlertEvent.clickType = ClickType.SET_TRIP_ALERT;
                    tripAlertEvent.buddyNavigationClass = tripAlertNavigation;
                    EventBusHelper.post(tripAlertEvent);
                    return;
                }
                return;
            case GIVE_ACCESS:
                actOtherNotificationList.finish();
                actOtherNotificationList.markNotificationSeen(i);
                PushNavigationClass accessNavigation = new PushNavigationClass();
                accessNavigation.isShowAddBuddyDialog = false;
                accessNavigation.userBuddyId = notificationHistoryClass.userBuddyId;
                accessNavigation.tabIndex = 2;
                accessNavigation.type = "";
                if (EventBusHelper.hasSubscriber(OtherScreenOpenType.class)) {
                    OtherScreenOpenType accessEvent = new OtherScreenOpenType();
                    accessEvent.clickType = ClickType.GIVE_ACCESS;
                    accessEvent.buddyNavigationClass = accessNavigation;
                    EventBusHelper.post(accessEvent);
                    return;
                }
                return;
            case APP_CHECK_STATUS:
                actOtherNotificationList.finish();
                // This event carries only the click type and no navigation data, as in
                // VIEW_WEEKLY_SCREEN.
                if (EventBusHelper.hasSubscriber(OtherScreenOpenType.class)) {
                    OtherScreenOpenType statusEvent = new OtherScreenOpenType();
                    statusEvent.clickType = ClickType.APP_CHECK_STATUS;
                    EventBusHelper.post(statusEvent);
                    return;
                }
                return;
            // Unlike SAY_CONGRATS, this branch does not check the connection before showing
            // loading and sending the request.
            case NO_CURRENT_LOCATION:
                actOtherNotificationList.showLoading();
                CommonRequest locationRequest = new CommonRequest();
                locationRequest.userId = App.getUserId();
                // The buddy id and push id each go into a one-item list that is then copied into a
                // fresh list on the request, so both list fields hold exactly one entry.
                ArrayList buddyIds = new ArrayList();
                buddyIds.add(notificationHistoryClass.userBuddyId);
                locationRequest.userBuddyIdList = new ArrayList<>();
                locationRequest.userBuddyIdList.addAll(buddyIds);
                locationRequest.status = "0";
                ArrayList pushIds = new ArrayList();
                pushIds.add(notificationHistoryClass.pushId);
                locationRequest.pushIdList = new ArrayList<>();
                locationRequest.pushIdList.addAll(pushIds);
                // The call is subscribed without subscribeOn or observeOn here, so the threads
                // used are whatever sendLocationResponse sets up.
                ApiClient.getInstance().sendLocationResponse(locationRequest).subscribe(new NotificationActionCallback(actOtherNotificationList, i, 0));
                return;
            case YES_CURRENT_LOCATION:
                App.instance.getClass();
                ArrayList<Constant.PermissionEnum> locationPermissions = App.getLocationPermissions();
                // Only the first entry's permission list is requested, and the callback continues
                // once the request completes. When no permissions are returned, scheduleLoad runs
                // at once for this position.
                if (!locationPermissions.isEmpty()) {
                    PermissionRequest permissionHelper = new PermissionRequest(1);
                    permissionHelper.activity = actOtherNotificationList;
                    permissionHelper.permissions = locationPermissions.get(0).permissionList;
                    permissionHelper.callback = new NotificationActionCallback(actOtherNotificationList, i, 1);
                    permissionHelper.request();
                    return;
                }
                actOtherNotificationList.scheduleLoad(i);
                return;
            // These four click types share one navigation payload carrying the notification's own
            // type and alarm id, with tab index -1. Unlike the other navigation branches, this one
            // does not return after posting, so the analytics step below still runs.
            case SOS_VIEW_LOCATION:
            case CRASH_VIEW_LOCATION:
            case SOS_BUTTON_CANCEL:
            case CRASH_BUTTON_CANCEL:
                actOtherNotificationList.finish();
                PushNavigationClass sosNavigation = new PushNavigationClass();
                sosNavigation.isShowAddBuddyDialog = false;
                sosNavigation.userBuddyId = notificationHistoryClass.userBuddyId;
                sosNavigation.tabIndex = -1;
                sosNavigation.type = notificationHistoryClass.type;
                sosNavigation.alarmId = notificationHistoryClass.alarmId;
                if (EventBusHelper.hasSubscriber(OtherScreenOpenType.class)) {
                    OtherScreenOpenType sosEvent = new OtherScreenOpenType();
                    sosEvent.clickType = clickType;
                    sosEvent.buddyNavigationClass = sosNavigation;
                    EventBusHelper.post(sosEvent);
                }
                // Only the two view-location types record an analytics event; the two cancel types
                // stop after navigation.
                if (clickType == ClickType.SOS_VIEW_LOCATION || clickType == ClickType.CRASH_VIEW_LOCATION) {
                    HashMap viewProperties = new HashMap();
                    viewProperties.put("buddy_identity", notificationHistoryClass.userBuddyId);
                    viewProperties.put("source", CleverTapConstant.SOSCardModule.SOSType.NOTIFICATION_SCREEN.getMessage());
                    // A crashType of "2" records the SOS-button type, and any other value records
                    // the crash type. A null crashType throws NullPointerException here.
                    if (notificationHistoryClass.crashType.equals("2")) {
                        viewProperties.put("crash_type", CleverTapConstant.SOSCardModule.SOSType.SOS_BUTTON.getMessage());
                    } else {
                        viewProperties.put("crash_type", CleverTapConstant.SOSCardModule.SOSType.CRASH.getMessage());
                    }
                    CleverTapTracker viewAnalytics;
                    // Lazily creates the shared CleverTapTracker instance under the class lock, so
                    // concurrent callers get the same object.
                    synchronized (CleverTapTracker.class) {
                        if (CleverTapTracker.instance == null) {
                            CleverTapTracker.instance = new CleverTapTracker();
                        }
                        viewAnalytics = CleverTapTracker.instance;
                    }
                    Objects.requireNonNull(viewAnalytics);
                    // Records the view-location tap under the SOS module with the buddy id, the
                    // source screen and the crash type.
                    viewAnalytics.trackEvent(CleverTapConstant.CleverTapModule.SOS_MODULE, viewProperties, CleverTapConstant.SOSCardModule.SOSCardEvents.VIEW_SOS_LOCATION_BUTTON_TAPPED);
                    return;
                }
                return;
            case SOS_SHARE_LOCATION:
            case CRASH_SHARE_LOCATION:
                CleverTapConstant.SOSCardModule.SOSType sourceType = CleverTapConstant.SOSCardModule.SOSType.NOTIFICATION_SCREEN;
                DecimalFormat decimalFormat = AppUtils.distanceFormat;
                // The shared text combines the result of getFirstWord on the buddy's name with the
                // notification's SOS URL.
                String shareText = "Here's " + AppUtils.getFirstWord(notificationHistoryClass.buddyName) + "'s Live Location Link: " + notificationHistoryClass.sosUrl;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "DriveMate");
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                // createChooser makes the system show its app picker every time, instead of going
                // to a default app for sharing plain text.
                actOtherNotificationList.startActivity(Intent.createChooser(shareIntent, "choose one"));
                HashMap shareProperties = new HashMap();
                shareProperties.put("buddy_identity", notificationHistoryClass.userBuddyId);
                shareProperties.put("sos_url", notificationHistoryClass.sosUrl);
                shareProperties.put("source", sourceType.getMessage());
                CleverTapTracker shareAnalytics;
                // Gets the shared tracker the same way as the view-location branch: it is created
                // under the class lock if it does not exist yet.
                synchronized (CleverTapTracker.class) {
                    if (CleverTapTracker.instance == null) {
                        CleverTapTracker.instance = new CleverTapTracker();
                    }
                    shareAnalytics = CleverTapTracker.instance;
                }
                Objects.requireNonNull(shareAnalytics);
                shareAnalytics.trackEvent(CleverTapConstant.CleverTapModule.SOS_MODULE, shareProperties, CleverTapConstant.SOSCardModule.SOSCardEvents.SHARE_SOS_LOCATION_BUTTON_TAPPED);
                return;
            // Opens the buddy drive score screen directly, without finishing this activity or
            // going through the event bus.
            case CHECK_IN_NOTIFICATION:
                PastTripNotificationClass pastTripNotificationClass = new PastTripNotificationClass();
                pastTripNotificationClass.UUID = notificationHistoryClass.UUID;
                pastTripNotificationClass.userBuddyId = notificationHistoryClass.userBuddyId;
                pastTripNotificationClass.createdAt = notificationHistoryClass.createdAt;
                NotificationTripData notificationTripData = new NotificationTripData();
                notificationTripData.type = notificationHistoryClass.type;
                notificationTripData.checkInDistance = notificationHistoryClass.checkInDistance;
                notificationTripData.checkInAddress = notificationHistoryClass.checkInAddress;
                notificationTripData.check_in_latitude = notificationHistoryClass.check_in_latitude;
                notificationTripData.check_in_longitude = notificationHistoryClass.check_in_longitude;
                // The single trip entry is added right after construction, so this relies on the
                // PastTripNotificationClass constructor creating tripNotificationDataList.
                pastTripNotificationClass.tripNotificationDataList.add(notificationTripData);
                Intent driveScoreIntent = new Intent(actOtherNotificationList, ActBuddyDriveScore.class);
                // putExtra accepts this object only because it is Serializable or Parcelable, and
                // ActBuddyDriveScore reads it back under the same key.
                driveScoreIntent.putExtra("pastTripNotification", pastTripNotificationClass);
                driveScoreIntent.putExtra("name", notificationHistoryClass.buddyName);
                actOtherNotificationList.startActivity(driveScoreIntent);
                return;
            case VIEW_DRIVES:
                actOtherNotificationList.showLoading();
                // RxJava's Single.just throws NullPointerException for a null value, so a
                // notification without a UUID fails here, after the loading indicator is already
                // shown.
                io.reactivex.Single tripLookup = io.reactivex.Single.just(notificationHistoryClass.UUID);
                // The UUID is mapped through DialogClickAction on
                // SemaphoreConstants.TAKEN_SCHEDULER, and DriveListCallback receives the result on
                // the main thread.
                tripLookup.map(new DialogClickAction(23)).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DriveListCallback(actOtherNotificationList, 9));
                return;
            case VIEW_BUDDY_PAST_SCREEN:
                actOtherNotificationList.finish();
                PushNavigationClass pastNavigation = new PushNavigationClass();
                pastNavigation.isShowAddBuddyDialog = false;
                pastNavigation.userBuddyId = notificationHistoryClass.userBuddyId;
                pastNavigation.tabIndex = -1;
                // This branch and NEAR_BY_NOTIFICATION send fixed type codes and the
                // notification's UUID, instead of the notification's own type.
                pastNavigation.type = "72";
                pastNavigation.UUID = notificationHistoryClass.UUID;
                if (EventBusHelper.hasSubscriber(OtherScreenOpenType.class)) {
                    OtherScreenOpenType pastEvent = new OtherScreenOpenType();
                    pastEvent.clickType = ClickType.VIEW_BUDDY_PAST_SCREEN;
                    pastEvent.buddyNavigationClass = pastNavigation;
                    EventBusHelper.post(pastEvent);
                    return;
                }
                return;
            case VIEW_WEEKLY_SCREEN:
                actOtherNotificationList.finish();
                if (EventBusHelper.hasSubscriber(OtherScreenOpenType.class)) {
                    OtherScreenOpenType weeklyEvent = new OtherScreenOpenType();
                    weeklyEvent.clickType = ClickType.VIEW_WEEKLY_SCREEN;
                    EventBusHelper.post(weeklyEvent);
                    return;
                }
                return;
            case NEAR_BY_NOTIFICATION:
                actOtherNotificationList.finish();
                PushNavigationClass nearByNavigation = new PushNavigationClass();
                nearByNavigation.isShowAddBuddyDialog = false;
                nearByNavigation.userBuddyId = notificationHistoryClass.userBuddyId;
                nearByNavigation.tabIndex = -1;
                nearByNavigation.type = "20";
                nearByNavigation.UUID = notificationHistoryClass.UUID;
                if (EventBusHelper.hasSubscriber(OtherScreenOpenType.class)) {
                    OtherScreenOpenType nearByEvent = new OtherScreenOpenType();
                    nearByEvent.clickType = ClickType.NEAR_BY_NOTIFICATION;
                    nearByEvent.buddyNavigationClass = nearByNavigation;
                    EventBusHelper.post(nearByEvent);
                    return;
                }
                return;
            case TRIP_START_STOP_PUSH:
                actOtherNotificationList.finish();
                PushNavigationClass tripNavigation = new PushNavigationClass();
                tripNavigation.isShowAddBuddyDialog = false;
                tripNavigation.userBuddyId = notificationHistoryClass.userBuddyId;
                tripNavigation.tabIndex = -1;
                // Any type other than "33" in any letter case is sent as "34": "33" stays "33",
                // and "35" becomes "34". A null type throws NullPointerException.
                if (notificationHistoryClass.type.equalsIgnoreCase("33")) {
                    tripNavigation.type = "33";
                } else {
                    tripNavigation.type = "34";
                }
                tripNavigation.UUID = notificationHistoryClass.UUID;
                if (EventBusHelper.hasSubscriber(OtherScreenOpenType.class)) {
                    OtherScreenOpenType tripEvent = new OtherScreenOpenType();
                    tripEvent.clickType = ClickType.TRIP_START_STOP_PUSH;
                    tripEvent.buddyNavigationClass = tripNavigation;
                    EventBusHelper.post(tripEvent);
                    return;
                }
                return;
            case ADD_ON_CLICK:
                actOtherNotificationList.showLoading();
                // Shows loading first, then hands the plan update a null first argument and a
                // CallbackAdapter that holds the activity.
                App.instance.updateUserPlan(null, new CallbackAdapter(actOtherNotificationList, 10));
                return;
            // Any other click type does nothing beyond the list lookup done before the switch.
            default:
                return;
        }
    }

    @Override
    public void onRefresh() {
        int offset = ActOtherNotificationList.INITIAL_OFFSET;
        // setRefreshing(false) runs as soon as resetAndLoad returns, so the swipe spinner is
        // hidden right after the reload has been started.
        this.activity.resetAndLoad();
        this.activity.swipeRefresh.setRefreshing(false);
    }
}

/*
 * Runs dashboard work deferred from a notification intent, with the constructor's kind picking one
 * of two jobs. Kind 0 opens the trips area and, when the intent names a trip, posts a follow-up
 * step half a second later. Every other kind turns the push extras into a PushNavigationClass and
 * sends it to the screen its type maps to. That happens either directly, through dashboard methods
 * and activities, or through a delayed DashboardNavigationRunnable for the trip and insights
 * screens. Both jobs post their delayed work to the main looper.
 */
package unnamed;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.dashboard.ActDashboard;
import com.bellezo.app.activities.setting.ActOtoSetting;
import com.bellezo.app.fragments.notification.ActOtherNotificationList;
import com.bellezo.app.framework.navigation.PushNavigationClass;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

public final class PushNotificationRunnable implements Runnable {
    /**
     * 0 selects the trip shortcut; any other value selects the push routing.
     */
    public final int kind;

    public final ActDashboard dashboard;

    public final Intent intent;

    public PushNotificationRunnable(ActDashboard actDashboard, Intent intent, int i) {
        this.kind = i;
        this.dashboard = actDashboard;
        this.intent = intent;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        ActDashboard actDashboard = this.dashboard;
        switch (this.kind) {
            case 0:
                // The click is skipped when the layout is null, but the UUID step below still
                // runs.
                View view = actDashboard.myTripLayout;
                if (view != null) {
                    view.performClick();
                }
                String stringExtra = intent.getStringExtra("UUID");
                if (stringExtra != null && !stringExtra.isEmpty()) {
                    // A null or empty UUID extra posts nothing; otherwise the follow-up, built
                    // with the dashboard and the id, runs 500 ms later on the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable4(18, actDashboard, stringExtra), 500L);
                }
                return;
            default:
                boolean z = true;
                int i = ActDashboard.DEFAULT_STATE;
                actDashboard.getClass();
                // An intent without extras is not routed at all, and the safety checklist below is
                // left as it is.
                if (intent.getExtras() != null) {
                    // Every routed push first empties the app-wide safety checklist.
                    App.instance.safetyChecklist.clear();
                    BaseBundle extras = intent.getExtras();
                    // Missing keys default to the NONE message for the two type extras and to the
                    // empty string for the others.
                    CleverTapConstant.PushNotificationEnum.NotificationType fromString = NotificationTypeCompanion.fromMessage(extras.getString("push_info_type", CleverTapConstant.PushNotificationEnum.NotificationType.NONE.getMessage()));
                    String string = extras.getString("push_action_type", CleverTapConstant.PushNotificationEnum.NotificationType.NONE.getMessage());
                    String string2 = extras.getString("spot_light_title", "");
                    String string3 = extras.getString("spot_light_des", "");
                    String string4 = extras.getString("spot_light_button", "");
                    String string5 = extras.getString("actionId", "");
                    String string6 = extras.getString("userBuddyId", "");
                    String string7 = extras.getString("tripId", "");
                    // isCleverTapPush is set true for every push routed here, and the tripId extra
                    // is stored in the UUID field.
                    PushNavigationClass pushNavigationClass = new PushNavigationClass();
                    pushNavigationClass.pushActionType = string;
                    pushNavigationClass.type = fromString.getMessage();
                    pushNavigationClass.spotLightTitle = string2;
                    pushNavigationClass.spotLightDes = string3;
                    pushNavigationClass.spotLightButton = string4;
                    pushNavigationClass.pushActionButtons = string5;
                    pushNavigationClass.isCleverTapPush = true;
                    pushNavigationClass.userBuddyId = string6;
                    pushNavigationClass.UUID = string7;
                    // Trip and insights types are routed after a one-second delay; every other
                    // type is handled at once in the else branch.
                    if (fromString == CleverTapConstant.PushNotificationEnum.NotificationType.MY_TRIPS || fromString == CleverTapConstant.PushNotificationEnum.NotificationType.TRIPS_DETAIL || fromString == CleverTapConstant.PushNotificationEnum.NotificationType.WEEKLY_DRIVE_SCORE || fromString == CleverTapConstant.PushNotificationEnum.NotificationType.REPORTS) {
                        // MY_TRIPS and TRIPS_DETAIL lead to the drive screen; REPORTS and
                        // WEEKLY_DRIVE_SCORE lead to insights.
                        if (fromString != CleverTapConstant.PushNotificationEnum.NotificationType.REPORTS && fromString != CleverTapConstant.PushNotificationEnum.NotificationType.WEEKLY_DRIVE_SCORE) {
                            pushNavigationClass.isGotoMyDrive = true;
                            if (fromString == CleverTapConstant.PushNotificationEnum.NotificationType.MY_TRIPS) {
                                // Only for MY_TRIPS can the action type redirect to a buddy's
                                // insights or to family insights; TRIPS_DETAIL ignores it.
                                if (pushNavigationClass.pushActionType.equals(CleverTapConstant.PushNotificationEnum.MyOrBuddyTripActionType.PARTICULAR_BUDDY_WDS_SCREEN.getMessage())) {
                                    pushNavigationClass.gotoBuddyInsights = true;
                                } else if (pushNavigationClass.pushActionType.equals(CleverTapConstant.PushNotificationEnum.MyOrBuddyTripActionType.FAMILY_INSIGHTS_SCREEN.getMessage())) {
                                    // Family insights replace the buddy id from the push with the
                                    // fixed value -2.
                                    pushNavigationClass.userBuddyId = "-2";
                                    pushNavigationClass.gotoFamilyInsights = true;
                                }
                            }
                        } else {
                            // Worked case: REPORTS keeps z true, so the report screen flag is set;
                            // WEEKLY_DRIVE_SCORE sets z false and opens insights without the
                            // report screen.
                            pushNavigationClass.gotoMyInsights = true;
                            if (fromString != CleverTapConstant.PushNotificationEnum.NotificationType.REPORTS) {
                                z = false;
                            }
                            pushNavigationClass.isGotoMyReportScreen = z;
                        }
                        // The trip unread flag is reset for every type in this group before the
                        // delayed navigation is posted.
                        PrefsHelper.putBoolean("IS_MY_TRIP_UNREAD", false);
                        // The route runs one second later on the main thread through the
                        // dashboard, not within this call.
                        new Handler(Looper.getMainLooper()).postDelayed(new DashboardNavigationRunnable(actDashboard, pushNavigationClass, 0), 1000L);
                    } else {
                        // Six before-trip types go to the before-trip screen in the final else:
                        // safety tab, speeding alerts, audio messages, location reminders,
                        // calendar reminders, and emergency crash only in the US. Everything else
                        // is matched below. An EMERGENCY_CRASH outside the US matches none of the
                        // later branches, so it opens nothing.
                        if (fromString != CleverTapConstant.PushNotificationEnum.NotificationType.SAFETY_TAB && ((fromString != CleverTapConstant.PushNotificationEnum.NotificationType.EMERGENCY_CRASH || !App.isUsCountry()) && fromString != CleverTapConstant.PushNotificationEnum.NotificationType.SPEEDING_ALERTS && fromString != CleverTapConstant.PushNotificationEnum.NotificationType.AUDIO_MESSAGES && fromString != CleverTapConstant.PushNotificationEnum.NotificationType.LOCATION_REMINDERS && fromString != CleverTapConstant.PushNotificationEnum.NotificationType.CALENDAR_REMINDERS)) {
                            // Settings, checklist, backup, help, plan and account types open the
                            // profile screen, as do the licensing log and refer-a-friend types in
                            // the US only. Outside the US those two types fall through the
                            // remaining checks without a match.
                            if (fromString == CleverTapConstant.PushNotificationEnum.NotificationType.SETTING_SCREEN || fromString == CleverTapConstant.PushNotificationEnum.NotificationType.SAFETY_CHECKLIST || fromString == CleverTapConstant.PushNotificationEnum.NotificationType.DRIVE_DATA_BACKUP || fromString == CleverTapConstant.PushNotificationEnum.NotificationType.HELP || fromString == CleverTapConstant.PushNotificationEnum.NotificationType.MANAGE_YOUR_PLAN || ((fromString == CleverTapConstant.PushNotificationEnum.NotificationType.LICENSING_LOG_FEATURE && App.isUsCountry()) || ((fromString == CleverTapConstant.PushNotificationEnum.NotificationType.REFER_A_FRIEND && App.isUsCountry()) || fromString == CleverTapConstant.PushNotificationEnum.NotificationType.ACCOUNT))) {
                                actDashboard.openProfileScreen(pushNavigationClass);
                            } else if (fromString == CleverTapConstant.PushNotificationEnum.NotificationType.FAMILY_SCREEN) {
                                // Family pushes pick a tab from the action type: the live screen
                                // gives 0, the notify and real-time alert screens give 1, and the
                                // give-access screen gives 2. Any other action leaves tabIndex at
                                // the value the new PushNavigationClass starts with.
                                pushNavigationClass.isGoToFamilyScreenOnly = true;
                                CleverTapConstant.PushNotificationEnum.FamilyScreenActionType resolve = CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.Companion.fromValue(pushNavigationClass.pushActionType);
                                if (resolve == CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.ANY_FIRST_BUDDY_PROFILE_LIVE_SCREEN) {
                                    pushNavigationClass.tabIndex = 0;
                                } else if (resolve == CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.ANY_FIRST_BUDDY_PROFILE_NOTIFY_SCREEN || resolve == CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.ANY_FIRST_BUDDY_TRIP_ALERT_SCREEN || resolve == CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.ANY_FIRST_BUDDY_REAL_TIME_SPEED_ALERT_SCREEN || resolve == CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.ANY_FIRST_BUDDY_REAL_TIME_PHONE_USAGE_SCREEN) {
                                    pushNavigationClass.tabIndex = 1;
                                } else if (resolve == CleverTapConstant.PushNotificationEnum.FamilyScreenActionType.ANY_FIRST_BUDDY_PROFILE_GIVE_ACCESS_SCREEN) {
                                    pushNavigationClass.tabIndex = 2;
                                }
                                actDashboard.openBuddiesScreen(pushNavigationClass);
                            } else if (fromString == CleverTapConstant.PushNotificationEnum.NotificationType.ADD_NEW_BUDDY) {
                                // Adding a buddy opens the same buddies screen but asks it to show
                                // the add dialog.
                                pushNavigationClass.isShowAddBuddyDialog = true;
                                actDashboard.openBuddiesScreen(pushNavigationClass);
                            } else if (fromString == CleverTapConstant.PushNotificationEnum.NotificationType.ME_SCREEN) {
                                CleverTapConstant.PushNotificationEnum.MeScreenActionType resolve2 = CleverTapConstant.PushNotificationEnum.MeScreenActionType.Companion.fromValue(pushNavigationClass.pushActionType);
                                // For me-screen pushes, do-not-disturb and mute actions select tab
                                // 1, and privacy and go-invisible select tab 2. Every other
                                // action, an unknown one included, selects tab 0.
                                if (resolve2 == CleverTapConstant.PushNotificationEnum.MeScreenActionType.DND_TAB || resolve2 == CleverTapConstant.PushNotificationEnum.MeScreenActionType.MUTE_MY_NOTIFICATION || resolve2 == CleverTapConstant.PushNotificationEnum.MeScreenActionType.MUTE_FAMILY_NOTIFICATION || resolve2 == CleverTapConstant.PushNotificationEnum.MeScreenActionType.HIGH_LIGHT_MUTE_MY_AND_FAMILY_NOTIFICATION) {
                                    pushNavigationClass.tabIndex = 1;
                                } else if (resolve2 == CleverTapConstant.PushNotificationEnum.MeScreenActionType.PRIVACY_TAB || resolve2 == CleverTapConstant.PushNotificationEnum.MeScreenActionType.GO_INVISIBLE) {
                                    pushNavigationClass.tabIndex = 2;
                                } else {
                                    pushNavigationClass.tabIndex = 0;
                                }
                                actDashboard.openBuddiesScreen(pushNavigationClass);
                            } else if (fromString == CleverTapConstant.PushNotificationEnum.NotificationType.OTHERS_NOTIFICATIONS) {
                                actDashboard.startActivity(new Intent(actDashboard, ActOtherNotificationList.class));
                            } else if (fromString == CleverTapConstant.PushNotificationEnum.NotificationType.FAVORITE_PLACES) {
                                Intent intent2 = new Intent(actDashboard, ActOtoSetting.class);
                                intent2.putExtra("type", "FAVOURITE_PLACE");
                                // The settings activity is opened in its favourite place mode with
                                // the flag extra set to false.
                                intent2.putExtra(IntentExtras2.EXTRA_FLAG, false);
                                actDashboard.startActivity(intent2);
                            } else if (fromString == CleverTapConstant.PushNotificationEnum.NotificationType.PARKING_LOCATION) {
                                // A new BuddiesMapFragment is created only to call
                                // updateDestinationMarkers with the dashboard and true; it is not
                                // attached here.
                                new BuddiesMapFragment().updateDestinationMarkers(actDashboard, true);
                            } else if (fromString == CleverTapConstant.PushNotificationEnum.NotificationType.DYNAMIC_PAYWALL) {
                                String string8 = extras.getString("dynamic_paywall_payload_android", "");
                                // An empty or missing payload shows no paywall.
                                if (!string8.isEmpty()) {
                                    App.showPaywall(string8);
                                }
                            }
                        } else {
                            // All six before-trip types share one screen; the type field of the
                            // push object tells them apart.
                            actDashboard.openBeforeTripScreen(pushNavigationClass);
                        }
                    }
                }
                return;
        }
    }
}

/*
 * Runs one small background job picked by the integer id given at construction. Most ids sync one
 * user setting to the analytics tracker: the current value is compared with the tracker's stored
 * property, and an event plus a profile push are sent only when they differ. Other ids post
 * event-bus refreshes (only when a subscriber is registered), show toasts, cancel a test SOS, or
 * report permission and device status. Id 1 checks trial-end timing, which may send an
 * external-trigger request and log one reminder event; it reads shared preferences and the
 * one-shot flag `SessionFlags.checkTrialEndPending`. Ids with no branch of their own (4,
 * negatives, anything above 25) fall to `else` and log a failed socket add-user state.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.IsPaidUserHideBottomTab
import com.bellezo.app.eventbus.messages.RefreshBuddy
import com.bellezo.app.eventbus.messages.RefreshNotification
import com.bellezo.app.eventbus.messages.RefreshNotificationCount
import com.bellezo.app.eventbus.messages.RefreshWeeklyDriveScore
import com.bellezo.app.framework.ExternalTriggerResponseModel
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.helper.Constant
import com.bellezo.app.proxy.TripSosEventManager
import com.dortelor.sdk.Dortelor
import io.fenteno.managers.PLYDiagnosticManager
import io.fenteno.managers.PLYSessionManager
import java.util.Calendar
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.CleverTapTracker as AnalyticsProvider

/** Runs one of several small background tasks, chosen by [taskId]. */
class AnalyticsDispatchTask(val taskId: Int) : Runnable {
    /**
     * A single `when` over `taskId`; a `return` inside any branch leaves `run` entirely, so the
     * steps after it in that branch are skipped.
     */
    override fun run() {
        when (taskId) {
                // Ids 0, 2 and 3 need their own empty branches, because an unlisted id would fall
                // to `else` and log a failed socket state.
                0 -> {
                    // nothing to run for this task
                }
                1 -> {
                    // Both conditions must hold. The flag is cleared straight away, so the check
                    // runs once per setting of the flag, even when a later step returns early or
                    // throws.
                    if (PrefsHelper.getString("SAVE_TRIP_EXPIRE_TIME_UTC_PLUS_14_DAYS", "").isNotEmpty() && SessionFlags.checkTrialEndPending) {
                        SessionFlags.checkTrialEndPending = false
                        val isTripTrialUser = App.isTripTrialUser()
                        val eventProp = HashMap<String, Any?>()
                        // `first` holds the remaining days and `second` the remaining hours; both
                        // are turned into strings for the request by concatenating them with an
                        // empty string.
                        val trialRemaining = AppUtils.getCustomTrialRemaining()
                        val request = CommonRequest()
                        request.userId = App.getUserId()
                        request.customTripTrialEndDays = "" + trialRemaining.first
                        request.customTripTrialEndHours = "" + trialRemaining.second
                        val triggerResponse = PrefsHelper.getString("EXTERNAL_TRIGGER_RESPONSE", "")
                        // With no stored trigger response, a default model is used, and its sent
                        // flags decide below whether a trigger may go out; a trigger is sent only
                        // when the flag equals "0".
                        val model: ExternalTriggerResponseModel = if (triggerResponse.isEmpty()) {
                            ExternalTriggerResponseModel()
                        } else {
                            App.gson.fromJson(ExternalTriggerResponseModel::class.java, triggerResponse) as ExternalTriggerResponseModel
                        }

                        // Ask the backend for the trial-end trigger once per user type
                        if (AppUtils.isAceableUser() && App.getPlanType() == Constant.PlanType.FREE) {
                            // For a free aceable user, the trigger goes out at 7 or fewer days
                            // left. With 5 days and the flag at "0" it is sent; with 10 days
                            // nothing is sent, and the `else if` is not tried for this user
                            // either.
                            if ((trialRemaining.first as Long) <= 7L && model.isCustomTrialAceableSent.equals("0")) {
                                request.ctSource = CleverTapConstant.CtExternalTriggerSource.CUSTOM_TRIAL_END_ACEABLE_USER.message
                                App.instance.sendExternalTrigger(request)
                            }
                        } else if (App.getPlanType() == Constant.PlanType.FREE && (trialRemaining.first as Long) <= 1L
                                && model.isCustomTrialNormalSent.equals("0")) {
                            // Reached only when the user is free but not aceable, with at most 1
                            // day left and the normal-user flag at "0".
                            request.ctSource = CleverTapConstant.CtExternalTriggerSource.CUSTOM_TRIAL_END_NORMAL_USER.message
                            App.instance.sendExternalTrigger(request)
                        }

                        // The threshold is stored as a string of hours with a default of "24"; a
                        // non-numeric stored value makes `toInt` throw `NumberFormatException`.
                        val reminderThreshold = PrefsHelper.getString("LAST_TRIAL_END_REMINDER_ACEABLE_THRESHOLD", "24").toInt()
                        val calendar = Calendar.getInstance()
                        // Clearing the milliseconds field sets it to zero, so `now` falls on a
                        // whole second.
                        calendar.clear(Calendar.MILLISECOND)
                        val now = calendar.timeInMillis
                        // A stored value of 0 is taken to mean no reminder yet, and then the
                        // threshold itself is used as the elapsed hours.
                        val lastReminderTime = PrefsHelper.getLong("LAST_TRIAL_END_REMINDER_ACEABLE_TIME")
                        // Hours since the last reminder; without one the threshold counts as reached
                        val hoursSinceReminder = if (lastReminderTime != 0L) Math.round(Math.abs(now - lastReminderTime) / 3.6E06F) else reminderThreshold
                        val saveTripExpireTime = PrefsHelper.getString("SAVE_TRIP_EXPIRE_TIME_UTC_PLUS_14_DAYS", "")
                        // Worked example: a last reminder 90,000,000 ms ago gives 90,000,000 /
                        // 3,600,000 = 25.0, which rounds to 25 hours, so with the threshold at 24
                        // the aceable reminder fires. At 72,000,000 ms it would be 20 hours and no
                        // reminder. `abs` keeps the count positive if the stored time is later
                        // than now.
                        if (AppUtils.isAceableUser() && App.getPlanType() == Constant.PlanType.FREE
                                && saveTripExpireTime.isNotEmpty() && hoursSinceReminder >= reminderThreshold) {
                            eventProp["source"] = CleverTapConstant.UserModule.CustomTrialSourceEnum.ACEABLE_TRIAL.message
                            // Creates the tracker singleton lazily under the class lock, so
                            // concurrent runs share one instance; the `!!` below relies on this
                            // block having set it.
                            val tracker = synchronized(AnalyticsProvider::class.java) {
                                if (AnalyticsProvider.instance == null) {
                                    AnalyticsProvider.instance = AnalyticsProvider()
                                }
                                AnalyticsProvider.instance
                            }
                            tracker!!.trackUserEvent(CleverTapConstant.CleverTapModule.USER, eventProp, CleverTapConstant.UserModule.UserEvents.CUSTOM_TRIAL_END_REMINDER)
                            // Returning here means a run logs at most one reminder: the aceable
                            // reminder wins, and the trip-trial check below is skipped.
                            return
                        }
                        // Only free trip-trial users who have not yet been shown the trial-end
                        // bottom sheet get this reminder, logged with the trip-trial source.
                        if (isTripTrialUser && App.getPlanType() == Constant.PlanType.FREE
                                && !PrefsHelper.getBoolean("IS_SHOWN_TRIAL_END_BOTTOM_SHEET", false)) {
                            eventProp["source"] = CleverTapConstant.UserModule.CustomTrialSourceEnum.TRIP_TRIAL.message
                            val tracker = synchronized(AnalyticsProvider::class.java) {
                                if (AnalyticsProvider.instance == null) {
                                    AnalyticsProvider.instance = AnalyticsProvider()
                                }
                                AnalyticsProvider.instance
                            }
                            tracker!!.trackUserEvent(CleverTapConstant.CleverTapModule.USER, eventProp, CleverTapConstant.UserModule.UserEvents.CUSTOM_TRIAL_END_REMINDER)
                        }
                    }
                }
                2 -> {
                    // nothing to run for this task
                }
                3 -> {
                    // nothing to run for this task
                }
                5 -> {
                    // Location counts as enabled only when no location permission is still
                    // pending.
                    val isLocationEnabled = App.getPendingLocationPermissions().isEmpty()
                    AppEventHelper.postPermissionEvent("is_location_access_enabled", CleverTapConstant.PermissionModule.PermissionEvents.LOCATION_ACCESS_SETTING_CHANGED, isLocationEnabled, false)

                    val isBatteryOptimizationEnabled = AppUtils.isBatteryOptimizationEnabled()
                    AppEventHelper.postPermissionEvent("is_battery_optimization_enabled", CleverTapConstant.PermissionModule.PermissionEvents.BATTERY_OPTIMIZATION_SETTING_CHANGED, isBatteryOptimizationEnabled, false)

                    // Motion access is reported as enabled only on Android 10 or newer, and only
                    // with every activity-recognition permission granted.
                    val isMotionEnabled = AppUtils.hasAllPermissions(Constant.PermissionEnum.ACTIVITY_RECOGNITION.permissionList) && AppUtils.isAndroid10OrAbove()
                    AppEventHelper.postPermissionEvent("is_motion_access_enabled", CleverTapConstant.PermissionModule.PermissionEvents.PHYSICAL_ACTIVITY_SETTING_CHANGED, isMotionEnabled, false)

                    // On Android 13+ a granted POST_NOTIFICATIONS permission counts as enabled
                    var isNotificationEnabled = true
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || !AppUtils.hasAllPermissions(Constant.PermissionEnum.POST_NOTIFICATIONS.permissionList)) {
                        // Below Android 13, or when the permission is missing, the app-level
                        // notification switch decides; if it is on, the value stays true.
                        if (!NotificationManagerCompat.from(App.instance).areNotificationsEnabled()) {
                            isNotificationEnabled = false
                        }
                    }
                    AppEventHelper.postPermissionEvent("is_notification_access_enabled", CleverTapConstant.PermissionModule.PermissionEvents.NOTIFICATION_SETTINGS_CHANGED, isNotificationEnabled, false)

                    // The device status report is sent after all four permission events have been
                    // posted.
                    AppEventHelper.getInstance().sendDeviceStatus()
                }
                6 -> {
                    // Posting is skipped when nothing is subscribed to this event type.
                    if (EventBusHelper.hasSubscriberFor(IsPaidUserHideBottomTab::class.java)) {
                        EventBusHelper.post(IsPaidUserHideBottomTab())
                    }
                }
                7 -> {
                    // The application instance serves as the context, so the toast does not depend
                    // on any activity being alive.
                    val context: Context = App.instance
                    AppUtils.showToastOnMain(context, context.getString(R.string.sorry_something_went_wrong))
                }
                8 -> {
                    // Ids 8 to 15 share one pattern: a missing tracker or a missing stored
                    // property gives a null old value, so the code goes on. With no tracker, the
                    // `?.` calls then do nothing. An equal old value returns early, which avoids
                    // duplicate events.
                    val newValue = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MILES_KMS_SINGULAR).first as String?
                    val oldValue = AnalyticsProvider.getTracker()?.getProperty("distance_unit")
                    if (oldValue != null && oldValue.equals(newValue)) return

                    val eventProp: MutableMap<String, Any?> = HashMap()
                    // Throws `NullPointerException` if the distance unit comes back null.
                    eventProp["distance_unit"] = newValue!!
                    AnalyticsProvider.getTracker()?.trackUserEvent(CleverTapConstant.CleverTapModule.USER, eventProp as HashMap<String, Any?>, CleverTapConstant.UserModule.UserEvents.DISTANCE_UNIT_CHANGED)

                    val profileProp: MutableMap<String, Any?> = HashMap()
                    profileProp["distance_unit"] = newValue
                    AnalyticsProvider.getTracker()?.pushProfile(profileProp as HashMap<String, Any?>, false)
                }
                9 -> {
                    val newValue = PrefsHelper.getBoolean("GO_INVISIBLE_STATUS", false)
                    val oldValue = AnalyticsProvider.getTracker()?.getProperty("is_go_invisible_enabled")
                    if (oldValue != null && oldValue.equals(newValue)) return

                    val eventProp: MutableMap<String, Any?> = HashMap()
                    // The event key is `is_invisible`, while change detection reads the profile
                    // key `is_go_invisible_enabled`, which is the key written just below.
                    eventProp["is_invisible"] = newValue
                    AnalyticsProvider.getTracker()?.trackUserEvent(CleverTapConstant.CleverTapModule.PROFILE, eventProp as HashMap<String, Any?>, CleverTapConstant.ProfileModule.ProfileEvents.INVISIBILITY_SETTINGS_CHANGED)

                    val profileProp: MutableMap<String, Any?> = HashMap()
                    profileProp["is_go_invisible_enabled"] = newValue
                    AnalyticsProvider.getTracker()?.pushProfile(profileProp as HashMap<String, Any?>, false)
                }
                10 -> {
                    // The `NOTIFICATION_STATUS` preference feeds both the `is_mute` event value
                    // and the family-mute profile property, with `ALL_FAMILY` as the source.
                    var newValue = PrefsHelper.getBoolean("NOTIFICATION_STATUS", false)

                    val oldValue = AnalyticsProvider.getTracker()?.getProperty("is_muted_family_notification_enabled")
                    if (oldValue != null && oldValue.equals(newValue)) return

                    val eventProp: MutableMap<String, Any?> = HashMap()
                    eventProp["is_mute"] = newValue
                    eventProp["source"] = CleverTapConstant.ProfileModule.MuteNotificationEnum.ALL_FAMILY.message
                    AnalyticsProvider.getTracker()?.trackUserEvent(CleverTapConstant.CleverTapModule.PROFILE, eventProp as HashMap<String, Any?>, CleverTapConstant.ProfileModule.ProfileEvents.MUTE_SETTINGS_CHANGED)

                    val profileProp: MutableMap<String, Any?> = HashMap()
                    profileProp["is_muted_family_notification_enabled"] = newValue
                    AnalyticsProvider.getTracker()?.pushProfile(profileProp as HashMap<String, Any?>, false)
                }
                11 -> {
                    // The crash-detection state comes from `TripController`, not from preferences,
                    // and is logged under the event key `is_ed_on`.
                    val newValue = TripController.isCrashDetectionEnabled

                    val oldValue = AnalyticsProvider.getTracker()?.getProperty("is_crash_detection_enabled")
                    if (oldValue != null && oldValue.equals(newValue)) return

                    val eventProp: MutableMap<String, Any?> = HashMap()
                    eventProp["is_ed_on"] = newValue
                    AnalyticsProvider.getTracker()?.trackUserEvent(CleverTapConstant.CleverTapModule.SOS_MODULE, eventProp as HashMap<String, Any?>, CleverTapConstant.SOSCardModule.SOSCardEvents.EMERGENCY_DISPATCH_TOGGLE_EDITED)

                    val profileProp: MutableMap<String, Any?> = HashMap()
                    profileProp["is_crash_detection_enabled"] = newValue
                    AnalyticsProvider.getTracker()?.pushProfile(profileProp as HashMap<String, Any?>, false)
                }
                12 -> {
                    // A missing account source defaults to "1". Mapping: "2" gives `OZ_WEB`, "3"
                    // gives `ACEABLE`, and "1" or any other value gives `OZ_APP`; the purchase
                    // source below maps the same way.
                    var oldRegistrationSource = PrefsHelper.getString("ACCOUNT_SOURCE", "1")
                    var oldPurchaseSource = App.getPurchaseSource()

                    var newRegistrationSource = when (oldRegistrationSource) {
                        "2" -> CleverTapConstant.OnBoardingModule.AccountSource.OZ_WEB.message
                        "3" -> CleverTapConstant.OnBoardingModule.AccountSource.ACEABLE.message
                        else -> CleverTapConstant.OnBoardingModule.AccountSource.OZ_APP.message
                    }
                    var newPurchaseSource = when (oldPurchaseSource) {
                        "2" -> CleverTapConstant.OnBoardingModule.AccountSource.OZ_WEB.message
                        "3" -> CleverTapConstant.OnBoardingModule.AccountSource.ACEABLE.message
                        else -> CleverTapConstant.OnBoardingModule.AccountSource.OZ_APP.message
                    }

                    val registrationValue = AnalyticsProvider.getTracker()?.getProperty("account_source")
                    val purchaseValue = AnalyticsProvider.getTracker()?.getProperty("purchase_source")
                    // The push is skipped only when both stored properties already match; if
                    // either differs or is absent, both are pushed together. This task tracks no
                    // event, only a profile update.
                    if (registrationValue != null && registrationValue.equals(newRegistrationSource) && purchaseValue != null && purchaseValue.equals(newPurchaseSource)) return

                    val profileProp: MutableMap<String, Any?> = HashMap()
                    profileProp["account_source"] = newRegistrationSource
                    profileProp["purchase_source"] = newPurchaseSource
                    AnalyticsProvider.getTracker()?.pushProfile(profileProp as HashMap<String, Any?>, false)
                }
                13 -> {
                    val newValue = App.getCountryCode()

                    val oldValue = AnalyticsProvider.getTracker()?.getProperty("phone_country_code")
                    if (oldValue != null && oldValue.equals(newValue)) return

                    val eventProp: MutableMap<String, Any?> = HashMap()
                    // Throws `NullPointerException` if no country code is available.
                    eventProp["phone_country_code"] = newValue!!
                    AnalyticsProvider.getTracker()?.trackUserEvent(CleverTapConstant.CleverTapModule.USER, eventProp as HashMap<String, Any?>, CleverTapConstant.UserModule.UserEvents.REGION_CHANGED)

                    val profileProp: MutableMap<String, Any?> = HashMap()
                    profileProp["phone_country_code"] = newValue
                    AnalyticsProvider.getTracker()?.pushProfile(profileProp as HashMap<String, Any?>, false)
                }
                14 -> {
                    // Uses the same `is_ed_on` key as crash detection; only the event name tells
                    // the two events apart.
                    val newValue = TripController.isSosButtonEnabled

                    val oldValue =  AnalyticsProvider.getTracker()?.getProperty("is_sos_button_enabled")
                    if (oldValue != null && oldValue.equals(newValue)) return

                    val eventProp: MutableMap<String, Any?> = HashMap()
                    eventProp["is_ed_on"] = newValue
                    AnalyticsProvider.getTracker()?.trackUserEvent(CleverTapConstant.CleverTapModule.SOS_MODULE, eventProp as HashMap<String, Any?>, CleverTapConstant.SOSCardModule.SOSCardEvents.SOS_BUTTON_TOGGLE_EDITED)

                    val profileProp: MutableMap<String, Any?> = HashMap()
                    profileProp["is_sos_button_enabled"] = newValue
                    AnalyticsProvider.getTracker()?.pushProfile(profileProp as HashMap<String, Any?>, false)
                }
                15 -> {
                    // Same event name as id 10, told apart by the `MY_TRIP` source and a separate
                    // profile property.
                    val newValue = PrefsHelper.getBoolean("MUTE_MY_TRIP_NOTIFICATION", false)

                    val oldValue = AnalyticsProvider.getTracker()?.getProperty("is_muted_my_notification_enabled")
                    if (oldValue != null && oldValue.equals(newValue)) return

                    val eventProp: MutableMap<String, Any?> = HashMap()
                    eventProp["is_mute"] = newValue
                    eventProp["source"] = CleverTapConstant.ProfileModule.MuteNotificationEnum.MY_TRIP.message
                    AnalyticsProvider.getTracker()?.trackUserEvent(CleverTapConstant.CleverTapModule.PROFILE, eventProp as HashMap<String, Any?>, CleverTapConstant.ProfileModule.ProfileEvents.MUTE_SETTINGS_CHANGED)

                    val profileProp: MutableMap<String, Any?> = HashMap()
                    profileProp["is_muted_my_notification_enabled"] = newValue
                    AnalyticsProvider.getTracker()?.pushProfile(profileProp as HashMap<String, Any?>, false)
                }
                16 -> {
                    // Posted only when a subscriber for the weekly drive score refresh exists.
                    if (EventBusHelper.hasSubscriberFor(RefreshWeeklyDriveScore::class.java)) {
                        EventBusHelper.post(RefreshWeeklyDriveScore())
                    }
                }
                17 -> {
                    // Ids 17 and 18 make the identical call: a test-type SOS cancel with an empty
                    // string and a null argument.
                    TripSosEventManager.getInstance().cancelSos(CleverTapConstant.SOSCardModule.SOSCancelType.TEST, "", null)
                }
                18 -> {
                    TripSosEventManager.getInstance().cancelSos(CleverTapConstant.SOSCardModule.SOSCancelType.TEST, "", null)
                }
                19 -> {
                    PLYDiagnosticManager.a()
                }
                20 -> {
                    PLYSessionManager.a()
                }
                21 -> {
                    // The two refresh posts are checked separately, so either can be posted
                    // without the other.
                    if (EventBusHelper.hasSubscriberFor(RefreshNotification::class.java)) {
                        EventBusHelper.post(RefreshNotification())
                    }
                    if (EventBusHelper.hasSubscriberFor(RefreshNotificationCount::class.java)) {
                        EventBusHelper.post(RefreshNotificationCount())
                    }
                }
                22 -> {
                    if (EventBusHelper.hasSubscriberFor(RefreshBuddy::class.java)) {
                        EventBusHelper.post(RefreshBuddy())
                    }
                }
                23 -> {
                    Dortelor.o()
                }
                24 -> {
                    val context: Context = App.instance
                    // Shows the `log_sent` string through the same toast helper as id 7.
                    AppUtils.showToastOnMain(context, context.getString(R.string.log_sent))
                }
                25 -> {
                    // Logs the socket add-user state as "Response"; the `else` branch logs the
                    // same event with "Failed".
                    val eventProp = HashMap<String, Any?>()
                    eventProp["state"] = "Response"
                    val tracker = synchronized(AnalyticsProvider::class.java) {
                        if (AnalyticsProvider.instance == null) {
                            AnalyticsProvider.instance = AnalyticsProvider()
                        }
                        AnalyticsProvider.instance
                    }
                    tracker!!.trackUserEvent(CleverTapConstant.CleverTapModule.USER, eventProp, CleverTapConstant.UserModule.UserEvents.SOCKET_ADD_USER_STATE)
                }
                else -> {
                    // Reached by every id without its own branch, including 4.
                    val eventProp = HashMap<String, Any?>()
                    eventProp["state"] = "Failed"
                    val tracker = synchronized(AnalyticsProvider::class.java) {
                        if (AnalyticsProvider.instance == null) {
                            AnalyticsProvider.instance = AnalyticsProvider()
                        }
                        AnalyticsProvider.instance
                    }
                    tracker!!.trackUserEvent(CleverTapConstant.CleverTapModule.USER, eventProp, CleverTapConstant.UserModule.UserEvents.SOCKET_ADD_USER_STATE)
                }
            }
    }

}

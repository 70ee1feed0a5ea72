/*
 * A Runnable that keeps one alert setting in step with the analytics profile. It reads the profile
 * property last recorded for the chosen alert and compares it with the wanted value. It acts only
 * when the two differ or the property is absent. Analytics and AnalyticsProvider are both aliases
 * for CleverTapTracker, so every branch works with that one tracker class. For battery, phone
 * usage and speed alerts, a change is first tracked as an ALERTS event and then pushed as profile
 * properties, while the calendar branch pushes the property without an event. Speed alerts also
 * compare three thresholds read from preferences and push only the properties that drifted.
 */
package unnamed

import java.util.Objects
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.CleverTapTracker as AnalyticsProvider
import unnamed.CleverTapTracker as Analytics

class AlertSettingsSync(
    private val alertType: Int, // 0: calendar reminder, 1: battery low, 2: phone usage, anything else: speed alert
    private val enabled: Boolean
) : Runnable {
    override fun run() {
        when (alertType) {
            0 -> {
                // The stored calendar preference gates the request: when it is off, enable is
                // false whatever the constructor's flag says.
                val settingsEnabled = PrefsHelper.getBoolean(
                    "IS_CALENDAR_REMINDER_ALERTS",
                    false
                )
                // Example: preference true with enabled false gives false, and preference false
                // with enabled true also gives false, so only both true sends true.
                val enable = settingsEnabled && enabled

                // Creates the tracker under the class lock if the shared instance field is still
                // null, so two threads running this branch cannot each create one; the block
                // yields the field's current value.
                val cleverTap = synchronized(Analytics::class.java) {
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    Analytics.instance
                }

                // A null tracker leaves currentValue null, which the check below treats as out of
                // sync.
                val currentValue =
                    cleverTap?.get("is_calender_reminder_enabled")

                // The comparison uses equals on Any?, so a stored Boolean true against enable true
                // skips the push, while a missing property or a value of another type triggers it.
                if (currentValue == null || currentValue != enable) {
                    val json = HashMap<String, Any>()
                    json["is_calender_reminder_enabled"] =
                        enable

                    // Repeats the same guarded lookup, creating an instance only if the field is
                    // null at this moment.
                    val analytics = synchronized(Analytics::class.java) {
                        if (Analytics.instance == null) {
                            Analytics.instance = Analytics()
                        }
                        Analytics.instance
                    }
                    // Only the profile property is pushed here; no event is tracked for calendar
                    // reminders.
                    analytics?.push(json, false)
                }
            }

            1 -> {
                // If current() returns null, the property counts as unknown, so shouldUpdate
                // becomes true, but the safe calls below then skip both the event and the push.
                val cleverTap = AnalyticsProvider.current()
                val currentValue =
                    cleverTap?.get("is_battery_low_alert_enabled")
                val shouldUpdate = currentValue == null || currentValue != enabled
                if (shouldUpdate) {
                    // Track as an actual event
                    val json = HashMap<String, Any>()
                    json["is_battery_low_toggle_on"] =
                        enabled

                    // The event is tracked before the profile push, and its key
                    // is_battery_low_toggle_on differs from the profile key
                    // is_battery_low_alert_enabled.
                    AnalyticsProvider.current()?.track(
                        CleverTapConstant.CleverTapModule.ALERTS,
                        json,
                        CleverTapConstant.AlertModule.AlertEvents.BATTERY_LOW_TOGGLE_SWITCH_TAPPED
                    )

                    // Then sync profile property
                    val profileUpdate = HashMap<String, Any>()
                    profileUpdate["is_battery_low_alert_enabled"] =
                        enabled
                    AnalyticsProvider.current()?.push(profileUpdate, false)
                }
            }

            2 -> {
                val cleverTap = AnalyticsProvider.current()
                val currentValue =
                    cleverTap?.get("is_phone_usage_alert_enabled")

                // Same rule as the other branches: a null property yields true through the elvis
                // default; otherwise an update happens only when the stored value does not equal
                // enabled.
                val shouldUpdate = currentValue?.let { it != enabled } ?: true
                Objects.toString(currentValue)
                if (shouldUpdate) {
                    // Track event
                    val json = HashMap<String, Any>()
                    json["is_phone_usage_alert_on"] =
                        enabled

                    AnalyticsProvider.current()?.track(
                        CleverTapConstant.CleverTapModule.ALERTS,
                        json,
                        CleverTapConstant.AlertModule.AlertEvents.PHONE_USAGE_TOGGLE_SWITCH_TAPPED
                    )

                    // Push to CleverTap
                    val profileUpdate = HashMap<String, Any>()
                    profileUpdate["is_phone_usage_alert_enabled"] =
                        enabled
                    AnalyticsProvider.current()?.push(profileUpdate, false)
                }
            }

            else -> {
                val cleverTap = AnalyticsProvider.current()
                val currentValue =
                    cleverTap?.get("is_speeding_alert_enabled")

                // Example: with the property stored as true and enabled true, this is false, so
                // only threshold drift can cause a push.
                val enabledChanged = currentValue == null || currentValue != enabled

                // Thresholds are stored as strings, and toInt throws NumberFormatException for a
                // non-numeric value, which ends run before anything is tracked.
                val underLimit = PrefsHelper.getString(
                    "SPEED_ALERT_THRESHOLD_UNDER_50",
                    "10"
                ).toInt()
                // The profile value is compared with an Int by equals; a null tracker or a missing
                // property makes this false, so the threshold counts as out of sync.
                val underLimitSynced =
                    AnalyticsProvider.current()?.get("under_speed_limit") == underLimit

                val aboveLimit = PrefsHelper.getString(
                    "SPEED_ALERT_THRESHOLD_ABOVE_50",
                    "10"
                ).toInt()
                val aboveLimitSynced =
                    AnalyticsProvider.current()?.get("above_speed_limit") == aboveLimit

                val timeDiff = PrefsHelper.getString(
                    "SPEED_ALERT_THRESHOLD_TIME_DIFF", "2"
                ).toInt()
                val timeDiffSynced =
                    AnalyticsProvider.current()?.get("time_between_speed_alerts") == timeDiff

                // Any single mismatch is enough for both the event and a push, even when the
                // enabled flag itself is unchanged.
                if (enabledChanged || !underLimitSynced || !aboveLimitSynced || !timeDiffSynced) {
                    // When the alert is off, the event reports the default thresholds
                    val trackParams = HashMap<String, Any>()
                    trackParams["is_speed_alert_on"] = enabled
                    // Example: with the alert off and stored thresholds 15, 20 and 5, the event
                    // reports 10, 10 and 2, while the profile push below still sends 15, 20 or 5
                    // for any threshold that drifted.
                    trackParams["under_50_alert"] = if (enabled) underLimit else 10
                    trackParams["over_50_alert"] = if (enabled) aboveLimit else 10
                    trackParams["time_between_alerts"] = if (enabled) timeDiff else 2

                    AnalyticsProvider.current()?.track(
                        CleverTapConstant.CleverTapModule.ALERTS,
                        trackParams,
                        CleverTapConstant.AlertModule.AlertEvents.AUDIO_SPEED_ALERT_SETTINGS_COMPLETED
                    )

                    // Create a properties HashMap that only includes changed values
                    val userProps = HashMap<String, Any>()

                    // userProps is never empty by this point, because reaching this block means at
                    // least one of the four checks failed.
                    if (enabledChanged) {
                        userProps["is_speeding_alert_enabled"] =
                            enabled
                    }

                    if (!underLimitSynced) {
                        userProps["under_speed_limit"] =
                            underLimit
                    }

                    if (!aboveLimitSynced) {
                        userProps["above_speed_limit"] =
                            aboveLimit
                    }

                    if (!timeDiffSynced) {
                        userProps["time_between_speed_alerts"] =
                            timeDiff
                    }

                    AnalyticsProvider.current()?.push(userProps, false)
                }
            }
        }
    }
}

package velretor.com.blellibrary.clever.CleverTapConstant.AlertModule

/**
 * Each entry pairs an analytics event name with an on/off flag. Both are var, so either can be
 * changed at runtime for every user of the enum, since enum entries are single shared instances.
 */
enum class AlertEvents(var message: String,var isEnable : Boolean) {
    SPEEDING_ALERTS_TAPPED("Speeding Alerts Tapped", true),
    /**
     * The message reads "Phone User", not "Phone Use". Event names are matched as exact strings,
     * so changing the text starts a separate event.
     */
    PHONE_USE_ALERT_TAPPED("Phone User Alert Tapped", true),
    LOCATION_ALERTS_TAPPED("Location Alerts Tapped", true),
    CALENDAR_ALERTS_TAPPED("Calendar Alerts Tapped", true),
    AUDIO_MESSAGES_TAPPED("Audio Messages Tapped", true),
    PHONE_USAGE_TOGGLE_SWITCH_TAPPED("Phone Usage Toggle Switch Tapped", true),
    BATTERY_LOW_TOGGLE_SWITCH_TAPPED("Battery Low Toggle Switch Tapped", true),
    AUDIO_SPEED_ALERT_SETTINGS_COMPLETED("Audio Speed Alert Settings Completed", true),
    LOCATION_ALERT_REMINDER_MAP_VIEWED("Location Alert Reminder Map Viewed", true),
    ADD_LOCATION_ALERT_BUTTON_TAPPED("Add Location Alert Button Tapped", true),
    LOCATION_REMINDER_ADDED("Location Reminder Added", true),
    LOCATION_REMINDER_DELETED("Location Reminder Deleted", true),
    LOCATION_REMINDER_VIEWED("Location Reminder Viewed", true),
    CALENDAR_EVENT_VIEWED("Calendar Event Viewed", true),
    JOIN_MEETING_BUTTON_TAPPED("Join Meeting Button Tapped", true),
    JOIN_MEETING_DIALED("Join Meeting Dialed", true),
    AUDIO_MESSAGE_DELETED("Audio Message Deleted", true),
    PLAY_AUDIO_ALERTS("Play Audio Alerts", true),
}

package velretor.com.blellibrary.clever

/**
 * message holds the readable label for each notification kind. Triggered and cancel events are
 * separate constants.
 */
enum class OZNotificationSource(var message: String) {
    CRASH_TRIGGERED("Crash Triggered"),
    CRASH_CANCEL("Crash Cancel"),
    SOS_TRIGGERED("SOS Triggered"),
    SOS_CANCEL("SOS Cancel"),
    SPEED_ALERT_NOTIFICATION("Speed Alert Notification"),
    PHONE_USAGE_NOTIFICATION("Phone Usage Notification");
}

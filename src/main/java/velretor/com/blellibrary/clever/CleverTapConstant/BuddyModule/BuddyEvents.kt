package velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule

/**
 * Buddy analytics events, each with a sendable name and an on/off flag. Like the alert events,
 * both fields are mutable and shared by every caller.
 */
enum class BuddyEvents(var message: String, var isEnable:Boolean) {
    ACEABLE_COURSE_STATE("Aceable Course State", true),
    BUDDY_PROFILE_VIEWED("Buddy Profile Viewed", true),
    BUDDY_PROFILE_STATE("Buddy Profile State", true),
    /**
     * The constant says "tapped" but the sent name is "Viewed Buddy Trip". Only the message
     * reaches analytics, so reports list it under that name.
     */
    CURRENT_TRIP_TAPPED(
        "Viewed Buddy Trip",
        true
    ),
    /**
     * This pairs with CURRENT_TRIP_TAPPED: one event is logged on entering a buddy trip view and
     * this one on leaving it.
     */
    CURRENT_TRIP_EXIT(
        "Viewed Buddy Trip Exit",
        true
    ),
    /**
     * This is the live-trip version of the tapped and exit pair. Its message adds a "Live" prefix
     * so it stays apart from the past-trip events.
     */
    CURRENT_LIVE_TRIP_TAPPED(
        "Live Viewed Buddy Trip",
        true
    ),
    CURRENT_LIVE_TRIP_EXIT(
        "Live Viewed Buddy Trip Exit",
        true
    ),
    LIVE_TRIP_VIEW_DISCONNECT("Live Trip View Disconnect", true),
    BUDDY_PAST_HISTORY_TAPPED("Buddy Past History Tapped", true),
    BUDDY_WDS_TAPPED("Buddy WDS Tapped", true),
    BUDDY_DRIVES_ALERTS_ENTERED("Buddy Drives Alerts Entered", true),
    BUDDY_DRIVES_ALERTS_EXIT("Buddy Drives Alerts Exit", true),
    CHEER_BUTTON_TAPPED("Cheer Button Tapped", true),
    CHEER_MESSAGE_SENT("Cheer Message Sent", true),
    NOTIFY_ME_TAPPED("Notify Me Tapped", true),
    DO_NOT_DISTURB_TAPPED("Do Not Disturb Tapped", true),
    PRIVACY_TAPPED("Privacy Tapped", true),
    GIVE_ACCESS_TAPPED("Give Access Tapped", true),
    LIVE_BUDDY_TRIP_MESSAGE_BUTTON_TAPPED(
        "Live Buddy Trip Message Button Tapped",
        true
    ),
    LIVE_BUDDY_TRIP_MESSAGE_SENT("Live Buddy Trip Message Sent", true),
    LIVE_BUDDY_TRIP_ETA_TAPPED("Live Buddy Trip ETA Tapped", true),
    LIVE_BUDDY_TRIP_ETA_SET("Live Buddy Trip ETA Set", true),
    LIVE_BUDDY_TRIP_NEARBY_NOTIFICATION_TAPPED(
        "Live Buddy Trip Nearby Notification Tapped",
        true
    ),
    LIVE_BUDDY_TRIP_NEARBY_NOTIFICATION_SET(
        "Live Buddy Trip Nearby Notification Set",
        true
    ),
    LIVE_BUDDY_TRIP_WEATHER_TAPPED("Live Buddy Trip Weather Tapped", true),
    BUDDY_TRIP_NOTIFICATION_SETTINGS_COMPLETED(
        "Buddy Trip Notification Settings Completed",
        true
    ),
    BUDDY_HIGH_SPEED_NOTIFICATION_SETTINGS_COMPLETED(
        "Buddy High Speed Notification Settings Completed",
        true
    ),
    BUDDY_PHONE_USAGE_NOTIFICATION_SETTINGS_COMPLETED(
        "Buddy Phone Usage Notification Settings Completed",
        true
    ),
    NOTIFY_MY_PLACES_NOTIFICATION_SETTINGS_VIEWED(
        "Notify My Places Notification Settings Viewed",
        true
    ),
    NOTIFY_MY_PLACES_NOTIFICATION_SETTINGS_COMPLETED(
        "Notify My Places Notification Settings Completed",
        true
    ),
    BUDDY_PLACE_NOTIFICATION_SETTINGS_VIEWED(
        "Buddy Place Notification Settings Viewed",
        true
    ),
    BUDDY_PLACE_NOTIFICATION_SETTINGS_COMPLETED(
        "Buddy Place Notification Settings Completed",
        true
    ),
    ADD_BUDDY_BUTTON_TAPPED("Add Buddy Button Tapped", true),
    BUDDY_ADDED("Buddy Added", true),
    EDIT_BUDDY_BUTTON_TAPPED("Edit Buddy Button Tapped", true),
    BUDDY_INFO_EDITED("Buddy Info Edited", true),
    BUDDY_DELETED("Buddy Deleted", true),
    APP_INBOX_TAPPED("App Inbox Tapped", true),
    BUDDY_INFO_TAPPED("Buddy Info Tapped", true),
    MAP_INFO_TAPPED("Map Info Tapped", true),
    /**
     * The constant name cannot start with a digit, so it has a prefix. The message itself starts
     * with "24X7".
     */
    LIVE_24X7_LOCATION_STATUS("24X7 Live Location Status", true),
    BUDDY_ACCESS_SETTINGS_EDITED("Buddy Access Settings Edited", true),
}

package velretor.com.blellibrary.clever

/**
 * Each event pairs a label with isEnable, and every constant starts as true. Both fields are vars,
 * so a change made at runtime affects every reader. The label of SOCKET_STATE_TRIP_SEEN does not
 * follow its constant name, so look events up by constant, not by message.
 */
enum class UserEvents(var message: String, var isEnable: Boolean) {
    USER_HAS_NOT_SUBMITTED_RATING("User Has not Submitted Rating", true),
    USER_HAS_SUBMITTED_RATING("User Has Submitted Rating", true),
    OZ_APP_LAUNCHED("OZ App Launched", true),
    BOOT_RECEIVE("Boot Received", true),
    ENTERED_IN_DASHBOARD("Entered In Dashboard", true),
    CUSTOM_TRIAL_END_REMINDER("Custom Trial End Reminder", true),
    CUSTOM_TRIAL_STATUS("Custom Trial Status", true),
    WATCH_VIDEO_BUTTON_TAPPED("Watch Video Button Tapped", true),
    APP_FOREGROUND("App Foreground", true),
    APP_BACKGROUND("App Background", true),
    CUSTOM_UTM_VISITED("Custom UTM Visited", true),
    CUSTOM_UTM_VISITED_GCD_API("Custom UTM Visited GCD API", true),
    SHARE_BUTTON_TAPPED("Share Button Tapped", true),
    WDS_EXPAND_BUTTON_TAPPED("WDS Expand Button Tapped", true),
    SOCIAL_MEDIA_SHARING("Social Media Sharing", true),
    CAROUSEL_CLICKED("Carousel Clicked", true),
    DISTANCE_UNIT_CHANGED("Distance Unit Changed", true),
    REGION_CHANGED("Region Changed", true),
    SOCKET_STATE("Socket State", true),
    SOCKET_STATE_TRIP_SEEN("Trip Seen By State", true),
    OZ_NOTIFICATION_RECEIVED("OZ Notification Received", true),
    OZ_NOTIFICATION_CLICKED("OZ Notification Clicked", true),
    CUSTOM_APP_VERSION_CHANGED("Custom App Version Changed", true),
    SOCKET_ADD_USER_STATE("Socket Add User State", true),
    INFO_ICON_TAPPED("Info Icon Tapped", true);
}

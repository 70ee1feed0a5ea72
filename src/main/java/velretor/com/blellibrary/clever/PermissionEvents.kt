package velretor.com.blellibrary.clever

/**
 * Labels for permission-change events, each with a mutable isEnable flag.
 */
enum class PermissionEvents(var message: String, var isEnable: Boolean) {
    LOCATION_ACCESS_SETTING_CHANGED("Location Access Settings Changed", true),
    /**
     * This label is identical to one in OnBoardingEvents, so the text alone cannot tell the two
     * apart.
     */
    BATTERY_OPTIMIZATION_SETTING_CHANGED("Battery Optimization Settings Changed", true),
    PHYSICAL_ACTIVITY_SETTING_CHANGED("Physical Activity Settings Changed", true),
    NOTIFICATION_SETTINGS_CHANGED("Notification Settings Changed", true)
}

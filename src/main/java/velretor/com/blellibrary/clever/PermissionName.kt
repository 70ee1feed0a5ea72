package velretor.com.blellibrary.clever

/**
 * NOTHING is a regular entry with the label "Nothing", not a null value.
 */
enum class PermissionName(var message: String) {
    LOCATION("Location"),
    /**
     * The label reads "Physical And Motion Fitness", not the constant name.
     */
    PHYSICAL_ACTIVITY("Physical And Motion Fitness"),
    BATTERY_OPTIMIZATION("Battery Optimization"),
    CONTACTS("Contacts"),
    POST_NOTIFICATIONS("Notification"),
    NOTHING("Nothing")
}

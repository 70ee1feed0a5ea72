package velretor.com.blellibrary.clever.CleverTapConstant.AlertModule

/**
 * Labels for the add, view and delete actions on a location reminder, sent as event property
 * values.
 */
enum class LocationReminderCrud(var message: String) {
    ADDED("Added"),
    VIEWED("Viewed"),
    DELETED("Deleted"),

}

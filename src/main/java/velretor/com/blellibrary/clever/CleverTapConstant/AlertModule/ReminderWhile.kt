package velretor.com.blellibrary.clever.CleverTapConstant.AlertModule

/**
 * Labels for whether a location reminder fires on arrival or on departure.
 */
enum class ReminderWhile(var message: String) {
    ARRIVING("Arriving"),
    LEAVING("Leaving")

}

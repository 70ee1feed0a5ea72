package velretor.com.blellibrary.clever

/**
 * Each label mirrors its constant name. NONE is an entry like any other and carries no special
 * meaning in this file.
 */
enum class TrialEndReminderDisplayType(var message: String) {
    NONE("NONE"),
    SPEED("SPEED"),
    LIVE_LOCATION_ETA("LIVE_LOCATION_ETA"),
    DRIVING_INSIGHTS("DRIVING_INSIGHTS"),
    PLACE_NOTIFICATIONS("PLACE_NOTIFICATIONS"),
    ACCIDENT_DETECTION("ACCIDENT_DETECTION"),
    EMERGENCY_SERVICE("EMERGENCY_SERVICE");

    companion object
}

package velretor.com.blellibrary.clever

/**
 * Two kinds of past-tab entry, each paired with a readable label.
 */
enum class PastTabAlertsType(var message: String) {

    PAST_TRIP("Past Trip"),
    CHECK_IN("Check In"),
}

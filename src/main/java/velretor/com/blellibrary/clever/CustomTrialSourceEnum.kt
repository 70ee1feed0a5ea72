package velretor.com.blellibrary.clever

/**
 * Each constant carries a readable label in message, kept separate from the constant name.
 */
enum class CustomTrialSourceEnum(var message: String) {
    ACEABLE_TRIAL("Aceable Trial"),
    TRIP_TRIAL("Trip Trial");

}

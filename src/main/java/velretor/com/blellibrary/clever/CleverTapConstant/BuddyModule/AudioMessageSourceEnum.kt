package velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule

/**
 * Labels for what produced an audio message sent to a buddy.
 */
enum class AudioMessageSourceEnum(var message: String) {
    OTO_MESSAGE("Oto Message"),
    SPEED_ALERT("Speed Alert"),
    PHONE_USAGE_ALERT("Phone Usage Alert"),
}

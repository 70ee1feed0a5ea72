package velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule

/**
 * Labels for whether a cheer used stock text or text the user wrote.
 */
enum class CheerMessageType(var message: String) {
    PRE_DEFINED("Pre-Defined"),
    CUSTOM("Custom"),
}

package velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule

/**
 * Labels for the kind of cheer message sent.
 */
enum class CheerTypeEnum(var message: String) {
    CHEER("Cheer"),
    REFLECT("Reflect"),
    BRAG("Brag"),
}

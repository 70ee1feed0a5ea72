package velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule

/**
 * Labels for which screen or element a buddy profile was opened from.
 */
enum class BuddyProfileEnum(var message: String) {
    MAP_BUDDY_LIST("Map Buddy List"),
    MARKER("Marker"),
    BUDDY_LIST_SCREEN("Buddy List Screen"),
}

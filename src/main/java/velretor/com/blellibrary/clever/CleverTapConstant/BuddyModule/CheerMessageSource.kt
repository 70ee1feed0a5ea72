package velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule

/**
 * Labels for the screen a cheer message was sent from. Each entry covers either the user's own
 * content or a buddy's.
 */
enum class CheerMessageSource(var message: String) {
    PAST_TRIP("Past Trip"),
    BUDDY_WDS("Buddy WDS"),
    MY_TRIP("My Trip"),
    MY_WDS("My WDS"),
}

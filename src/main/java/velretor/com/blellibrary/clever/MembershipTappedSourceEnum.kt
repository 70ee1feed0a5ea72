package velretor.com.blellibrary.clever

/**
 * Source labels for a membership tap. The message is var, so the text can be changed at runtime
 * for every user of the enum.
 */
enum class MembershipTappedSourceEnum(var message: String) {
    LOCK_ICON("Lock Icon"),
    CAROUSEL("Carousel"),
    PROFILE("Profile"),
    NOTIFICATION("Notification"),
    NAVIGATION("Navigation")
}

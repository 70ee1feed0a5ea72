package velretor.com.blellibrary.clever

/**
 * Each source has a numeric code in value, as a string, and a separate readable label in message.
 */
enum class BuddyAddSource(var value: String, var message: String) {
    ONBOARDING("0", "Onboarding"),
    MEMBERSHIP("1", "Membership"),
    FAMILY_AND_FRIENDS("2", "Family & Friends"),
}

package velretor.com.blellibrary.clever

/**
 * Labels for where an insights family view was opened from.
 */
enum class InsightFamilySourceEnum(var message: String) {
    DRIVE_SCORE("Drive Score"),
    SPEEDING("Speeding"),
    PHONE_USE("Phone Use"),
    USER_LIST("User List")
}

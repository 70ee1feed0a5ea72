package velretor.com.blellibrary.clever

/**
 * Module names with labels and an isEnable flag; all modules start enabled.
 */
enum class CleverTapModule(var message: String, var isEnable: Boolean) {
    REGISTRATION("Registration", true),
    PERMISSIONS_SETUP("Permissions Setup", true),
    ONBOARDING("Onboarding", true),
    NAVIGATION("Navigation", true),
    MEMBERSHIP("Membership", true),
    TRIPS("Trips", true),
    INSIGHTS("Insights", true),
    ALERTS("Alerts", true),
    BUDDIES("Buddies", true),
    USER("User", true),
    PROFILE("Profile", true),
    CHECK_IN("Check In", true),
    /**
     * The constant is SOS_MODULE but its label is just "SOS", so the name and the label differ.
     */
    SOS_MODULE("SOS", true),
}

package velretor.com.blellibrary.clever

/**
 * Tab-tap events, each with a mutable isEnable flag. All entries start enabled.
 */
enum class NavigationEvents(var message: String, var isEnable: Boolean) {
    MY_TRIP_TAPPED("My Trips Tapped", true),
    INSIGHTS_TAPPED("Insights Tapped", true),
    ALERTS_TAPPED("Alerts Tapped", true),
    BUDDIES_TAPPED("Buddies Tapped", true),
    PROFILE_TAPPED("Profile Tapped", true)
}

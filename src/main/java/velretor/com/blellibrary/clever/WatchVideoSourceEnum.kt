package velretor.com.blellibrary.clever

/**
 * message is the readable label for each screen. Several ONBOARDING constants use "SetUp Wizard"
 * labels, and GIVE_ACCESS and PHONE_USAGE use labels unlike their names. Matching on the name
 * alone will not give the label.
 */
enum class WatchVideoSourceEnum(var message: String) {
    EMERGENCY_CRASH_PAYWALL("Emergency Crash Paywall"),
    EMERGENCY_CRASH_ONBOARDING("Emergency Crash SetUp Wizard"),
    EMERGENCY_CRASH_SCREEN("Emergency Crash Screen"),
    LOCATION_SHARING_PAYWALL("Location Sharing Paywall"),
    SPEEDING_ALERTS_PAYWALL("Speeding Alerts Paywall"),
    SPEEDING_ALERTS_ONBOARDING("Speeding Alerts SetUp Wizard"),
    SPEEDING_ALERTS_SCREEN("Speeding Alerts Screen"),
    LOCATION_REMINDER_ONBOARDING("Location Alerts SetUp Wizard"),
    LOCATION_REMINDER_SCREEN("Location Alerts Screen"),
    CALENDAR_EVENT_ALERTS_ONBOARDING("Calendar Alerts SetUp Wizard"),
    CALENDAR_EVENT_ALERTS_SCREEN("Calendar Alerts Screen"),
    MY_DRIVES_SCREEN("My Drives Screen"),
    GIVE_ACCESS("Give Access Screen"),
    SUPERVISING_RIDER("Supervising Rider"),
    PHONE_USAGE("Phone Use Alert Screen"),
    LICENSING_LOG_FEATURE("Licensing Log Feature");

}

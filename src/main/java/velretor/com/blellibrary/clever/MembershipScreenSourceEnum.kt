package velretor.com.blellibrary.clever

/**
 * Each entry names a screen or trigger through its message label. Only the label text is stored,
 * so renaming a constant leaves the recorded value unchanged, but editing a label changes it.
 */
enum class MembershipScreenSourceEnum(var message: String) {
    FAMILY_SCREEN("Family Screen"),
    MY_TRIP("My Trips"),
    MY_TRIP_DETAIL_SCREEN("My Trip Detail Screen"),
    MY_DRIVE_SCORE("My Drive Score"),
    BUDDY_TRIP("Buddy Trips"),
    BUDDY_TRIP_DETAIL_SCREEN("Buddy Trip Detail Screen"),
    /**
     * The constant name and the label text differ here. Match on the label when comparing with
     * stored values.
     */
    BUDDY_TRIP_DETAIL_SCREEN_OTO_TELL("Buddy Trip Detail Screen Roadwise Tell"),
    BUDDY_DRIVE_SCORE("Buddy Drive Score"),
    BUDDY_NOTIFY_ME("Buddy Notify Me"),
    BUDDY_LIVE_TRIP_SCREEN("Buddy Live Trip Screen"),
    BUDDY_LIVE_STATIONARY_SCREEN("Buddy Live Stationary Screen"),
    BUDDY_LIVE_WHILE_DRIVING_SCREEN("Buddy Live While Driving Screen"),
    EMERGENCY_CRASH_RESPONSE("Emergency Crash Response"),
    SOS_BUTTON_SCREEN("SOS Button Screen"),
    SPEEDING_ALERTS("Speeding Alerts"),
    PHONE_USAGE("Phone Usage"),
    SPEEDING_ALERTS_NOTIFICATION("Speeding Alerts Notification"),
    /**
     * This one label covers the combined case of speeding and phone usage together, separate from
     * the two single-topic notification entries.
     */
    SPEEDING_PHONE_USAGE_NOTIFICATION("Speeding Alerts And Phone Usage Notification"),
    PHONE_USAGE_NOTIFICATION("Phone Usage Notification"),
    TRIP_START_ALERTS_NOTIFICATION("Trip Start Alerts Notification"),
    TRIP_END_ALERTS_NOTIFICATION("Trip End Alerts Notification"),
    NEAR_BY_ALERTS_NOTIFICATION("Near By Alerts Notification"),
    LOCATION_REMINDER("Location Reminder"),
    CALENDAR_REMINDER("Calendar Reminder"),
    ADD_ON_PUSH("Add On Push"),
    MEMBERSHIP("Membership"),
    UPGRADE_PLAN("Upgrade Plan"),
    CROSS_PLATFORM("Cross Platform"),
    DYNAMIC_PAYWALL("Dynamic Paywall"),
    CUSTOM_FREE_TRIAL_END("Custom Free Trial End"),
    ONBOARDING("OnBoarding"),
    STREAK_BUDDY("Streak Buddy"),
    STREAK_ME("Streak Me")
}

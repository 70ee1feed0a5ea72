package velretor.com.blellibrary.clever

/**
 * Each constant maps a screen or feature to the label in message. Because message is a var, any
 * code can reassign it at runtime, and the change is shared by every user of that constant for the
 * rest of the process. Labels are not checked for uniqueness.
 */
enum class InfoIconSource(var message: String) {
    SOS_SCREEN("SOS Screen"),
    BUDDY_TRIP_DETAIL_SCREEN("Buddy Trip Detail Screen"),
    MY_TRIP_DETAIL_SCREEN("My Trip Detail Screen"),
    SHARE_MEMBERSHIP("Share Membership"),
    BUDDY_LIVE_PHONE_USAGE_SCREEN("Buddy Live Phone Usage Screen"),
    BUDDY_LIVE_SPEED_ALERT_SCREEN("Buddy Live Speed Alert Screen"),
    ME_LIVE_SCREEN("Me Live Screen"),
    BUDDY_LIVE_SCREEN("Buddy Live Screen"),
    BUDDIES_MAP_SCREEN("Buddies Map Screen"),
    DRIVE_MODE_SELECTION_SCREEN("Drive Mode Selection Screen"),
    BUDDY_LIMIT_LOCATION_ACCESS("Buddy Limit Location Access"),
    BUDDY_LIMIT_SPEED_AND_DRIVE_SCORE("Buddy Limit Speed And Drive Score"),
    FAVORITE_LOCATION_SCREEN("Favorite Location Screen"),
    BUDDY_NOTIFY_ME("Buddy Notify Me"),
    LOW_BATTERY_ALERT("Low Battery Alert"),
    MY_STREAK("My Streak"),
    BUDDY_STREAK("Buddy Streak"),
    MY_STREAK_LIST("My Streak List"),
    BUDDY_STREAK_LIST("Buddy Streak List"),
    MY_WEEKLY_DRIVE_SCORE("My Weekly Drive Score"),
    MY_REPORTS_SCREEN("My Reports Screen"),
    FAMILY_DRIVE_SCORE("Family Drive Score"),
    FAMILY_SPEEDING_SCORE("Family Speeding Score"),
    FAMILY_PHONE_USAGE_SCORE("Family Phone Usage Score"),
    BUDDY_WEEKLY_DRIVE_SCORE("Buddy Weekly Drive Score");
}

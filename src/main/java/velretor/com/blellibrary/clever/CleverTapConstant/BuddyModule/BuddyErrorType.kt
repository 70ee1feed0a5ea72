package velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule

/**
 * Labels for the state a buddy entry is in. NONE and ALL_DONE are both entries, so even the
 * no-issue cases send a value.
 */
enum class BuddyErrorType(var message: String) {
    NONE("None"),
    TEMP_ACCOUNT("Temp Account"),
    UNINSTALLED("Uninstalled"),
    ME_LOCATION_PERMISSION("Me Location Permission"),
    ALL_DONE("All Done"),
    DRIVING_ONLY_ACCESS("Driving Only Access"),
    GIVE_ACCESS_MAIN_PERMISSION("Give Access Main Permission"),
    GIVE_ACCESS_CUSTOM_PERMISSION("Give Access Custom Permission"),
    /**
     * The message wording differs from the constant name. Queries must use the message text.
     */
    BUDDY_LIVE_LOCATION_UNREACHABLE("Buddy Unreachable for Live Location"),
    PHYSICAL_PERMISSION("Physical Permission"),
    LOCATION_PERMISSION("Location Permission"),
    PHYSICAL_AND_LOCATION_PERMISSION("Physical & Location Permission"),
    /**
     * The three plan entries share one message prefix and differ only by the bracketed role.
     */
    NOT_ON_ANY_PLAN_ME_ADDON("Not On Any Plan (Me as AddOn)"),
    NOT_ON_ANY_PLAN_ME_FREE("Not On Any Plan (Me as Free)"),
    NOT_ON_ANY_PLAN_ME_PURCHASER("Not On Any Plan (Me as Purchaser)"),
    GO_INVISIBLE("Go Invisible"),
}

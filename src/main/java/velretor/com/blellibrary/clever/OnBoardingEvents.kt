package velretor.com.blellibrary.clever

/**
 * Onboarding events, each with a label and a mutable isEnable flag, all starting enabled. Several
 * labels repeat text from other enums: "Buddy Added" and "Member Limit Reached" match
 * MembershipEvents, and "Battery Optimization Settings Changed" matches PermissionEvents.
 */
enum class OnBoardingEvents(var message: String, var isEnable: Boolean) {
    USER_ACCOUNT_SOURCE_SCREEN("User Account Source Screen", true),
    REFERRAL_DISCOUNT_SCREEN("Referral Discount Screen", true),
    ENTERED_IN_PERSONA_SCREEN("Entered In Persona Screen", true),
    PERSONA_SELECTED("Persona Selected", true),
    ENTERED_IN_ALREADY_PERSONA_FOR_USER_SCREEN("Entered In Already Persona For User Screen", true),
    ALREADY_PERSONA_FOR_USER_BUTTON_TAPPED("Already Persona For User Button Tapped", true),
    ENTERED_IN_FAMILY_PROTECTION_SCREEN("Entered In Family Protection Screen", true),
    FAMILY_PROTECTION_SELECTED("Family Protection Selected", true),
    ENTERED_IN_FEATURE_EXPLORER("Entered In Feature Explorer", true),
    FEATURE_EXPLORER_PROCESS_STARTED("Feature Explorer Process Started", true),
    FEATURE_EXPLORER_VISITED("Feature Explorer Visited", true),
    ENTERED_IN_ADD_CONNECTION_SCREEN("Entered In Add Connection Screen", true),
    ADD_CONNECTION_TAPPED("Add Connection Tapped", true),
    BUDDY_ADDED("Buddy Added", true),
    ADD_CONNECTION_SKIPPED("Add Connection Skipped", true),
    ADD_CONNECTION_FINISHED("Add Connection Finished", true),
    ENTERED_IN_ADD_BUDDY_LATER_SCREEN("Entered In Add Buddy Later Screen", true),
    ADD_BUDDY_LATER_COMPLETED_BUTTON_TAPPED("Add Buddy Later Completed Button Tapped", true),
    ENTERED_IN_JOIN_ANOTHER_PLAN("Entered In Join Another Plan", true),
    EXPLORE_PLAN_TAPPED("Explore Plan Tapped", true),
    ASK_TO_JOIN_TAPPED("Ask To Join Tapped", true),
    CONTINUE_WITH_FREE_PLAN("Continue With Free Plan", true),
    ENTERED_IN_MANAGE_YOUR_PLAN("Entered In Manage Your Plan", true),
    UPGRADE_BUTTON_TAPPED("Upgrade Button Tapped", true),
    MEMBER_LIMIT_REACHED("Member Limit Reached", true),
    BATTERY_OPTIMIZATION_SETTING_CHANGED("Battery Optimization Settings Changed", true),
    /**
     * The label does not follow the constant name. This one records "Favorite Places Tapped".
     */
    FAVORITE_PLACE_SETUP_STARTED("Favorite Places Tapped", true),
    /**
     * The label records "Favorite Place Added", not "completed".
     */
    FAVORITE_PLACE_SETUP_COMPLETED("Favorite Place Added", true),
    ENTERED_IN_ROLE_AND_FAMILY_SETUP_COMPLETED_SCREEN("Entered In Role And Family Setup Completed Screen", true),
    ROLE_AND_FAMILY_SETUP_COMPLETED_BUTTON_TAPPED("Role And Family Setup Completed Button Tapped", true),
    ENTERED_IN_PERMISSION_SETUP_SCREEN("Entered In Permission Setup Screen", true),
    PERMISSION_SETUP_SCREEN_BUTTON_TAPPED("Permission Setup Button Tapped", true),
    PERMISSION_BUTTON_TAPPED("Permission Button Tapped", true),
    ENTERED_IN_ALWAYS_LOCATION_PERMISSION_SCREEN("Entered In Always Location Permission Screen", true),
    /**
     * The label drops the word "Always" that appears in the constant name.
     */
    ALWAYS_LOCATION_PERMISSION_SCREEN_BUTTON_TAPPED("Location Permission Screen Button Tapped", true),
    /**
     * The OTOZEN constants carry "Roadwise" in their labels.
     */
    ENTERED_IN_EXPLORE_OTOZEN_SCREEN("Entered In Explore Roadwise Screen", true),
    EXPLORE_OTOZEN_BUTTON_TAPPED("Explore Roadwise Button Tapped", true),
    ENTERED_IN_ONBOARDING_RESUME("Entered In Onboarding Resume", true),
    ONBOARDING_RESUME_BUTTON_TAPPED("Onboarding Resume Button Tapped", true),
    /**
     * The label uses a lowercase "in", unlike the "Entered In" labels elsewhere, so string
     * matching on it is case-sensitive.
     */
    ENTERED_IN_INVITE_CONNECTION("Entered in Invite Connection", true),
    INVITE_BUTTON_TAPPED("Invite Button Tapped", true),
    EXIT_FROM_INVITE_CONNECTION("Exit From Invite Connection", true),
    ONBOARDING_FINISHED("Onboarding Finished", true)
}

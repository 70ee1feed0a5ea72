package velretor.com.blellibrary.clever

/**
 * Each entry pairs an event label with an isEnable flag. Both are var, so any code can rewrite
 * them at runtime, and the change is shared app-wide because enum entries are singletons.
 */
enum class MembershipEvents(var message: String, var isEnable: Boolean) {
    MEMBERSHIP_TAPPED("Membership Tapped", true),
    CANCEL_MEMBERSHIP_TAPPED("Cancel Membership Tapped", true),
    MEMBERSHIP_SCREEN_VIEWED("Membership Screen Viewed", true),
    /**
     * The label "Buddy Added" also appears in OnBoardingEvents, so the string alone does not show
     * which enum produced it.
     */
    BUDDY_ADDED("Buddy Added", true),
    MEMBER_ADDED_TO_PLAN("Member Added To Plan", true),
    MEMBER_REMOVED_FROM_PLAN("Member Removed From Plan", true),
    UPGRADE_BUTTON_TAPPED("Upgrade Button Tapped", true),
    DOWNGRADE_BUTTON_TAPPED("Downgrade Button Tapped", true),
    REDEEM_CODE_TAPPED("Redeem Code Tapped", true),
    MEMBER_LIMIT_REACHED("Member Limit Reached", true),
    PAYWALL_CLOSE_BUTTON_TAPPED("Paywall Close Button Tapped", true),
    RESTORE_PURCHASE_BUTTON_TAPPED("Restore Purchase Button Tapped", true)
}

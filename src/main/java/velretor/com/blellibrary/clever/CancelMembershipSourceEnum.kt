package velretor.com.blellibrary.clever

/**
 * Screens in the membership cancellation path, each with a label.
 */
enum class CancelMembershipSourceEnum(var message: String) {
MANAGE_YOUR_PLAN("Manage Your Plan"),
DONT_MISS_OUT("Don't Miss Out"),
REASON_SELECTION("Reason Selection"),
POPUP_TO_STORE("Popup To Store"),
DELETE_ACCOUNT("Delete Account"),
}

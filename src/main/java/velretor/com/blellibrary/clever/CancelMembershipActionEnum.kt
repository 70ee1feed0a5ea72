package velretor.com.blellibrary.clever

/**
 * Choices offered during membership cancellation, each with a label.
 */
enum class CancelMembershipActionEnum(var message: String) {
    KEEP_BENEFITS("Keep Benefits"),
    CANCEL_ANYWAY("Cancel Anyway"),
    BACK("Back"),
    CANCEL("Cancel"),
    SUBMIT("Submit"),
    POSITIVE("Positive"),
    NEGATIVE("Negative"),
}

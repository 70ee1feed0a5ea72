package velretor.com.blellibrary.clever

/**
 * message is the readable label for where a share started. It is mutable and shared across the
 * process.
 */
enum class ShareSourceEnum(var message: String) {
    MY_WDS("My WDS"),
    MY_EXPANDED_WDS("My Expanded WDS"),
    BUDDY_WDS("Buddy WDS"),
    BUDDY_ERROR_BOTTOM_SHEET("Buddy Error Bottom Sheet"),
    BUDDY_SAFETY_CHECK_LIST_BUTTON("Buddy Safety Check List Button"),
    BUDDY_MESSAGE_BUTTON("Buddy Message Button"),
    CUSTOM_USER("Custom User"),
    REFER_A_FRIEND("Refer a Friend");
}

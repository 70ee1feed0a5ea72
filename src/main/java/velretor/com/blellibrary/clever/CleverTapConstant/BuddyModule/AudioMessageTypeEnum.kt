package velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule

/**
 * Labels for whether a buddy message was recorded audio or typed text.
 */
enum class AudioMessageTypeEnum(var message: String) {
    AUDIO("Audio"),
    TEXT("Text"),
}

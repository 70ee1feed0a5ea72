package velretor.com.blellibrary.clever

/**
 * message is the readable label for each sharing channel. Constant names and labels differ in
 * spelling.
 */
enum class SocialMediaSourceEnum(var message: String) {
    FB("FB"),
    EMAIL("Email"),
    WHATS_APP("WhatsApp"),
    SMS("SMS"),
    MORE("More");

}

package velretor.com.blellibrary.clever

/**
 * Each status carries a readable label in message; the label is a plain text value kept apart from
 * the constant's name.
 */
enum class LiveLocationStatus(var message: String) {

    RECEIVED("Received"),
    FAILED("Failed"),
    RESPONDED("Responded"),
    SENT("Sent"),
}

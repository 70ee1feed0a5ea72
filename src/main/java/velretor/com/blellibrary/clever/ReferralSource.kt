package velretor.com.blellibrary.clever

/**
 * ALREADY_OZ_USER carries the "Already RW User" label.
 */
enum class ReferralSource(var message: String) {
    VALID_LINK("Valid Link"),
    EXPIRED_LINK("Expired Link"),
    ALREADY_OZ_USER("Already RW User")
}

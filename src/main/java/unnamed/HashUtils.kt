package unnamed

/**
 * Hex digits and the shared buffer that a SHA-256 digest (32 bytes, 64 hex characters) is written
 * into.
 */
object HashUtils {
    @JvmField
    val HEX_DIGITS = "0123456789abcdef".toCharArray()

    @JvmField
    val HEX_BUFFER = CharArray(64)
}

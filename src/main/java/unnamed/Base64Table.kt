package unnamed

/**
 * The Base64 alphabet (RFC 2045): index i gives the character that encodes the 6-bit value i.
 */
object Base64Table {
    @JvmField
    val standardAlphabet: ByteArray =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray(Charsets.US_ASCII)
}

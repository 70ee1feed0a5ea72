package unnamed

/**
 * Reading hex digits.
 */
object FloatArrayUtils {

    /** The value 0 to 15 of a hex digit; any other character throws. */
    @JvmStatic
    fun decodeHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

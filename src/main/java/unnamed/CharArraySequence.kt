/*
 * Exposes a char array as a CharSequence whose visible length is the mutable size.
 */
package unnamed

internal class CharArraySequence(private val chars: CharArray) : CharSequence {
    override val length: Int
        get() = size

    /**
     * Lowering size shortens length and toString, and subSequence clamps endIndex to it.
     */
    var size: Int = chars.size

    override fun get(index: Int): Char = chars[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        chars.concatToString(startIndex, minOf(endIndex, size))

    override fun toString(): String = chars.concatToString(0, size)
}

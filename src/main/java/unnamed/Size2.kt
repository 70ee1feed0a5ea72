/*
 * Pairs two coil dimensions with value equality. ZERO holds both as undefined, and toString prints
 * them as Size.
 */
package unnamed

import coil3.size.Dimension

class Size2(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        // Both dimensions left undefined.
        val ZERO = Size2(Dimension.Undefined, Dimension.Undefined)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: hashes 5 and 7 give 5 × 31 + 7 = 162.
        return width.hashCode() * 31 + height.hashCode()
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}

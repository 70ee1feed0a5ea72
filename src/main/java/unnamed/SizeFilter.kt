package unnamed

import coil3.size.Size

/**
 * Tells whether a target size is larger than the limit a bitmap option allows.
 */
interface SizeFilter {
    fun isLargerThanLimit(bm: Size): Boolean
}

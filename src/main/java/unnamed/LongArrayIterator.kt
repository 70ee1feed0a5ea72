/*
 * A LongIterator whose constructor, hasNext and nextLong each throw NullPointerException; nextLong
 * raises index first and lowers it again only when an ArrayIndexOutOfBoundsException is caught,
 * rethrowing that as NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.LongIterator

class LongArrayIterator : LongIterator() {
    var index = 0

    init {
        // No backing array is ever supplied, so construction always fails
        throw NullPointerException()
    }

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    override fun nextLong(): Long {
        try {

            index++
            throw NullPointerException()

        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)

        }
    }

}

/*
 * Keeps longs in a growable array whose first count slots are live; growth at least doubles the
 * capacity, and toArray copies only those slots.
 */
package unnamed

class LongList : PrimitiveCollection() {
    lateinit var values: LongArray

    override fun toArray(): Any {
        return values.copyOf(count)
    }

    override fun ensureCapacity(minCapacity: Int) {
        if (values.size < minCapacity) {
            val length = values.size * 2
            val min = if (minCapacity >= length) minCapacity else length
            values = values.copyOf(min)
        }
    }

    override var count: Int = 0
}

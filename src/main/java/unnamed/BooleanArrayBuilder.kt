/*
 * Accumulates booleans in a growable buffer; build returns a copy trimmed to position, and buffer
 * must be assigned before any call.
 */
package unnamed

/**
 * Builder for [BooleanArray].
 */
class BooleanArrayBuilder : PrimitiveCollectionBuilder<BooleanArray>() {
    lateinit var buffer: BooleanArray

    @JvmField
    var position: Int = 0

    override fun build(): BooleanArray = buffer.copyOf(position)

    override fun ensureCapacity(requiredCapacity: Int) {
        val data = buffer
        if (data.size < requiredCapacity) {
            val doubled = data.size * 2
            // Growth doubles the size, or jumps straight to requiredCapacity if that is larger:
            // size 4 needing 5 becomes 8, while needing 20 becomes 20.
            buffer = data.copyOf(if (requiredCapacity < doubled) doubled else requiredCapacity)
        }
    }

    override fun currentSize(): Int = position
}

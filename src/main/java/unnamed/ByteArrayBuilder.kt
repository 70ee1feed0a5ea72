/*
 * Collects bytes in a growable buffer and returns an unsigned copy trimmed to the filled length;
 * the buffer must be assigned before any capacity or build call.
 */
package unnamed

import kotlin.collections.asUByteArray

class ByteArrayBuilder : ArrayBuilder<UByteArray>() {

    lateinit var buffer: ByteArray

    @JvmField
    var length = 0

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            // Doubling keeps growth amortized. A 4-byte buffer asked for 5 grows to 8, but asked
            // for 20 grows straight to 20.
            var newSize = buffer.size * 2
            if (newSize < capacity) {
                newSize = capacity
            }
            buffer = buffer.copyOf(newSize)
        }
    }

    override fun size(): Int {
        return length
    }

    override fun build(): UByteArray {
        val trimmed = buffer.copyOf(length)
        return trimmed.asUByteArray()
    }
}

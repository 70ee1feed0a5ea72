/*
 * Reuses byte and char arrays from one shared deque, all under the instance lock: a take pops the
 * most recently returned array or allocates a new one, and a return pushes the array only while
 * the weighed total stays under JsonBufferPoolConfig.POOL_SIZE.
 */
package unnamed

/**
 * Synchronized LIFO pool of byte and char arrays.
 */
abstract class JsonArrayPool {
    // Weight of the arrays currently held in the pool
    @JvmField
    var pooledSize = 0

    /**
     * The no-argument constructor leaves this null, so it must be set before any take or return
     * casts it to ArrayDeque.
     */
    @JvmField
    var pool: Any? = null

    constructor(i: Int) {
        when (i) {
            1 -> pool = ArrayDeque<Any>()
            else -> pool = ArrayDeque<Any>()
        }
    }

    constructor()

    open fun takeByteArray(size: Int): ByteArray {
        synchronized(this) {
            val deque = this.pool as ArrayDeque<Any>
            val ta: Any? = if (deque.isEmpty()) {
                null
            } else {
                deque.removeLast()
            }
            val ta2: ByteArray? = ta as ByteArray?
            ta2?.let {
                this.pooledSize -= it.size shr 1
            }
            // size only sets the length of a new array when the pool is empty; a pooled array
            // comes back at whatever length it had.
            return ta2 ?: ByteArray(size)
        }
    }

    open fun takeCharArray(size: Int): CharArray {
        synchronized(this) {
            val deque = this.pool as ArrayDeque<Any>
            val ta: Any? = if (deque.isEmpty()) {
                null
            } else {
                deque.removeLast()
            }
            val ta2: CharArray? = ta as CharArray?
            ta2?.let {
                this.pooledSize -= it.size
            }
            return ta2 ?: CharArray(size)
        }
    }

    open fun returnByteArray(array: ByteArray) {
        synchronized(this) {
            if (array.size + this.pooledSize < JsonBufferPoolConfig.POOL_SIZE) {
                // Byte arrays weigh half their length (a 100-byte array adds 50), while the
                // admission test above uses the full length.
                this.pooledSize += array.size shr 1
                (pool as ArrayDeque<Any>).addLast(array)
            }
        }
    }

    open fun returnCharArray(array: CharArray) {
        synchronized(this) {
            if (array.size + this.pooledSize < JsonBufferPoolConfig.POOL_SIZE) {
                this.pooledSize += array.size
                (pool as ArrayDeque<Any>).addLast(array)
            }
        }
    }
}

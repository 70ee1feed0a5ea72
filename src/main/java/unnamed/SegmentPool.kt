package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Buckets are singly linked stacks chained through next, and the head's limit holds the bucket's
 * byte count. Swapping in EMPTY_SEGMENT claims a bucket until a real value is set back.
 */
object SegmentPool {
    /** The maximum number of bytes to pool.  */
    val MAX_SIZE = 64 * 1024 // 64 KiB.

    /** Sentinel placed in a bucket while a thread is taking from it or adding to it.  */
    val EMPTY_SEGMENT = ByteSegment(ByteArray(0), 0, 0, false, false)

    // A power of two, so that a thread id can be masked into a bucket index.
    val SHARD_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
    /**
     * Example: 4 processors give 4 * 2 - 1 = 7, whose highest one bit is 4, so there are 4
     * buckets.
     */
    val hashBuckets = Array(SHARD_COUNT) { AtomicReference<ByteSegment?>() }

    /**
     * Returns a pooled segment, or a new one if the pool is empty or the bucket is held by
     * another thread.
     */
    fun take(): ByteSegment {
        val hashBucket: Int = getCurrentThreadHashBucket()
        val top: ByteSegment? = hashBuckets[hashBucket].getAndSet(EMPTY_SEGMENT)
        if (top === EMPTY_SEGMENT) {
            // Another thread holds this bucket, create a new segment.
            return ByteSegment()
        }
        if (top == null) {
            // Pool is empty, clear the sentinel and return a new segment.
            hashBuckets[hashBucket].set(null)
            return ByteSegment()
        }
        // We got a segment from the pool, replace the sentinel value with the next pooled segment.
        hashBuckets[hashBucket].set(top.next)
        top.next = null
        // The limit held the bucket's byte count while this was the head, so it must be reset
        // before reuse.
        top.limit = 0
        return top
    }

    /**
     * Returns [segment] to the pool unless it is shared, the bucket is held by another thread
     * or the bucket already holds [MAX_SIZE] bytes.
     */
    fun recycle(segment: ByteSegment) {
        // Only unlinked segments may be pooled, because next is overwritten below.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) {
            return  // This segment cannot be recycled.
        }
        val hashBucket: Int = getCurrentThreadHashBucket()
        val top: ByteSegment? = hashBuckets[hashBucket].getAndSet(EMPTY_SEGMENT)
        if (top === EMPTY_SEGMENT) {
            return  // Another thread holds this bucket.
        }
        val topSize: Int = if (top != null) top.limit else 0
        // At 8192 bytes each, a bucket holds at most 65536 / 8192 = 8 segments.
        if (topSize >= MAX_SIZE) {
            hashBuckets[hashBucket].set(top) // Pool is full.
            return
        }
        segment.next = top
        segment.pos = 0
        // The head's limit counts the bytes pooled in the bucket, 8192 per segment.
        segment.limit = topSize + 8192
        hashBuckets[hashBucket].set(segment)
    }

    private fun getCurrentThreadHashBucket(): Int {
        // Example: with 4 buckets, thread id 13 masks to 13 and 3 = 1.
        return (Thread.currentThread().id and (SHARD_COUNT - 1).toLong()).toInt()
    }
}

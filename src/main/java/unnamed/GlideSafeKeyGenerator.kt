/*
 * Turns a cache key into the hex form of its digest. Results are kept in an LruCache of 1000
 * entries, and digest holders are borrowed from a thread-safe pool of 10. getSafeKey checks the
 * cache first, computes the digest only on a miss, and stores the result before returning it.
 */
package unnamed

import com.bumptech.glide.util.pool.FactoryPools
import androidx.core.util.Pools
import com.bumptech.glide.util.LruCache

/**
 * Glide safe key generator (library internal: hex digests of cache keys, cached), moved out of
 * MetadataSource (kind 9).
 */
class GlideSafeKeyGenerator {

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    constructor() {
        kind = 9
        defaults = LruCache<Any?, Any?>(1000L)
        inherit = FactoryPools.threadSafe(10, PoolFactory(24))
    }

    fun getSafeKey(key: CacheKey): String? {
        // Each cache access locks the cache object itself. The digest is computed outside that
        // lock, so other threads can use the cache meanwhile.
        var safeKey = synchronized(defaults as LruCache<Any?, Any?>) {
            (defaults as LruCache<Any?, Any?>).get(key) as String?
        }
        if (safeKey == null) {
            val holder = (inherit as Pools.Pool<Any>).acquire() as DigestHolder
            try {
                key.updateDigest(holder.digest)
                val hash = holder.digest.digest()
                val buffer = HashUtils.HEX_BUFFER
                // The shared hex buffer is locked while it is filled and copied into the String,
                // because every caller writes into the same buffer.
                synchronized(buffer) {
                    for (i in hash.indices) {
                        val value = hash[i]
                        val index = i * 2
                        val digits = HashUtils.HEX_DIGITS
                        // Each byte becomes two hex digits, high nibble first. Byte i lands at
                        // positions 2i and 2i+1, so byte 0xAB at i=1 fills positions 2 and 3 with
                        // the digits at indexes 10 and 11.
                        buffer[index] = digits[(value.toInt() and 0xff) ushr 4]
                        buffer[index + 1] = digits[value.toInt() and 0xf]
                    }
                    safeKey = String(buffer)
                }
            } finally {
                (inherit as Pools.Pool<Any>).release(holder)
            }
        }
        synchronized(defaults as LruCache<Any?, Any?>) {
            (defaults as LruCache<Any?, Any?>).put(key, safeKey)
            return safeKey
        }
    }
}

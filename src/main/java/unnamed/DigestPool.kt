package unnamed

import androidx.core.util.Pools

/**
 * Pool of reusable digest holders.
 */
typealias DigestPool = Pools.Pool<Any>

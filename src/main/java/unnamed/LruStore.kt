package unnamed

import com.bumptech.glide.util.LruCache

/**
 * Size-bounded cache of keys to their hex digests.
 */
typealias LruStore = LruCache<Any?, Any?>

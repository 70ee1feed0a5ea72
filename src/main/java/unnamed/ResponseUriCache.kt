package unnamed

import android.net.Uri

/**
 * Keeps the last ten response URIs by uuid (library internal: a bounded response-URI cache), moved
 * out of CallbackAdapter3 (type 25 and its int constructor; nothing builds them in this build).
 */
class ResponseUriCache(@JvmField var defaultValue: Any?, @JvmField val defaultValue2: Int) {

    /**
     * Type 25 gets its own map holder, and every other number gets a plain LinkedHashMap.
     * cacheResponseUri casts to LinkedHashMap, so it needs that type to match.
     */
    constructor(number: Int) : this(
        (if (number == 25) LinkedMapHolder() else LinkedHashMap<Any?, Any?>()), number)

    @Synchronized
    fun cacheResponseUri(data: Uri?, uuid: String?) {
        // This check runs before the cast and the eviction, so a null URI fails without dropping
        // any cached entry.
        require(data != null) { "responseUri must be non-null" }
        @Suppress("UNCHECKED_CAST")
        val uriCache = defaultValue as LinkedHashMap<Any?, Any?>
        // Drop the oldest entries so that at most ten URIs stay cached
        while (uriCache.size >= 10) {
            // The first key of a LinkedHashMap's iterator is the one inserted earliest, unless it
            // was built in access order. That makes this a first-in, first-out eviction.
            uriCache.remove(uriCache.keys.iterator().next())
        }
        // Re-putting an existing uuid keeps that key's original position in insertion order. A
        // refreshed URI is therefore still evicted as early as when it was first added.
        uriCache.put(uuid, data)

    }
}

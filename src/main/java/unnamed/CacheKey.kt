/*
 * Pairs a string key with an extras map so that both take part in equality and hashing, which
 * makes instances usable as map or cache keys.
 */
package unnamed

class CacheKey(key: String, map: Map<*, *>) {

    val key: String = key
    val extras: Map<*, *> = CommonUtils.unmodifiableMapCopy(map as Map<Any?, Any?>)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CacheKey) {
            return other.key == key && extras == other.extras
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash mixes both fields in, so keys that are equal under equals always give the same
        // hash.
        return extras.hashCode() + key.hashCode() * 31
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }
}

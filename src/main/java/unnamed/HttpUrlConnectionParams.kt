/*
 * Holds a request map and connect and read timeouts for an HTTP URL connection. Equality, hashing
 * and the string form are built from all five values.
 */
package unnamed

class HttpUrlConnectionParams(
    val requestMap: Map<*, *>, val connectTimeout: Int, val readTimeout: Int
) {
    /**
     * Both flags are true in every instance, so they never make two instances unequal, but they
     * still feed hashCode and toString.
     */
    val useCaches: Boolean = true
    val doInput: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpUrlConnectionParams) return false

        return connectTimeout == other.connectTimeout && readTimeout == other.readTimeout && useCaches == other.useCaches && doInput == other.doInput && requestMap == other.requestMap
    }

    override fun hashCode(): Int {
        var result = connectTimeout
        result = 31 * result + readTimeout
        result = 31 * result + useCaches.hashCode()
        result = 31 * result + doInput.hashCode()
        result = 31 * result + requestMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "HttpUrlConnectionParams(connectTimeout=$connectTimeout, readTimeout=$readTimeout, useCaches=$useCaches, doInput=$doInput, requestMap=$requestMap)"
    }
}

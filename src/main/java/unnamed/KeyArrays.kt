package unnamed

/**
 * Lookups in arrays of keys.
 */
object KeyArrays {
    @JvmStatic
    fun contains(keys: Array<String>, key: String?): Boolean = key != null && keys.contains(key)
}

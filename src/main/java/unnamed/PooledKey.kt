package unnamed

/**
 * A key of two parts; PooledKeyPool takes it back with both parts cleared.
 */
class PooledKey {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
}

package unnamed

abstract class JsonBufferPoolConfig {

    companion object {
        // Falls back to the default when the property is missing, not a number or unreadable
        @JvmField
        val POOL_SIZE: Int = runCatching {
            System.getProperty("kotlinx.serialization.json.pool.size").toIntOrNull()
        }.getOrNull() ?: (1024 * 1024 * 2)
    }
}

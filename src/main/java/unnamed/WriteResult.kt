package unnamed

/**
 * response may be null.
 */
data class WriteResult(val response: NetworkResponse?)

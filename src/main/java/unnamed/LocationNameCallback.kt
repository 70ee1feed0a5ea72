package unnamed

/**
 * Receives the display name worked out for a destination location.
 */
fun interface LocationNameCallback {
    fun onResult(name: String?)
}

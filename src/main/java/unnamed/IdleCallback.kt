package unnamed

/**
 * Told when the watched work has gone idle.
 */
fun interface IdleCallback {
    fun onIdle()
}

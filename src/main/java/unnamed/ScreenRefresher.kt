package unnamed

/**
 * A screen that reloads what it shows.
 */
fun interface ScreenRefresher {
    fun refresh()
}

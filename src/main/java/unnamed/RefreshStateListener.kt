package unnamed

/**
 * Told to show or hide a screen's refreshing indicator.
 */
interface RefreshStateListener {
    fun setRefreshing(enable: Boolean)
}

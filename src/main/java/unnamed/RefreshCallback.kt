package unnamed

/**
 * A map screen's refresh hooks (BuddyMapTask on BuddiesMapFragment): isReady tells whether the
 * map has loaded, refreshDisplay redraws it in the chosen map type.
 */
interface RefreshCallback {
    fun isReady(): Boolean

    fun refreshDisplay()
}

package unnamed

/**
 * App-wide state shared across screens: the lock the buddies map holds while it adds a buddy marker.
 */
object AppGlobals {
    @JvmField
    val MARKER_LOCK = Any()
}

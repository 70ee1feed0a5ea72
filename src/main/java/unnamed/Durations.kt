package unnamed

/**
 * Shared keys: the order keys of the people list (the user first, 0, then buddies with a pending
 * error, custom users, always-visible buddies and buddies with visible status "2") and the inbox
 * categories (0 updates, then advice and offers), and the trip maps' polyline widths in pixels (the
 * Maps default of 10 for both the route and its speeding stretches) and zoom-following map type.
 */
object Durations {
    const val ORDER_ERROR_PENDING: Int = 1
    const val ORDER_CUSTOM_USER: Int = 2
    const val ORDER_ALWAYS_VISIBLE: Int = 3
    const val ORDER_VISIBLE_STATUS: Int = 4
    const val ADVICE: Int = 1
    const val OFFERS: Int = 2
    const val PATH_WIDTH: Float = 10f
    const val SPEEDING_PATH_WIDTH: Float = 10f
    const val AUTO_MAP_TYPE: Int = IntentExtras2.MAP_TYPE_AUTO
    const val DEFAULT_MAP_TYPE: Int = IntentExtras2.DEFAULT_MAP_TYPE

    /** In-memory copies of IS_FOREGROUND and IS_NEED_TO_OPEN_HELPSHIFT, set by ForegroundObserver. */
    @JvmField
    var isForeground: Boolean = false
    @JvmField
    var isNeedToOpenHelpshift: Boolean = false
}

package unnamed

/**
 * Order keys of the people list: the user first (0), then buddies with a pending error, custom
 * users, always-visible buddies and buddies with visible status "2".
 */
object Durations {
    const val ORDER_ERROR_PENDING: Int = 1
    const val ORDER_CUSTOM_USER: Int = 2
    const val ORDER_ALWAYS_VISIBLE: Int = 3
    const val ORDER_VISIBLE_STATUS: Int = 4
}

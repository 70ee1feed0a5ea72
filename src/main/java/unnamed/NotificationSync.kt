package unnamed

/**
 * Shared state of the notification refresh: the lock that waiting refreshes are woken on, and
 * whether another fetch is wanted.
 */
object NotificationSync {
    @JvmField
    val lock = Any()

    @JvmField
    var shouldFetch = true
}

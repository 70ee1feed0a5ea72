package unnamed

/**
 * Told when the member-sharing prompt is dismissed without sharing, and when sharing succeeded.
 */
interface ShareCallback {
    fun onShareDismissed()

    fun onSuccess()
}

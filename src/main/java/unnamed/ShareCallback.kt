package unnamed

/**
 * Told when the member-sharing prompt is dismissed without sharing.
 */
interface ShareCallback {
    fun onShareDismissed()
}

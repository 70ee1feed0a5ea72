package unnamed

/**
 * Told when the cancel-membership reasons are submitted.
 */
interface CancelCallback {
    fun onSubmitCancelReasons()
}

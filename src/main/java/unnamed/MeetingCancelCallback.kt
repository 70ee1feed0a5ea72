package unnamed

/**
 * Told when the reminder of a meeting is cancelled.
 */
interface MeetingCancelCallback {
    fun onCancel()
}

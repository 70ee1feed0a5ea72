package unnamed

/**
 * Flags kept for the app session.
 */
object SessionFlags {
    /** Set while the trial end check is still to run. */
    @JvmField
    var checkTrialEndPending = false
}

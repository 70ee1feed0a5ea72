package unnamed

/**
 * Tells whether the process still has room below its open file descriptor limit.
 */
interface FdLimitCheck {
    fun isBelowFileDescriptorLimit(): Boolean
}

package unnamed

/**
 * Holds the lock that crash and SOS alerts take while one is built and handed off.
 */
object KnownWrapperCodec {
    @JvmField
    val crashOrSOSLock = Any()
}

package unnamed

/**
 * Told whether a crash was detected.
 */
interface CrashStatusCallback {
    fun reportCrashDetected(detected: Boolean)
}

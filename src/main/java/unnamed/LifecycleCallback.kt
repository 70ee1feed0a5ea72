package unnamed

/**
 * Told when its owner stops, resumes, and when its saved state is destroyed.
 */
interface LifecycleCallback {
    fun onStopped()

    fun onResumed()

    fun onDestroyState()
}

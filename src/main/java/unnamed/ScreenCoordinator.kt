package unnamed

/**
 * Takes a screen's events on the main thread of its host.
 */
interface ScreenCoordinator {
    val host: Host

    fun onScreenEvent(event: ScreenEvent?)

    /** Runs tasks on the main thread. */
    fun interface Host {
        fun runOnMain(task: Runnable)
    }
}

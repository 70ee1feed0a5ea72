package unnamed

/**
 * Hands a screen event to its coordinator (kind 0; ScreenEventTrigger runs it on the main thread).
 */
class CoordinatorTask(
    @JvmField val event: ScreenEvent?,
    @JvmField val coordinator: ScreenCoordinator,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        coordinator.onScreenEvent(event)
    }
}

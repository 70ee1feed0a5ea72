package unnamed

/**
 * An event of a screen, handed to its ScreenCoordinator.
 */
interface ScreenEvent

package unnamed

/**
 * Carries the screen that a request was made from, for the callback that answers it.
 */
class ScreenHolder(@JvmField val owner: Any?)

package unnamed

/** A callback that keeps the screen it answers to. */
class CallbackWrapper(@JvmField val owner: Any?)

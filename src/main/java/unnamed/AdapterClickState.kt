package unnamed

/**
 * A message list's adapter as its play clicks see it: its items, and a state that locks clicks.
 */
interface AdapterClickState {
    val state: State

    val items: List<Any?>

    /** Clicks are ignored while the state is locked. */
    interface State {
        val isLocked: Boolean
    }
}

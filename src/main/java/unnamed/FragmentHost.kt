package unnamed

/**
 * A screen that hosts fragments and hands out the navigator that moves between them.
 */
interface FragmentHost {
    fun getNavigator(): Navigator
}

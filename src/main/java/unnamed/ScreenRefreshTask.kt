package unnamed

/**
 * Kind 14 of RefreshBuddyListTask, moved out: refreshes a ScreenRefresher (nothing in this build
 * starts it).
 */
class ScreenRefreshTask(
    private val context: Any,
) : Runnable {

    override fun run() {
        when (14) {
            14 -> (context as ScreenRefresher).refresh()
        }
    }
}

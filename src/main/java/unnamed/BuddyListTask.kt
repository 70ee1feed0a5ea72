package unnamed

/**
 * UI work of the buddies tab posted to the main looper once its buddies are loaded (MultiCallback):
 * kind 10 hides the progress, kind 15 refreshes the shown buddies.
 */
class BuddyListTask(@JvmField val fragment: BuddyListFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> fragment.hideProgress()
            else -> fragment.refreshViews()
        }
    }
}

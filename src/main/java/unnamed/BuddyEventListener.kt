package unnamed

import com.bellezo.app.fragments.insights.InsightsMainFragment

/**
 * Hears buddy-list changes for a screen; kind 1 is the Insights tab, which fetches its buddies
 * again while it is attached.
 */
class BuddyEventListener(private val target: Any, private val kind: Int) {
    fun onBuddiesChanged() {
        when (kind) {
            1 -> (target as InsightsMainFragment).let { if (it.isAdded) it.fetchBuddies() }
            else -> {}
        }
    }
}

package unnamed

import com.bellezo.app.fragments.insights.FragInsightsBuddy

/**
 * Kind 1: after the buddy's safety permission status changed, the buddy insights page redraws its
 * error sheet for the new status.
 */
class InsightsRefreshRunnable(private val fragment: FragInsightsBuddy, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) fragment.showErrorState(fragment.binding)
    }
}

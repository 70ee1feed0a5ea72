/*
 * Mirrors a fragment's started or stopped state into a flag on that fragment, chosen by kind. The
 * target must be the fragment type that matches kind, or the cast throws ClassCastException.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bellezo.app.fragments.insights.InsightsMainFragment

class LifecycleFlagSetter(
    val target: BaseFragment,
    val kind: Int,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            // For kind 0, the flag is set on start and never cleared on stop.
            0 -> (target as BuddiesMapFragment).firstVisit = true
            1 -> (target as InsightsMainFragment).requestInProgress = false
            else -> (target as DashboardFragment).isStopped = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
            }

            // Kind 1 marks a request as in progress while stopped and clears the flag on start.
            1 -> (target as InsightsMainFragment).requestInProgress = true
            else -> (target as DashboardFragment).isStopped = true
        }
    }
}

package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData
import io.reactivex.functions.Consumer

/**
 * A result bound to the screen that asked for it ([owner]). Kind 26: the buddies tab shows the
 * buddies loaded from the cache and hides its progress.
 */
class BoundCallback(@JvmField val owner: Any?, private val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        if (kind == 26) {
            val fragment = owner as BuddyListFragment
            fragment.buddies.clear()
            for (buddy in result as List<*>) if (buddy is GetBuddyData) fragment.buddies.add(buddy)
            BuddyListFragment.showBuddyList(fragment, false)
            fragment.refreshViews()
            fragment.hideProgress()
        }
    }
}

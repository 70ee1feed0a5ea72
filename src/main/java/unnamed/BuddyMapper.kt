package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.getbuddy.GetBuddyData
import io.reactivex.functions.Function

/**
 * Kind 13: turns the loaded buddies into the buddies tab's list; the user's own entry is left out,
 * as the tab shows the user through its own profile.
 */
class BuddyMapper(@JvmField val owner: BuddyListFragment, private val kind: Int) : Function<Any, Any> {
    override fun apply(list: Any): Any {
        val buddies = ArrayList<GetBuddyData>()
        for (buddy in list as List<*>) {
            if (buddy is GetBuddyData && buddy.userBuddyId != App.userId) buddies.add(buddy)
        }
        return buddies
    }
}

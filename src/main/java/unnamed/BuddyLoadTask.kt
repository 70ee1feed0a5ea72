package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import java.util.concurrent.Callable

/**
 * Kind 12: reads the buddies out of the buddy list response cached in the preferences, for the
 * buddies tab when its own request failed.
 */
class BuddyLoadTask(
    private val kind: Int,
    @JvmField val owner: BuddyListFragment,
    private val response: GetBuddyResponse
) : Callable<ArrayList<GetBuddyData>> {
    override fun call(): ArrayList<GetBuddyData> = ArrayList(response.data ?: ArrayList())
}

package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The buddies map's last full buddy list, shared with other threads: waiters on [lock] are woken
 * when the list has been rebuilt, and [buddies] holds the copy cached from it.
 */
object BuddyListMonitor {
    @JvmField
    val lock = Any()

    @JvmField
    val buddies = CopyOnWriteArrayList<GetBuddyData>()

    @JvmStatic
    fun cacheBuddies(list: List<GetBuddyData>) {
        buddies.clear()
        buddies.addAll(list)
    }
}

package unnamed

import com.bellezo.app.activities.application.App

/**
 * One runnable covering several BuddyTripFragment actions, chosen by kind (written from its
 * callers, after DelayedActionRunnable of TripListFragment): 0 a trip label was added, 1 the map
 * for trip snapshots is ready, 2 redraw the rows, 3 load the next page after a scroll.
 */
class BuddyTripUpdateTask(val owner: BuddyTripFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // A label changes only the row text, so the rows are redrawn.
                owner.tripAdapter?.notifyDataSetChanged()
            }
            1 -> {
                // The adapter is reattached to the current tracker before reloading, as the
                // tracker can be replaced.
                owner.tripAdapter?.imageQueue = App.instance.activityTracker
                owner.loadBuddyTrips()
            }
            2 -> {
                try {
                    owner.tripAdapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // scrollPosition holds the item count taken before the progress row was added.
                owner.loadTripData(owner.scrollPosition)
            }
        }
    }
}

/*
 * Performs one of five steps on a TripListFragment, chosen by the action code given at
 * construction, so one class can be posted for different jobs. Code 0 clears the sticky
 * decoration's state map, refreshes and re-sets the trips, then schedules an analytics task. Code
 * 1 refreshes the empty state and the list, and code 2 rebinds all rows. Code 3 reloads only when
 * the fragment is resumed and the foreground flag is set. Any other code attaches the tracker,
 * calls onStart and reloads from empty.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.bellezo.app.activities.application.App
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class DelayedActionRunnable(val owner: TripListFragment, val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val t = owner
                try {
                    (t.stickyDecoration?.state as java.util.LinkedHashMap<*, *>?)?.clear()
                    t.refreshEmptyState()
                    // The inner try lets a failure here still schedule the analytics task.
                    try {
                        t.openPendingTrip()
                        t.tripAdapter?.setTrips(t.trips)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // AnalyticsDispatchTask(16) runs 500 ms later on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed(AnalyticsDispatchTask(16), 500)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                val t = owner
                t.refreshEmptyState()
                t.refreshTripList()
            }
            2 -> {
                val t = owner
                try {
                    t.tripAdapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                val t = owner
                if (t.isResumed) {
                    if (PrefsHelper.getBoolean("IS_FOREGROUND", false)) {
                        // cancel a still running async load before reloading
                        val helper = t.tripLoader
                        if (helper != null) {
                            val scope = helper.scope
                            // An active load is cancelled before loadTrips(0), so two loads never
                            // run at once.
                            if (scope.isActive) {
                                scope.cancel()
                            }
                        }
                        t.reloadPending = false
                        t.loadTrips(0)
                    }
                }
            }

            else -> {
                val t = owner
                t.tripAdapter?.snapshotGenerator = App.instance.activityTracker as LayoutBinding?
                t.onStart()
                try {
                    // cancel a still running async load before reloading
                    val helper = t.tripLoader
                    if (helper != null) {
                        val scope = helper.scope
                        if (scope.isActive) {
                            scope.cancel()
                        }
                    }
                    // Clear list
                    t.trips.clear()
                    t.tripAdapter?.notifyDataSetChanged()

                    t.reloadPending = false
                    t.loadTrips(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

package unnamed

import com.bellezo.app.fragments.insights.StreakTripListBottomSheet

/**
 * Posted before the streak sheet loads its trips (written from its caller, StreakTripListBottomSheet):
 * kind 0 clears the trip names, which the load fills again.
 */
class InsightsRefreshTask(private val sheet: StreakTripListBottomSheet, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> sheet.tripNames.clear()
        }
    }
}

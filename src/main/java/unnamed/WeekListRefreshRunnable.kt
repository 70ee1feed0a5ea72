package unnamed

import com.bellezo.app.fragments.insights.ReportWeekListBottomSheet

/**
 * Posted before the week sheet loads its weeks (written from its caller, ReportWeekListBottomSheet):
 * kind 0 empties the list, which the load fills again.
 */
class WeekListRefreshRunnable(private val sheet: ReportWeekListBottomSheet, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                sheet.adapter?.weeks?.clear()
                sheet.adapter?.notifyDataSetChanged()
            }
        }
    }
}

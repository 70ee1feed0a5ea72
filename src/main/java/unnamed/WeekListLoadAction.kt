package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.ReportWeekListBottomSheet
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.insights.WeekListModel
import io.reactivex.functions.Action
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Builds the week sheet's weeks on the background scheduler (written from its caller,
 * ReportWeekListBottomSheet, kind 23): the monthly report's range is cut into weeks of seven days
 * from its start date, the last one ending with the range, and each week gets the stats of the teen
 * driver's trips in it, of the selected user type.
 */
class WeekListLoadAction(private val sheet: ReportWeekListBottomSheet, private val kind: Int) : Action {
    override fun run() {
        val report = sheet.monthlyReport ?: return
        val teenDriver = sheet.teenDriver ?: return
        val dao = App.instance.tripDatabase.myTripOtoZenDao
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val end = format.parse(report.endDate) ?: return
        val day = Calendar.getInstance()
        day.time = format.parse(report.startDate) ?: return
        val userType = if (sheet.selectedWeek == FilterModel.UserType.ALL_DRIVER.id) null else sheet.selectedWeek.toString()
        val weeks = ArrayList<WeekListModel>()
        while (!day.time.after(end)) {
            val weekStart = format.format(day.time)
            day.add(Calendar.DAY_OF_MONTH, 6)
            val weekEnd = format.format(if (day.time.after(end)) end else day.time)
            val trips = dao.queryTripsInRange(teenDriver.userId, weekStart, "$weekEnd 23:59:59", userType)
            weeks.add(WeekListModel(weekStart, weekEnd, ReportWeekListBottomSheet.computeWeeklyStats(trips)))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        sheet.weeks = weeks
    }
}

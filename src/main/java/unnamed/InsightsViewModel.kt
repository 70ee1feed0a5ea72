package unnamed

import com.bellezo.app.framework.insights.TripDailyReportsInsightModel
import com.bellezo.app.framework.insights.TripMonthlyReportsInsightModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The insight report buckets by day, week and month, keyed by dates written in [dateFormat]; the
 * report task clears and refills the lists in place.
 */
class InsightsViewModel {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val dailyReports = ArrayList<TripDailyReportsInsightModel>()
    val weeklyReports = ArrayList<TripWeeklyReportsInsightModel>()
    val monthlyReports = ArrayList<TripMonthlyReportsInsightModel>()
}

package unnamed

import com.bellezo.app.framework.insights.MyTripOtozenResponseInsights
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.insights.WDSInsightsModel

/**
 * The streaks, weekly drive score dates and trips loaded for the insights screen.
 */
class InsightLists {
    val streaks = ArrayList<StreakModel>()
    val wdsDates = ArrayList<WDSInsightsModel>()
    val trips = ArrayList<MyTripOtozenResponseInsights>()
}

package unnamed

import com.bellezo.app.fragments.insights.FragInsightsBuddy
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * The end of a buddy insight rebuild (kind 1, FragInsightsBuddy; written from its callers): the
 * trips, streaks and weeks that ActionCallable kind 0 put into InsightAnalytics are handed to the
 * screen as one InsightBaseModel.
 */
class InsightAnalyticsObserver(
    @JvmField val kind: Int,
    private val analytics: InsightAnalytics,
    private val fragment: FragInsightsBuddy
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        fragment.disposables.add(d)
    }

    override fun onComplete() {
        val model = InsightBaseModel()
        model.tripMainArrayBuddy = ArrayList(analytics.tripEntries.filterIsInstance<NotificationTripData>())
        model.streakMainArrayBuddy = ArrayList(analytics.streakEntries.filterIsInstance<StreakModel>())
        // The weeks were built newest first; the page's chart reads them oldest first (as the family
        // page reverses its own).
        model.wdsDateMainArrayBuddy = ArrayList(analytics.wdsInsights.filterIsInstance<WDSInsightsModel>().reversed())
        fragment.bindInsights(model)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        fragment.hideLoader()
    }
}

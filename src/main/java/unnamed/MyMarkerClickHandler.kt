/*
 * Handles a tap on a chart marker in the user's own insights by opening the streak view for the
 * tapped day, week or month. A tap acts only when the bar's value is above zero and a listener is
 * set. The listener is then treated as a FragInsightsMe. The runtime type of the selected model
 * decides which named argument carries it to showStreakFragment, along with the minute toggle and
 * the data resolution.
 */
package unnamed

import android.view.View
import com.bellezo.app.framework.insights.TripDailyReportsInsightModel
import com.bellezo.app.framework.insights.TripMonthlyReportsInsightModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.helper.insights.InsightHelper

class MyMarkerClickHandler(
    private val yValue: Float,
    private val onMarkerClick: InsightClickListener?,
    private val isMinuteSelected: Boolean,
    private val dataResolution: InsightHelper.DataResolution,
    private val selectedModel: Any?
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Empty bars have a y value of 0 or below and ignore taps, so no listener cast happens for
        // them.
        if (yValue > 0) {
            onMarkerClick?.apply {
                // The listener must be a FragInsightsMe; any other implementation makes this cast
                // throw.
                val fragment = this as FragInsightsMe
                // A null model or one of another type matches no branch, so the tap does nothing.
                when (selectedModel) {
                    is TripDailyReportsInsightModel -> {
                        selectedModel.tripDate
                        // Both totals must be non-zero. For example, a day with durationMin 12 and
                        // distanceMile 0f opens nothing, even though its bar was tappable.
                        if (selectedModel.durationMin != 0L && selectedModel.distanceMile != 0f) {
                            fragment.showStreakFragment(
                                isMinuteSelected, dataResolution, dailyModel = selectedModel
                            )
                        }
                    }

                    is TripWeeklyReportsInsightModel -> {
                        selectedModel.startDate
                        if (selectedModel.durationMin != 0L && selectedModel.distanceMile != 0f) {
                            fragment.showStreakFragment(
                                isMinuteSelected, dataResolution, weeklyModel = selectedModel
                            )
                        }
                    }

                    is TripMonthlyReportsInsightModel -> {
                        selectedModel.startDate
                        if (selectedModel.durationMin != 0L && selectedModel.distanceMile != 0f) {
                            fragment.showStreakFragment(
                                isMinuteSelected, dataResolution, monthlyModel = selectedModel
                            )
                        }
                    }
                }
            }
        }
    }
}

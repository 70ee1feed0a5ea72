/*
 * Handles a tap on a family insights chart marker by opening a trip list bottom sheet for one
 * family member's week. The tap does anything only when the entry is valid and a listener is set.
 * It then builds a weekly report request from the chart's week bounds and the selected member's
 * id, looks up that member in the fragment's buddy list, and shows the sheet under its class-name
 * tag.
 */
package unnamed

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.framework.insights.FamilyInsightWDSModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.fragments.insights.FragInsightsFamily
import com.bellezo.app.fragments.insights.StreakTripListBottomSheet

class FamilyMarkerClickHandler(
    private val isValidEntry: Boolean,
    private val onMarkerClick: OnFamilyMarkerClickListener?,
    private val chartWDSModel: FamilyInsightWDSModel,
    private val selectedModel: FamilyInsightDataModel
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (isValidEntry) {
            onMarkerClick?.apply {
                // The listener must be a FragInsightsFamily; any other implementation makes this
                // cast throw.
                val fragment = this as FragInsightsFamily
                val userId = selectedModel.userId
                val weeklyModel = TripWeeklyReportsInsightModel()
                weeklyModel.startDate = chartWDSModel.weekStartDate
                weeklyModel.endDate = chartWDSModel.weekEndDate
                weeklyModel.userId = userId
                // Takes the first buddy whose userBuddyId equals the selected id. A null buddy
                // list or no match gives null.
                val buddy: GetBuddyData? = fragment.buddyList?.firstOrNull { it.userBuddyId == userId }
                // The current user's own entry is shown without buddy data
                val buddyData = if (userId != App.userId) buddy else null
                val bottomSheet = StreakTripListBottomSheet(weeklyModel, true, null, buddyData, true)
                // The tag check stops a quick double tap from stacking a second sheet. The
                // destroyed check skips showing on a fragment manager that can no longer commit.
                if (!fragment.childFragmentManager.isDestroyed && fragment.childFragmentManager
                        .findFragmentByTag(StreakTripListBottomSheet::class.java.name) == null
                ) {
                    bottomSheet.show(fragment.childFragmentManager, StreakTripListBottomSheet::class.java.name)
                }
            }
        }
    }
}

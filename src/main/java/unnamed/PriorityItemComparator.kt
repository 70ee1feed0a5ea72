/*
 * Orders PriorityItem objects by ascending priority for a sort.
 */
package unnamed

import com.google.android.gms.common.api.Scope
import android.os.Message
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import com.bellezo.app.framework.insights.TripDailyReportsInsightModel
import com.bellezo.app.framework.insights.TripMonthlyReportsInsightModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel

/**
 * Library comparator by priority (library internal, no app caller). Moved out of SortComparator kind 19.
 */
class PriorityItemComparator(val size: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        // Both arguments must be non-null PriorityItem objects; anything else throws at the cast.
        val item = a as PriorityItem
        val item1 = b as PriorityItem
        // Priorities 3 and 5 give -2, so the item with priority 3 sorts first.
        return item.priority - item1.priority
    }
}

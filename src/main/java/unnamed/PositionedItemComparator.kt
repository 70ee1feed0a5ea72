/*
 * Orders PositionedItem values by ascending position; the size passed in is stored but not used by
 * compare.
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
 * Library comparator by position (library internal, no app caller). Moved out of SortComparator kind 14.
 */
class PositionedItemComparator(val size: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        val item = a as PositionedItem
        val item1 = b as PositionedItem
        // The sign of the difference decides the order: positions 3 and 7 give -4, so a sorts
        // first, and equal positions give 0.
        return item.position - item1.position
    }
}

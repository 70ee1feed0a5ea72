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
 * Library comparator by key (library internal, no app caller). Moved out of SortComparator kind 20.
 */
class KeyedItemComparator(val size: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return compareValues((a as KeyedItem).key, (b as KeyedItem).key)
    }
}

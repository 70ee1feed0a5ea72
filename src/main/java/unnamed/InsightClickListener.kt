package unnamed

import com.bellezo.app.framework.insights.FamilyInsightWDSModel

/**
 * Told when a week on the family drive score chart is tapped: the week's data (null when it is not
 * shown), the insight type id (me or friend), the user, the score type and the user's paid flag.
 */
interface InsightClickListener {
    fun onInsightItemSelect(
        wdsData: FamilyInsightWDSModel?,
        insightType: Int,
        userId: String,
        wdsType: Int,
        isUserPaid: String,
        weekList: ArrayList<*>?
    )
}

package unnamed

import com.bellezo.app.fragments.insights.FragInsightsFamily
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * The end of a family insight load (FragInsightsFamily.loadFamilyInsights; written from its
 * caller): the members that ReportUploadTask filled are cached on the screen, listed and charted.
 */
class FamilyLoadObserver(
    private val personsList: Ref.ObjectRef<ArrayList<GetBuddyData>>,
    private val members: ArrayList<FamilyInsightDataModel>,
    private val fragment: FragInsightsFamily
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        fragment.disposables.add(d)
    }

    override fun onComplete() {
        fragment.hideLoader()
        fragment.cachedItems.clear()
        fragment.cachedItems.addAll(members)
        fragment.recyclerAdapter?.let {
            it.items.clear()
            it.items.addAll(members)
            it.notifyDataSetChanged()
        }
        fragment.setupFamilyChart(fragment.getSelectedWdsTypeId(), fragment.cachedItems)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        fragment.hideLoader()
    }
}

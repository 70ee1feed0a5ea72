package unnamed

import com.bellezo.app.fragments.insights.ReportWeekListBottomSheet
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * Shows what WeekListLoadAction built, on the main thread (written from its caller,
 * ReportWeekListBottomSheet, kind 22): the adapter gets the weeks and the list is redrawn.
 */
class WeekListLoadObserver(private val sheet: ReportWeekListBottomSheet, private val kind: Int) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        sheet.disposable = d
    }

    override fun onComplete() {
        sheet.adapter?.weeks = ArrayList(sheet.weeks)
        sheet.adapter?.notifyDataSetChanged()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}

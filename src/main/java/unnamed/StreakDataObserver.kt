package unnamed

import com.bellezo.app.fragments.insights.StreakTripListBottomSheet
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * Shows what StreakDataLoadAction read, on the main thread (written from its caller,
 * StreakTripListBottomSheet): the lists are redrawn and the trip dates shown as a range.
 */
class StreakDataObserver(private val sheet: StreakTripListBottomSheet) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        sheet.disposable = d
    }

    override fun onComplete() {
        sheet.mainAdapter?.notifyDataSetChanged()
        sheet.tripAdapter?.notifyDataSetChanged()
        sheet.buddyAdapter?.notifyDataSetChanged()
        sheet.showTripNames(ArrayList(sheet.tripNames.sorted()))
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}

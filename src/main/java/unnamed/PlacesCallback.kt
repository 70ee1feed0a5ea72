package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * Runs once the family map's buddy list is rebuilt (BuddiesMapFragment.applyBuddyList): every
 * buddy's marker takes the new data, and a buddy without one gets one. Written from callers.
 */
class PlacesCallback(@JvmField val fragment: BuddiesMapFragment, @JvmField val kind: Int) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        fragment.disposables.add(d)
    }

    override fun onComplete() {
        for (buddy in fragment.buddyList) {
            BuddyUpdateTask(fragment, buddy as GetBuddyData, 1).run()
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}

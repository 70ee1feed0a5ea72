package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * The buddy list of the family map (BuddiesMapFragment.fetchBuddies): the received buddies go to
 * the map, and the loader is hidden either way. Written from callers.
 */
class ApiCallback(@JvmField val fragment: BuddiesMapFragment, @JvmField val kind: Int) : SingleObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        fragment.disposables.add(d)
    }

    override fun onSuccess(t: Any) {
        fragment.hideLoader()
        BuddiesMapFragment.applyBuddyList(fragment, t as ArrayList<*>)
    }

    override fun onError(e: Throwable) {
        fragment.hideLoader()
        e.printStackTrace()
    }
}

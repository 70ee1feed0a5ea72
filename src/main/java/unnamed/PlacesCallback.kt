package unnamed

import com.bellezo.app.framework.getbuddy.GetBuddyData
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * Runs once the family map's buddy list is rebuilt (BuddiesMapFragment.applyBuddyList): the
 * markers of people no longer listed go, every buddy's marker takes the new data, a buddy without
 * one gets one, the camera takes them in the first time, the family tour starts, and a waiting
 * push is handled. Written from callers.
 */
class PlacesCallback(@JvmField val fragment: BuddiesMapFragment, @JvmField val kind: Int) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        fragment.disposables.add(d)
    }

    override fun onComplete() {
        // Someone who disconnected the user is no longer in the answer: his marker goes.
        BuddyFragmentTask(fragment, 10).run()
        for (buddy in fragment.buddyList) {
            BuddyUpdateTask(fragment, buddy as GetBuddyData, 1).run()
        }
        // With the markers placed, the camera takes in the family (once a map).
        fragment.zoomToBuddies()
        // The family tour shows on the first map whose list is in (once: its state leaves NONE).
        BuddiesMapFragment.showFamilySpotlight(fragment, false)
        // A push that opened the map (setPushNavigation) waits for this list to find its person.
        BuddyFragmentTask(fragment, 15).run()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}

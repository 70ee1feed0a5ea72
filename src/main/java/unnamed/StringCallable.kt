package unnamed

import com.bellezo.app.activities.application.App
import java.util.concurrent.Callable

/**
 * The user's completed trips with the given trip UUID, read off the main thread (written from
 * callers: DispatchRunnable4 kind 18, a push that opens one trip's drive score).
 */
class StringCallable(@JvmField val value: String?, @JvmField val kind: Int) : Callable<ArrayList<*>> {

    override fun call(): ArrayList<*> {
        val uuids = ArrayList<String>()
        if (value != null) {
            uuids.add(value)
        }
        return App.instance.tripDatabase.myTripOtoZenDao.queryCompletedTripsByUuids(App.getUserId(), uuids)
    }
}

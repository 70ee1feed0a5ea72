package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.util.concurrent.Callable

/**
 * The stored trips with one uuId (the DAO's uuId query, queryTripsByStatus), read off the main
 * thread: kind 0 those of a trip response (the dashboard then opens the first), kind 6 those of
 * the trip a push names (its UUID).
 */
class TripResponseCallable(@JvmField val value: Any?, @JvmField val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        val dao = App.instance.tripDatabase.myTripOtoZenDao
        return when (kind) {
            6 -> dao.queryTripsByStatus((value as PushNavigationClass).UUID)
            else -> dao.queryTripsByStatus((value as MyTripOtozenResponse).uuId)
        }
    }
}

package unnamed

import com.bellezo.app.activities.application.App
import java.util.concurrent.Callable

/**
 * Background read for the trip detail screen (ActMyDriveScore). Kind 0: the teens and
 * supervisors the user has driven with, from the stored trips, each with its trip count; the
 * screen's picker lists them (CallbackAdapter3 kind 8).
 */
class TeenDriverLoader(@JvmField val kind: Int) : Callable<Any> {

    override fun call(): Any {
        return App.instance.database.getMyTripOtoZenDao().queryTripsByUser(App.getUserId())
    }
}

package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.TeenDriverModel

/**
 * Looks up the people linked to the user's supervised trips (student drivers and supervising
 * riders) in the stored trips.
 */
class TripActionHelper {

    /** The stored entry of the given person, with its trip count; the given model when none. */
    fun findTeenDriver(model: TeenDriverModel): TeenDriverModel {
        val drivers = App.instance.database.getMyTripOtoZenDao().queryTripsByUser(App.getUserId())
        val index = drivers.indexOf(model)
        return if (index != -1) drivers[index] as TeenDriverModel else model
    }

    companion object {
        private var instance: TripActionHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): TripActionHelper {
            if (instance == null) {
                instance = TripActionHelper()
            }
            return instance!!
        }
    }
}

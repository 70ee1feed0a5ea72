package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bellezo.app.activities.application.App
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

/**
 * The parked car of the family map (BuddiesMapFragment.updateDestinationMarkers): the end of the
 * user's last ended drive is handed to TripActionTask on the main thread, which marks it "Last
 * Parked" on the map, or opens its park screen (openScreen, a parking push). Written from callers.
 */
class ParkingLocationTask(
    @JvmField val fragment: BuddiesMapFragment,
    @JvmField val openScreen: Boolean,
    @JvmField val context: Context?
) : Runnable {

    override fun run() {
        val last = App.instance.tripDatabase.myTripOtoZenDao.queryTripsByDriver(App.getUserId()).firstOrNull() as MyTripOtozenResponse? ?: return
        Handler(Looper.getMainLooper()).post(TripActionTask(fragment, last, openScreen, context))
    }
}

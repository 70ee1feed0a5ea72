package unnamed

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Base64

/** Job 41: the Drives tab lists the user's own drives on its own, once the dashboard's snapshot map is ready. */
@RunWith(RobolectricTestRunner::class)
class TripListFragmentTest {
    @Test
    fun drivesTabListsTheUsersDrivesWithoutAPull() {
        val app = LoggedInApp()
        // A signed-in user's token (a JWT that expires in 2100): without one the app's requests log the user out.
        val b64 = Base64.getUrlEncoder().withoutPadding()
        PrefsHelper.putString("ACCESS_TOKEN", b64.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + b64.encodeToString("""{"exp":4102444800}""".toByteArray()) + ".sig")
        // One finished drive of user 42, stored as the trip's end stores it.
        val trip = MyTripOtozenResponse()
        trip.uuId = "t41"; trip.userId = LoggedInApp.USER_ID
        trip.startlatitude = "40.0"; trip.startlongitude = "-74.0"; trip.endlatitude = "40.1"; trip.endlongitude = "-74.1"
        trip.tripStartTime = "2026-12-14 08:00:00"; trip.tripEndTime = "2026-12-14 08:30:00"; trip.tripStartTimeLocal = "2026-12-14 08:00:00"
        App.instance.tripDatabase.myTripOtoZenDao.updateTrip(trip)

        val screen = Robolectric.buildActivity(ActDashboard::class.java).setup()
        val dashboard = screen.get()
        dashboard.findViewById<View>(R.id.lnrMyTrip).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val drives = dashboard.supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT") as DashboardFragment
        var list: TripListFragment? = null
        assertTrue(app.waitFor {
            list = drives.childFragmentManager.fragments.filterIsInstance<TripListFragment>().firstOrNull()
            list?.tripAdapter?.trips?.any { it.uuId == "t41" } == true
        })
        assertTrue(list!!.requireView().findViewById<RecyclerView>(R.id.rcvTripData).childCount > 0)
        // Ended, so its subscriptions and calls do not reach the next test.
        screen.pause().stop().destroy()
    }
}

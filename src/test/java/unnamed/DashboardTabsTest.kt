package unnamed

import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 41 and 43: the dashboard's My-trips and Insights tabs (the Safety tab: ActAlertScreenTest). */
@RunWith(RobolectricTestRunner::class)
class DashboardTabsTest {
    private lateinit var server: StubServer

    @Before fun start() { server = Backend().server; PrefsHelper.putString("USER_ID", "42") }
    @After fun stop() = server.stop()

    private fun tab(id: Int): ActDashboard {
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return dashboard
    }

    @Test
    fun myTripsTabShowsTheDrivesList() {
        val dashboard = tab(R.id.lnrMyTrip)
        val drives = dashboard.supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT") as DashboardFragment
        // Without family members, the drives screen shows the user's own trips.
        for (i in 0 until 50) {
            if (drives.childFragmentManager.fragments.any { it is TripListFragment }) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(drives.childFragmentManager.fragments.any { it is TripListFragment })
        assertTrue(dashboard.findViewById<View>(R.id.imgMyTrip).isSelected)
    }

    @Test
    fun insightsTabShowsInsights() {
        val dashboard = tab(R.id.lnrInsights)
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") is InsightsMainFragment)
        assertTrue(dashboard.findViewById<View>(R.id.imgInsights).isSelected)
    }
}

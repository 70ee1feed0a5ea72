package unnamed

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.launch.Drives
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The Drives tab lists the user's own drives, each row with its day, times, places (a free
 * plan's drive keeps them locked), distance, duration and drive score status.
 */
@RunWith(RobolectricTestRunner::class)
class TripListFragmentTest {
    @Test
    fun drivesTabListsTheUsersDrives() {
        val drives = Drives()
        val trips = drives.twoDrives()

        val (screen, list) = drivesList(2)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rcvTripData)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 10000)
        assertEquals(2, rows.childCount)
        for (i in 0 until 2) {
            val row = (rows.getChildViewHolder(rows.getChildAt(i)) as MyTripViewHolder).binding
            val trip = list.tripAdapter!!.trips[i]
            assertTrue(trips.any { it.uuId == trip.uuId })
            assertEquals(AppUtils.getTripDateLabel(AppUtils.toLocalDateString(trip.tripStartTime, "yyyy-MM-dd HH:mm:ss")), row.textTwo.text.toString())
            assertEquals(AppUtils.reformatDate(trip.tripStartTime, "yyyy-MM-dd HH:mm:ss", "h:mm a"), row.textThree.text.toString())
            assertEquals("Start location", row.textFive.text.toString())
            assertEquals("End location", row.textSix.text.toString())
            assertEquals("1.1 mi • " + AppUtils.formatDuration(trip.duration), row.textSeven.text.toString())
            assertEquals("DS Not Calc.", row.textNine.text.toString())
        }
        // Ended, so its subscriptions and calls do not reach the next test.
        screen.pause().stop().destroy()
        drives.backend.close()
    }

    /** A free user's Drives tab keeps one membership carousel while drives start and end under it. */
    @Test
    fun aDriveEndingUnderTheOpenListKeepsOneCarousel() {
        val drives = Drives()
        val end = drives.drive(40.0, -74.0)
        Backend.waitFor { drives.trips().count { it.busyMode == "1" } == 1 }
        val (screen, _) = drivesList(1)
        drives.drive(end.latitude, end.longitude)
        assertTrue(Backend.waitFor { drives.trips().count { it.busyMode == "1" } == 2 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The tab can put a new list in place meanwhile (DashboardFragment.loadBuddyTrip), so the one shown now is counted.
        assertEquals(1, shownList(screen)!!.childFragmentManager.fragments.count { it is FragCarouselBottom })
        screen.pause().stop().destroy()
        drives.backend.close()
    }

    /** The dashboard's Drives tab, once its list shows [trips] drives. */
    private fun drivesList(trips: Int): Pair<ActivityController<ActDashboard>, TripListFragment> {
        val screen = Robolectric.buildActivity(ActDashboard::class.java).setup()
        screen.get().findViewById<View>(R.id.lnrMyTrip).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(Backend.waitFor { shownList(screen)?.tripAdapter?.trips?.size == trips })
        return screen to shownList(screen)!!
    }

    /** The list the Drives tab shows now. */
    private fun shownList(screen: ActivityController<ActDashboard>): TripListFragment? {
        val tab = screen.get().supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT") as DashboardFragment
        return tab.childFragmentManager.fragments.filterIsInstance<TripListFragment>().firstOrNull()
    }
}

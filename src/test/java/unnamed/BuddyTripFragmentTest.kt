package unnamed

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Base64

/** Job 26: on the Drives tab, tapping a family member shows that person's drives screen, which lists the drives the backend holds. */
@RunWith(RobolectricTestRunner::class)
class BuddyTripFragmentTest {
    @Test
    fun tappingAFamilyMemberShowsTheirDrives() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        // A signed-in user's token (a JWT that expires in 2100): without one the app's requests log the user out.
        val b64 = Base64.getUrlEncoder().withoutPadding()
        PrefsHelper.putString("ACCESS_TOKEN", b64.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + b64.encodeToString("""{"exp":4102444800}""".toByteArray()) + ".sig")
        // One drive of Ann's (user 7) on the backend, as getBuddyTrips answers it: its start and end alerts.
        val drive = NotificationTripHistoryData()
        drive.userId = "7"; drive.userBuddyId = "7"; drive.uuid = "t1"; drive.type = "33"; drive.createdAt = "2026-12-01 10:00:00"
        for ((type, time) in listOf("33" to "2026-12-01 10:00:00", "34" to "2026-12-01 10:20:00")) {
            drive.tripData.add(NotificationTripData().apply {
                this.type = type; UUID = "t1"; userBuddyId = "7"; createdAt = time; startEndLocationAddress = "Main St"
                tripRelatedInfoClass = TripRelatedInfoClass()
            })
        }
        app.post("submitTripEnd", ApiClient.GSON.toJson(drive))

        val screen = Robolectric.buildActivity(ActDashboard::class.java).setup()
        val dashboard = screen.get()
        dashboard.findViewById<View>(R.id.lnrMyTrip).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val drives = dashboard.supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT") as DashboardFragment
        val strip = drives.requireView().findViewById<RecyclerView>(R.id.rcvBuddyDrive)
        var annRow: View? = null
        assertTrue(app.waitFor {
            annRow = (0 until strip.childCount).map { strip.getChildAt(it) }
                .firstOrNull { (strip.getChildViewHolder(it) as DriveBuddyViewHolder).nameText.text.toString() == "Ann" }
            annRow != null
        })
        annRow!!.performClick()

        var shown: BuddyTripFragment? = null
        assertTrue(app.waitFor {
            shown = drives.childFragmentManager.fragments.filterIsInstance<BuddyTripFragment>().firstOrNull()
            shown?.buddyData?.userBuddyId == "7"
        })
        // Without a pull, her drives are fetched from the backend (getBuddyTrips) and listed.
        assertTrue(app.waitFor { shown!!.tripAdapter?.trips?.any { it.UUID == "t1" } == true })
        // Ended, so its subscriptions and calls do not reach the next test.
        screen.pause().stop().destroy()
    }
}

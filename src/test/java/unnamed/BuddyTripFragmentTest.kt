package unnamed

import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 26 and 27: on the Drives tab, tapping a family member lists their drives from the backend;
 * on the free plan a drive made on their paid plan shows its places and distance, and tapping it
 * opens its drive score with the same distance and the score itself locked.
 */
@RunWith(RobolectricTestRunner::class)
class BuddyTripFragmentTest {
    // A phone in India: its login's region gives the user km.
    @Config(qualifiers = "en-rIN")
    @Test
    fun familyMembersDriveShowsItsPlacesAndItsScore() = annsDrive("19.3 km • 20 min") { row, score ->
        assertEquals("Main St", row.findViewById<TextView>(R.id.txtStartLocation).text.toString())
        assertEquals("Oak Ave", row.findViewById<TextView>(R.id.txtEndLocation).text.toString())
        assertEquals(View.VISIBLE, score.findViewById<View>(R.id.imgLockDriveScoreBuddy).visibility)
    }

    /** A phone in the US: the drive shows in miles, as stored. */
    @Test
    fun aUserInMilesSeesTheDriveInMiles() = annsDrive("12 mi • 20 min") { _, _ -> }

    /**
     * Ann's drive (stored in miles) on her list and on its drive score, both showing [distance] in
     * the user's unit; [more] checks the row and the score further.
     */
    private fun annsDrive(distance: String, more: (View, ActBuddyDriveScore) -> Unit) {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.addAnnsDrive()
        val screen = Robolectric.buildActivity(ActDashboard::class.java).setup()
        val row = app.driveRow(app.annsDrives(screen.get()))
        assertEquals(distance, row.findViewById<TextView>(R.id.txtDistanceDuration).text.toString())

        row.performClick()
        val score = app.opened(screen.get(), ActBuddyDriveScore::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.waitFor { score.findViewById<TextView>(R.id.txtTitle).text.toString() == "Ann's Drive" })
        assertEquals(distance, score.findViewById<TextView>(R.id.txtCarNameDistanceDuration).text.toString())
        more(row, score)
        // Ended, so its subscriptions and calls do not reach the next test.
        screen.pause().stop().destroy()
    }
}

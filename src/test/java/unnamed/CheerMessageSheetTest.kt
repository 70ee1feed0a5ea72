/*
 * Signs in a paid user with Ann as a family member who has a drive, opens that drive's score from
 * her drives list and sends the first cheer in the cheer sheet. The test then polls the backend as
 * Ann until her notifications show the cheer. The dashboard is built first and is paused, stopped
 * and destroyed only at the end.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * On a paid plan, a family member's drive score offers a cheer; the picked cheer reaches
 * the member as a message about that drive.
 */
@RunWith(RobolectricTestRunner::class)
class CheerMessageSheetTest {
    @Test
    fun pickedCheerReachesTheMember() {
        // A user who bought the plan (the store's sale recorded at the backend; billing answers unpaid).
        val app = LoggedInApp(paid = true)
        app.addBuddyAnn()
        app.addAnnsDrive()
        val screen = Robolectric.buildActivity(ActDashboard::class.java).setup()
        app.driveRow(app.annsDrives(screen.get())).performClick()
        val score = app.opened(screen.get(), ActBuddyDriveScore::class.java)
        // Idling the main looper for a second runs the score page's posted work before the cheer
        // row's visibility is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val cheer = score.findViewById<View>(R.id.lnrDriveScoreCheer)
        assertTrue(app.waitFor { cheer.visibility == View.VISIBLE })
        cheer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = score.supportFragmentManager.findFragmentByTag(CheerMessageSheet::class.java.name) as CheerMessageSheet
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out the list by hand creates a view holder at position 0, so it can
        // be clicked.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.requireView().findViewById<View>(R.id.txtSend).performClick()
        // Only the first 12 characters of the first message's title are matched below.
        val title = sheet.messages.first().title!!
        assertTrue(app.waitFor {
            // Fetches up to 50 of Ann's notifications from offset 0; the wait passes once the
            // cheer's message type and that title prefix both appear.
            val notes = app.postAs(app.annId, "getOtherNotifications", """{"offset":"0","limit":"50"}""")
            notes.contains("createCheerReflectMessages") && notes.contains(title.take(12))
        })
        screen.pause().stop().destroy()
    }
}

/*
 * Each test reaches the message screen through messageScreen. That helper gives the logged-in app
 * Ann and one of her drives, then taps her speeding push on the dashboard. On the drive score
 * screen it accepts the dialog, which opens ActNewOtoTell. The tests then work on two lists: the
 * quick reminders in rcvDefaultMsg and the sent messages in recyclerView. The stored message is
 * read back from PrefsHelper under OTO_MESSAGE_ plus Ann's id, so a check on the screen can be
 * matched against the saved state.
 */
package com.bellezo.app.activities.otomesssage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PrefsHelper
import java.time.Duration

/**
 * A family member's speeding push opens that drive, which offers to send them a message;
 * the message screen offers the speed reminders, and one is sent and kept as the last message.
 */
@RunWith(RobolectricTestRunner::class)
class ActNewOtoTellTest {
    /** Ann's speeding push tapped, its "Send a message?" taken: the message screen it opens. */
    private fun messageScreen(app: LoggedInApp): ActNewOtoTell {
        // Ann and her drive must exist before the push names them by id and UUID.
        app.addBuddyAnn()
        app.addAnnsDrive()
        val tap = Intent(RuntimeEnvironment.getApplication(), ActDashboard::class.java)
            .putExtra("type", "74").putExtra("userBuddyId", app.annId).putExtra("UUID", app.annsDrive)
        val score = app.opened(app.dashboard(tap), ActBuddyDriveScore::class.java)
        // Advancing the main looper's clock by a second runs tasks posted with delays up to that
        // long; waitFor then polls until the dialog's title matches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.titleView?.text?.toString() == "Send a message?" })
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // The positive button must be clicked before looking for the new activity, since that
        // click is what starts it.
        return app.opened(score, ActNewOtoTell::class.java)
    }

    @Test
    fun speedingPushOffersASpeedReminder() {
        val app = LoggedInApp()
        val screen = messageScreen(app)
        val quick = screen.findViewById<RecyclerView>(R.id.rcvDefaultMsg)
        // A RecyclerView creates its child views only when laid out, so without measure and layout
        // getChildAt(0) would return null.
        quick.measure(0, 0); quick.layout(0, 0, 1080, 1920)
        // The reminder list holds four entries, and the first one's title is checked next.
        assertEquals(4, quick.adapter!!.itemCount)
        val first = quick.getChildAt(0)
        assertEquals("Slow down, we want you safe.", first.findViewById<TextView>(R.id.txtTitle).text.toString())
        first.performClick()
        val send = screen.findViewById<TextView>(R.id.txtSend)
        // Picking a reminder marks Send as selected before it is tapped.
        assertTrue(send.isSelected)
        send.performClick()
        // Running the main looper's queued work lets the send finish before the stored message and
        // the list are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The stored text is read with an empty default, so a missing key fails the contains check
        // rather than throwing.
        assertTrue(PrefsHelper.getString("OTO_MESSAGE_${app.annId}", "").contains("Slow down"))
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    /** The sent reminder deleted from the list leaves it and the stored message; the reminders stay as they were. */
    @Test
    fun aDeletedSentMessageLeavesTheListAndTheReminders() {
        val app = LoggedInApp()
        val screen = messageScreen(app)
        val quick = screen.findViewById<RecyclerView>(R.id.rcvDefaultMsg)
        quick.measure(0, 0); quick.layout(0, 0, 1080, 1920)
        quick.getChildAt(0).performClick()
        screen.findViewById<TextView>(R.id.txtSend).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The sent list is laid out in the same way so that its first row exists to be deleted.
        val sent = screen.findViewById<RecyclerView>(R.id.recyclerView)
        sent.measure(0, 0); sent.layout(0, 0, 1080, 1920)
        sent.getChildAt(0).findViewById<View>(R.id.imgDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, sent.adapter!!.itemCount)
        assertFalse(PrefsHelper.getString("OTO_MESSAGE_${app.annId}", "").contains("Slow down"))
        // The quick list is laid out again so its first child reflects the adapter as it stands
        // after the delete.
        quick.measure(0, 0); quick.layout(0, 0, 1080, 1920)
        assertEquals("Slow down, we want you safe.", quick.getChildAt(0).findViewById<TextView>(R.id.txtTitle).text.toString())
    }
}

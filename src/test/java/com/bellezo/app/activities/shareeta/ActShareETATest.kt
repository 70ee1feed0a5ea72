package com.bellezo.app.activities.shareeta

import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA
import unnamed.BuddyDetailFragment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * Job 33: one's own ETA, from one's own page: sharing it with a contact looks the contact up and
 * offers to share in the app; the screen lists the family members the ETA can go to.
 */
@RunWith(RobolectricTestRunner::class)
class ActShareETATest {
    /** One's own page (the own card on the family map): its ETA opens the share screen. */
    private fun open(app: LoggedInApp): ActShareETA {
        app.addBuddyAnn()
        val own = app.ownPage(app.dashboard())
        val live = own.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() })
        live.requireView().findViewById<View>(R.id.txtEta).performClick()
        return app.opened(own, ActShareETA::class.java)
    }

    @Test
    fun offersTheAppToAConnection() {
        val app = LoggedInApp()
        val screen = open(app)
        // The contact the phone's contact picker hands back (ResultHandler kind 1).
        val ann = AddContactManuallyData()
        ann.contact = "+15550007"; ann.name = "Ann"
        ActShareETA.shareEtaWithContact(screen, ann)
        assertTrue(app.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Share Using OtoZen App", dialog.titleView.text.toString())
        assertTrue(dialog.contentView!!.text.toString(), dialog.contentView!!.text.startsWith("Ann is "))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(screen.isFinishing)
    }

    /** Job 35 too: the destination row opens the location picker. */
    @Test
    fun listsTheFamilyMemberAndPicksTheDestination() {
        val app = LoggedInApp()
        val screen = open(app)
        val list = screen.findViewById<RecyclerView>(R.id.rcvSelectedETAUserList)
        // The backend is shared with other tests, whose family members may be listed too.
        assertTrue(app.waitFor { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.txtBuddyName).text.toString() == "Ann" } })
        screen.findViewById<View>(R.id.lnrTo).performClick()
        app.opened(screen, ActSelectLocationReminderCalendarShareETA::class.java)
    }
}

package com.bellezo.app.fragments.insights

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 43: the Insights tab's family card opens the family page with its drive score, speeding and
 * phone-use cards; a member's page shows her streak.
 */
@RunWith(RobolectricTestRunner::class)
class FragInsightsFamilyTest {
    @Test
    fun familyCardOpensTheFamilyPage() {
        val ann = LoggedInApp().addBuddyAnn()
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        val insights = { dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment }
        val page = { insights().childFragmentManager.findFragmentById(R.id.fragment_container) }
        // The tab's own page and its fetch of the family settle before the card is tapped.
        settle()
        insights().requireView().findViewById<View>(R.id.lnrFamily).performClick()
        settle()
        assertTrue((page() as FragInsightsFamily).binding.cvDriveScore.isShown)
        // The family's insights are built for the user's own row first, then for each member.
        val members = (page() as FragInsightsFamily).cachedItems.map { it.userId }
        assertEquals(App.getUserId(), members.firstOrNull())
        assertTrue(ann in members)
    }

    /**
     * Ann's drive (her phone sends it), seen on the Drives tab, counts on her page of Insights (her
     * row on the tab's strip): its streak carousel shows her streak.
     */
    @Test
    fun aMembersPageShowsHerStreak() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.addAnnsDrive()
        val dashboard = app.dashboard()
        // Her drives (on the shared backend, those of earlier tests too), each a perfect one.
        val drives = app.annsDrives(dashboard).tripAdapter!!.trips.size
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        settle()
        val insights = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment
        val strip = insights.requireView().findViewById<RecyclerView>(R.id.rcvBuddyDrive)
        val at = (insights.buddyAdapter!!.buddies as List<*>).indexOfFirst { (it as GetBuddyData).userBuddyId == app.annId }
        strip.measure(0, 0); strip.layout(0, 0, 1080, 300)
        strip.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        settle()
        val page = insights.childFragmentManager.findFragmentById(R.id.fragment_container) as FragInsightsBuddy
        val streaks = page.childFragmentManager.findFragmentById(R.id.tripStreaksContainer) as FragStreakHelper
        assertEquals("$drives", streaks.binding.rcvStreak.getChildAt(0).findViewById<TextView>(R.id.txtStreakValue).text.toString())
    }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(100) }
}

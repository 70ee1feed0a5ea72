package com.bellezo.app.fragments.insights

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.launch.throughTour
import com.bellezo.stub.server.Backend
import com.github.mikephil.charting.components.YAxis
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import unnamed.DriveBuddyViewHolder
import unnamed.LocationPermissionFragment
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The Insights tab's family card opens the family page with its drive score, speeding and
 * phone-use cards; a member's page shows her streak, or asks the user to have her give him access.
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

    /** A tap on the family page's speeding card makes it the chart's subject: its title says so. */
    @Test
    fun aTappedCardTitlesTheFamilyChart() {
        LoggedInApp().addBuddyAnn()
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        settle()
        val insights = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment
        insights.requireView().findViewById<View>(R.id.lnrFamily).performClick()
        settle()
        val family = insights.childFragmentManager.findFragmentById(R.id.fragment_container) as FragInsightsFamily
        family.binding.cvSpeeding.performClick()
        assertEquals("Speeding Pattern Insights", family.binding.txtWDSTitle.text.toString())
    }

    /**
     * Ann's drive (her phone sends it) counts on her page of Insights (her row on the tab's strip), opened before any
     * Drives tab: its streak carousel shows her streak, and its row opens her drives.
     */
    @Test
    fun aMembersPageShowsHerStreak() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.addAnnsDrive()
        val dashboard = app.dashboard()
        // Her drives that the user may see (on the shared backend, those of earlier tests too), each a perfect one.
        val drives = annsDriveCount(app)
        val streaks = annsStreaks(app, dashboard)
        assertEquals("$drives", streaks.binding.rcvStreak.getChildAt(0).findViewById<TextView>(R.id.txtStreakValue).text.toString())
        streaks.binding.rcvStreak.getChildAt(0).performClick()
        settle()
        val sheet = streaks.childFragmentManager.findFragmentByTag(StreakTripListBottomSheet::class.java.name) as StreakTripListBottomSheet
        assertEquals(drives, sheet.binding!!.recyclerView.adapter!!.itemCount)
    }

    /** Turning the phone with her streak's drives listed builds the dashboard again (the sheet too), on its Insights tab. */
    @Test
    fun herStreakSheetOpenWhenThePhoneTurns() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.addAnnsDrive()
        val dashboard = app.dashboard()
        val streaks = annsStreaks(app, dashboard)
        streaks.binding.rcvStreak.getChildAt(0).performClick()
        settle()
        assertTrue(streaks.childFragmentManager.findFragmentByTag(StreakTripListBottomSheet::class.java.name) != null)
        val turned = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(dashboard), "controller").recreate().get()
        settle()
        assertFalse(turned.isFinishing)
        assertTrue((turned as ActDashboard).supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT")!!.isVisible)
    }

    /** Ann drives on the free plan: on her page of Insights her streak is locked, and its row asks the user (free too) to have her upgrade. */
    @Test
    fun aMembersLockedStreakAsksForHerUpgrade() = Backend().use { backend ->
        backend.signIn(LoggedInApp.PHONE)
        val app = LoggedInApp(backend)
        app.addBuddyAnn()
        app.addAnnsDrive(paid = false)
        val streaks = annsStreaks(app, app.dashboard())
        streaks.binding.rcvStreak.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ask Ann to Upgrade", (ShadowDialog.getLatestDialog() as MaterialDialog).titleView.text.toString())
    }

    /**
     * Ann drives (this week: the host's clock cannot date a drive in an earlier one):
     * her page draws her weekly score chart, a point a week up to this one, hers scored; 1M / 3M redraw it; the no-drives
     * text is hidden.
     */
    @Test
    fun aMembersPageChartsHerWeeklyScores() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.addAnnsDrive()
        val page = annsStreaks(app, app.dashboard()).parentFragment as FragInsightsBuddy
        val chart = page.binding.wdsLineChart
        fun xs(set: Int) = chart.data?.getDataSetByIndex(set)?.let { s -> List(s.entryCount) { s.getEntryForIndex(it).x } } ?: listOf()
        fun weeks() = (xs(0) + xs(1)).sorted()
        val month = weeks()
        assertTrue("$month", month.size > 1 && month == List(month.size) { it.toFloat() } && xs(0) == listOf(month.last()))
        page.binding.txtWDS3M.performClick()
        assertTrue("${weeks()}", weeks().size > month.size && xs(0) == listOf(weeks().last()))
        page.binding.txtWDS1M.performClick()
        assertEquals(month, weeks())
        assertFalse(page.binding.txtDesc.isShown)
    }

    /** A drive Ann makes after the user saw her page is on it when he opens it again (no Drives tab opened). */
    @Test
    fun aDriveSheMakesLaterCountsOnHerPage() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.addAnnsDrive()
        // Her page seen, on a dashboard closed after it, as the user leaves the app.
        app.dashboard().let { d -> annsStreaks(app, d); app.close(d) }
        app.addAnnsDrive()
        // Her streaks (of earlier tests' drives too, on the shared backend) hold the new drive.
        assertTrue(annsStreaks(app, app.dashboard()).streakList.any { app.annsDrive in it.trips })
    }

    /**
     * Ann drives (this week): her page's week panel shows this week (title, her
     * drives' totals, her perfect score on its ring, no speeding or phone use, her top speed) and a tap on its title lists
     * her drives; a tap on the week before's point on the chart shows that week's (its dates, no drives, none
     * of this week's score). No stray tab words show, nor the hidden brag row's "Cheer".
     */
    @Test
    fun aMembersPageShowsTheTappedWeek() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.addAnnsDrive()
        val dashboard = app.dashboard()
        // Her drives (on the shared backend, those of earlier tests too) that the user may see.
        val drives = annsDriveCount(app)
        val page = annsStreaks(app, dashboard).parentFragment as FragInsightsBuddy
        val b = page.binding
        val count = if (drives > 1) "$drives drives" else "1 drive"
        assertEquals("This week", b.tvWeekTitle.text.toString())
        assertTrue(b.tvTotalSummary.text.toString(), b.tvTotalSummary.text.startsWith("Total: $count • "))
        assertTrue(b.tvDriverSummary.text.toString(), b.tvDriverSummary.text.startsWith("Driver: $count • "))
        assertEquals(listOf("100", "0", "0", "34"), listOf(b.tvDriveScore, b.tvSpeedingCount, b.tvPhoneUsageCount, b.tvTopSpeed).map { it.text.toString() })
        assertTrue(b.progressDriveScore.isShown)
        fun shown(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())
        // Her brag row ("Cheer" / "Reflect") stays hidden, its words with it.
        assertTrue(shown(b.root).toString(), "Cheer" !in shown(b.root) && "Reflect" !in shown(b.root))
        // The user steps through the first-run tour standing over the page, scrolls to the week panel and taps its title.
        throughTour(dashboard)
        (b.root as NestedScrollView).scrollTo(0, b.wdsLineChart.bottom)
        shadowOf(Looper.getMainLooper()).idle()
        app.tap(b.tvWeekTitle)
        settle()
        val sheet = page.childFragmentManager.findFragmentByTag(StreakTripListBottomSheet::class.java.name) as StreakTripListBottomSheet
        assertEquals(drives, sheet.binding!!.recyclerView.adapter!!.itemCount)
        sheet.dismiss()
        // She scrolls to the chart and taps the week before's point (no drives: a grey one).
        (b.root as NestedScrollView).scrollTo(0, b.wdsLineChart.top)
        shadowOf(Looper.getMainLooper()).idle()
        val week = b.wdsLineChart.data.getDataSetByIndex(1).let { it.getEntryForIndex(it.entryCount - 1) }
        b.wdsLineChart.getTransformer(YAxis.AxisDependency.RIGHT).getPixelForValues(week.x, week.y).let { app.tap(b.wdsLineChart, it.x.toInt(), it.y.toInt()) }
        val monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1)
        val day = DateTimeFormatter.ofPattern("MMM d, ''yy")
        assertEquals("${monday.format(day)} - ${monday.plusDays(6).format(day)}", b.tvWeekTitle.text.toString())
        assertTrue(b.tvTotalSummary.text.toString(), b.tvTotalSummary.text.startsWith("Total: 0 drives"))
        // No score, ring, label or top speed of this week's is left on the panel.
        assertTrue(b.lnrNoData.isShown)
        assertEquals(listOf<View>(), listOf(b.tvDriveScore, b.progressDriveScore, b.tvDriveScoreLabel, b.tvTopSpeed).filter { it.isShown })
        // The 1M and 3M tabs are the only words of their row.
        assertTrue(shown(b.root).toString(), "1M" in shown(b.root) && "W" !in shown(b.root) && "X" !in shown(b.root))
    }

    /** Ann's drives that the user may see, as the backend gives them (getBuddyTrips). */
    private fun annsDriveCount(app: LoggedInApp) = JsonParser.parseString(app.post("getBuddyTrips", """{"user_buddy_id":"${app.annId}"}""")).asJsonObject.getAsJsonArray("data").size()

    /** On [dashboard]'s Insights tab, Ann's page (her row on the strip tapped), and its streaks. */
    private fun annsStreaks(app: LoggedInApp, dashboard: ActDashboard): FragStreakHelper {
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        settle()
        val insights = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment
        val strip = insights.requireView().findViewById<RecyclerView>(R.id.rcvBuddyDrive)
        val at = (insights.buddyAdapter!!.buddies as List<*>).indexOfFirst { (it as GetBuddyData).userBuddyId == app.annId }
        strip.measure(0, 0); strip.layout(0, 0, 1080, 300)
        strip.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        settle()
        val page = insights.childFragmentManager.findFragmentById(R.id.fragment_container) as FragInsightsBuddy
        return page.childFragmentManager.findFragmentById(R.id.tripStreaksContainer) as FragStreakHelper
    }

    /**
     * Max adds Ann from his family map; she has not given him access, so on his Insights tab she is
     * marked on the strip and her page asks him to have her give it on her Give Access tab. On her
     * phone she gives him her location: her mark stays while her drive details are not given; once
     * they are too, the mark and the ask are gone.
     */
    @Test
    fun aMembersPageAsksForAccessUntilSheGivesIt() = Backend().use { backend ->
        val ann = backend.signIn(LoggedInApp.ANN_PHONE, "Ann Lee")
        // Max's phone: a drive of his, in the middle of the map the app first shows.
        val max = Drives(backend = backend, phone = MAX, name = "Max Lee").apply { drive(37.6872, -97.3301) }.userId
        val app = LoggedInApp(backend)
        app.addByNumber("Ann", LoggedInApp.ANN_PHONE, ann)
        val ask = "Ask Ann to give you access in the 'Give Access' tab."
        assertEquals(true to ask, annOnInsights(app.dashboard(), ann))

        // Ann's phone: Max's page from her family map, its Give Access tab, her location for him.
        backend.signIn(LoggedInApp.ANN_PHONE)
        giveAccess(app, max) { it.shareLocation }
        backend.signIn(MAX)
        assertEquals(true to "", annOnInsights(app.dashboard(), ann))

        // Her drive details too.
        backend.signIn(LoggedInApp.ANN_PHONE)
        giveAccess(app, max) { it.shareSpeed }
        backend.signIn(MAX)
        assertEquals(false to "", annOnInsights(app.dashboard(), ann))
    }

    /** On the signed-in user's phone, member [id]'s Give Access tab (her page from the family map), where [switch] is turned on. */
    private fun giveAccess(app: LoggedInApp, id: String, switch: (LocationPermissionFragment) -> android.widget.CompoundButton) {
        // The map places the member nowhere (he lets her see none of where he is): his page opens as his marker's would.
        val tab = app.accessTab(id, app.fromMap(app.dashboard(), id) { it.openBuddyTrip(id, null) })
        assertTrue(app.waitFor { app.settled(tab) && switch(tab).isEnabled })
        switch(tab).performClick()
        assertTrue(app.waitFor { app.settled(tab) && switch(tab).isChecked })
    }

    /** On [dashboard]'s Insights tab, whether member [id] is marked on its strip, and what her page asks ("": nothing). */
    private fun annOnInsights(dashboard: ActDashboard, id: String): Pair<Boolean, String> {
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        settle()
        val insights = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment
        val strip = insights.requireView().findViewById<RecyclerView>(R.id.rcvBuddyDrive)
        val at = (insights.buddyAdapter!!.buddies as List<*>).indexOfFirst { (it as GetBuddyData).userBuddyId == id }
        strip.measure(0, 0); strip.layout(0, 0, 1080, 300)
        val row = strip.findViewHolderForAdapterPosition(at) as DriveBuddyViewHolder
        row.itemView.performClick()
        settle()
        val page = insights.childFragmentManager.findFragmentById(R.id.fragment_container) as FragInsightsBuddy
        val asks = page.binding.lnrMainBottomSheetError.visibility == View.VISIBLE
        return (row.statusIcon.visibility == View.VISIBLE) to (if (asks) page.binding.txtErrorDescription.text.toString() else "")
    }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(100) }

    companion object {
        const val MAX = "2025550100"
    }
}

package com.bellezo.app.fragments.insights

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.TeenDriverModel
import com.github.mikephil.charting.components.YAxis
import com.bellezo.app.helper.Constant
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.launch.Screens
import com.bellezo.app.launch.throughTour
import com.bellezo.stub.server.Backend
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppUtils
import unnamed.PersonaConfirmDialogFragment
import unnamed.PersonaSelectionFragment
import unnamed.SelectStudentBottomSheet
import java.time.Duration

/** The Insights tab opens on the user's own "Me" page, with its weekly drive score and report tabs. */
@RunWith(RobolectricTestRunner::class)
class FragInsightsMeTest {
    @Test
    fun theMePageTotalsTheWeeksDrives() {
        val drives = Drives()
        val trips = drives.twoDrives()
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        // The tab's fetch of the family settles before its default page, the user's own, is added;
        // the page loads its drives on another thread.
        settle(20) { page(dashboard)?.binding?.tvTotalSummary?.text?.startsWith("Total: 2 drives") == true }
        val insights = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment
        val me = insights.childFragmentManager.findFragmentById(R.id.fragment_container) as FragInsightsMe
        assertTrue(me.binding.tvWeekTitle.isShown)
        assertTrue(me.binding.layoutReportResolution.isShown)
        // The week's totals are the drives' own distance and duration.
        val total = "2 drives • " + AppUtils.formatFloat(AppUtils.getDistanceInUnits(trips.sumOf { it.distance })) + " miles • " + trips.sumOf { it.duration } / 60 + "m"
        assertEquals("Total: $total", me.binding.tvTotalSummary.text.toString())
        assertEquals("Driver: $total", me.binding.tvDriverSummary.text.toString())
        // Its top speed is the drives' own: 15 m/s, 34 mph, as each drive's page shows it.
        assertEquals("34", me.binding.tvTopSpeed.text.toString())
        drives.backend.close()
    }

    /** The Me page shows the user's streaks: his two drives on the paid plan, each a perfect one, are one safe streak of two. */
    @Test
    fun theMePageShowsHisStreaks() {
        val drives = Drives(paid = true)
        drives.twoDrives()
        val dashboard = Screens.dashboard(R.id.lnrInsights)
        val streaks = { page(dashboard)?.childFragmentManager?.findFragmentById(R.id.fragmentHost) as? FragStreakHelper }
        settle(20) { streaks()?.binding?.txtCurrentStreak?.text?.toString() == "2" }
        assertEquals("2", streaks()!!.binding.txtCurrentStreak.text.toString())
        assertEquals("2", streaks()!!.binding.rcvStreak.getChildAt(0).findViewById<TextView>(R.id.txtStreakValue).text.toString())
        drives.backend.close()
    }

    /**
     * The report chart shows the drives' minutes and miles by day over 7 days and a month; a tapped
     * bar's marker shows its value and lists its own drives, and leaves with a new resolution. On a 360 dp window
     * (robolectric.properties; text measured as on a phone) a marker covers no other point, and a tap beside it hides it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theReportChartShowsTheDrivesAndABarListsThem() {
        val drives = Drives()
        // The app times a drive by the wall clock: the first lasts a minute on it, the second less.
        val at = drives.driving(40.0, -74.0, 60)
        Thread.sleep(60_000)
        val end = drives.drive(at.latitude, at.longitude, 60)
        // The second is a long one (18 km): today's point stands high in the chart.
        drives.drive(end.latitude, end.longitude, 1200)
        assertTrue(Backend.waitFor { drives.trips().count { it.busyMode == "1" } == 2 })
        val trips = drives.trips()
        val app = LoggedInApp(drives.backend)
        // The user steps through the family map's first-run tour, then opens Insights.
        val dashboard = app.dashboard()
        throughTour(dashboard)
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        settle(20) { page(dashboard)?.binding?.reportLineChart?.data?.getDataSetByIndex(0)?.entries?.any { it.y > 0f } == true }
        val me = page(dashboard)!!
        val chart = me.binding.reportLineChart
        // Both drives were today, the 7D chart's last day: their minutes.
        val minutes = trips.sumOf { it.duration / 60 }.toFloat()
        fun days() = chart.data.getDataSetByIndex(0).entries.map { it.y }
        assertEquals(List(6) { 0f } + minutes, days())
        // The month, and then its miles.
        me.binding.txtReport1M.performClick()
        assertEquals(List(29) { 0f } + minutes, days())
        me.binding.txtReportMiles.performClick()
        val miles = trips.fold(0f) { miles, t -> miles + AppUtils.formatDistance(t.distance, true).toFloat() }
        assertEquals(List(29) { 0f } + miles, days())
        // The user scrolls to the chart and taps yesterday's point, then its marker: that day had no drives, none are listed.
        me.requireView().findViewById<NestedScrollView>(R.id.scrollBody).scrollTo(0, (chart.parent as View).top)
        shadowOf(Looper.getMainLooper()).idle()
        fun tap(day: Int) = chart.getTransformer(YAxis.AxisDependency.RIGHT).getPixelForValues(day.toFloat(), days()[day]).let { app.tap(chart, it.x.toInt(), it.y.toInt()) }
        fun marker() = me.binding.frameReportChart.findViewWithTag<View>("marker_overlay")
        tap(28)
        app.tap(marker())
        assertNull(me.childFragmentManager.findFragmentByTag(ReportTripListBottomSheet::class.java.name))
        // Then today's point, the next one: its marker shows the day's miles as the chart has them, and lists the day's drives,
        // their dates and miles, though the sheet's read ends before the sheet is shown: the main thread waits
        // for the read where loadReports starts it.
        fun listsTheDrives(touch: () -> Unit) {
            RxJavaPlugins.setScheduleHandler { run -> if (Throwable().stackTrace.none { it.methodName == "loadReports" }) run else Thread(run).apply { start(); join() }.let { Runnable {} } }
            touch()
            RxJavaPlugins.setScheduleHandler(null)
            val sheet = me.childFragmentManager.findFragmentByTag(ReportTripListBottomSheet::class.java.name) as ReportTripListBottomSheet
            assertTrue(Backend.waitFor { shadowOf(Looper.getMainLooper()).idle(); sheet.adapter?.trips?.size == 2 })
            assertEquals(trips.map { it.uuId }.toSet(), sheet.adapter!!.trips.map { it.uuId }.toSet())
            assertTrue(sheet.binding!!.namesText.text.isNotEmpty())
            assertEquals("Travel Distance : ${AppUtils.formatFloat(miles)} miles", sheet.binding!!.hintText.text.toString())
            sheet.requireView().findViewById<View>(R.id.ivCancel).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun todaysDrives() {
            tap(days().size - 1)
            assertEquals(days().last(), marker().findViewById<TextView>(R.id.txtTimeOrDistance).text.toString().toFloat(), 0.01f)
            listsTheDrives { app.tap(marker()) }
        }
        todaysDrives()
        // She closes the list and picks 3M: the chart shows no marker of that day; last week's point, then this week's, lists the drives.
        me.binding.txtReport3M.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(marker()?.isShown == true)
        tap(10)
        todaysDrives()
        // A tap beside the marker, off the chart, hides it.
        app.tap(me.binding.frameReportChart, 1, 1)
        assertFalse(marker().isShown)
        // A touch on the week panel's "Total:" line, under the chart, opens the week's drives sheet, which lists them.
        me.requireView().findViewById<NestedScrollView>(R.id.scrollBody).scrollTo(0, me.binding.lnrWeekData.top)
        shadowOf(Looper.getMainLooper()).idle()
        listsTheDrives { app.tap(me.binding.tvTotalSummary) }
        drives.backend.close()
    }

    @Test
    fun aSupervisorSeesThePickedTeenDriversDrives() {
        val drives = Drives()
        val app = LoggedInApp(drives.backend)
        // Sam and Zoe, teen drivers with a learner's permit (on their phones' onboarding), in Dana's family.
        val zoe = listOf("Sam" to "2025550161", "Zoe" to "2025550162").map { (name, phone) ->
            app.addMember(name, phone) { persona(true, "Not a parent", "Teen driver") }
        }.last()
        // Dana, a parent of a new driver, turns her licensing log on: she supervises (SR).
        supervises()
        // She supervises Zoe's drive, and names Zoe on the drive's page.
        drives.drive(40.0, -74.0)
        assertTrue(Backend.waitFor { drives.trips().any { it.busyMode == "1" } })
        val drive = drives.opened(drives.trips().single().uuId)
        drive.findViewById<View>(R.id.lnrTeenDriver).performClick()
        assertTrue(Backend.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 })
        val teens = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        teens.measure(0, 0); teens.layout(0, 0, 1080, 1000)
        teens.findViewHolderForAdapterPosition(drive.teenDrivers.indexOfFirst { it.userId == zoe })!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtSave).performClick()
        assertTrue(Backend.waitFor { drives.trips().single().teenParentUserId == zoe })

        // A parent's Insights opens on her first teen's page; she taps herself, the strip's first row ("Me").
        val dashboard = Screens.dashboard(R.id.lnrInsights)
        val insights = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment
        settle(5) { insights.childFragmentManager.findFragmentById(R.id.fragment_container) is FragInsightsBuddy }
        val strip = insights.requireView().findViewById<RecyclerView>(R.id.rcvBuddyDrive)
        strip.measure(0, 0); strip.layout(0, 0, 1080, 300)
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle(20) { page(dashboard)?.let { it.userType == FilterModel.UserType.SR.id && it.itemList.size == 2 } == true }
        val me = page(dashboard)!!
        // The teen drivers are listed; Sam, the first, drove none of her drives.
        assertEquals("Sam", me.binding.selectedDriverText.text.toString())
        assertTrue(me.binding.tvTotalSummary.text.toString(), me.binding.tvTotalSummary.text.startsWith("Total: 0 drives"))
        // Zoe is picked.
        me.binding.selectedDriverText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = me.childFragmentManager.findFragmentByTag(SelectStudentBottomSheet::class.java.name) as SelectStudentBottomSheet
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 10000)
        rows.findViewHolderForAdapterPosition(sheet.items!!.indexOfFirst { (it as TeenDriverModel).userId == zoe })!!.itemView.findViewById<View>(R.id.lnrRelationShip).performClick()
        sheet.requireView().findViewById<View>(R.id.txtSave).performClick()
        // Only Zoe's drive counts.
        settle(10) { me.binding.tvTotalSummary.text.startsWith("Total: 1 drive • ") }
        assertEquals("Zoe", me.binding.selectedDriverText.text.toString())
        assertTrue(me.binding.tvTotalSummary.text.toString(), me.binding.tvTotalSummary.text.startsWith("Total: 1 drive • "))
        drives.backend.close()
    }

    companion object {
        /** The Insights tab's page, once the tab has added it. */
        fun page(dashboard: ActDashboard) = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT")
            ?.childFragmentManager?.findFragmentById(R.id.fragment_container) as? FragInsightsMe

        /**
         * The user's answers on the onboarding's persona screen: each of [titles] picked, then Done
         * (a teen driver keeps the driving status the sheet offers), and its last question answered [yes].
         */
        fun persona(yes: Boolean, vararg titles: String) {
            val screen = Robolectric.buildActivity(ActOnBoardingPersona::class.java).setup().get()
            fun withText(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v else
                (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }
            for (title in titles) {
                shadowOf(Looper.getMainLooper()).idle()
                (withText(screen.window.decorView, title)!!.parent as View).performClick()
                screen.findViewById<View>(R.id.txtDone).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            val progress = screen.supportFragmentManager.findFragmentByTag(PersonaSelectionFragment::class.java.name)!!
            progress.childFragmentManager.findFragmentByTag(PersonaConfirmDialogFragment::class.java.name)?.requireView()?.findViewById<View>(R.id.txtSave)?.performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(if (yes) DialogAction.POSITIVE else DialogAction.NEGATIVE).performClick()
            check(Backend.waitFor { App.getPersonaId() != Constant.PersonaID.UNKNOWN_NOT_DEFINED })
        }

        /** The user, a parent of a new driver (see [persona]), turns the licensing log on on her profile tab: she supervises (SR). */
        fun supervises() {
            persona(false, "Parent of new driver(s)")
            Screens.tap(Screens.dashboard(R.id.lnrProfile), R.id.cvStudentDriver)!!.findViewById<View>(R.id.imgSkillEnhancement).performClick()
            assertTrue(Backend.waitFor { App.getNextTripMode() == "2" })
        }

        /** Runs the app's timers for [seconds], then the main looper until [done] holds (work on other threads may take longer on a loaded machine). */
        fun settle(seconds: Int, done: () -> Boolean) {
            repeat(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(100) }
            Backend.waitFor(done)
        }
    }
}

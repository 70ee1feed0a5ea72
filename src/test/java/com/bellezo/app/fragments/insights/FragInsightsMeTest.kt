package com.bellezo.app.fragments.insights

import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.framework.FilterModel
import unnamed.ApiClient
import unnamed.AppUtils
import unnamed.PrefsHelper
import unnamed.SelectStudentBottomSheet
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Job 43: the Insights tab opens on the user's own "Me" page, with its weekly drive score and report tabs. */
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
        val total = "2 drives • " + AppUtils.formatFloat(AppUtils.getDistanceInUnits(trips.sumOf { it.distance })) + " kms • " + trips.sumOf { it.duration } / 60 + "m"
        assertEquals("Total: $total", me.binding.tvTotalSummary.text.toString())
        assertEquals("Driver: $total", me.binding.tvDriverSummary.text.toString())
        drives.backend.close()
    }

    @Test
    fun aSupervisorSeesThePickedTeenDriversDrives() {
        val app = LoggedInApp()
        // The user as the login stores it: a parent of a new driver, supervising (SR).
        PrefsHelper.putString("PERSONA_ID", "1")
        PrefsHelper.putString("DRIVING_MODE_TYPE", "1")
        // Two supervised drives of today, Sam's 30 minutes and Zoe's 20, kept on the phone and on the backend.
        val start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        val drives = listOf(Triple("8", "Sam", 1800L), Triple("9", "Zoe", 1200L)).map { (teenId, teen, seconds) ->
            MyTripOtozenResponse().apply {
                uuId = "sr-$teenId"; userId = LoggedInApp.USER_ID; userType = "2"; teenParentUserId = teenId; teenParentUserName = teen
                tripStartTime = start; tripEndTime = start; tripStartTimeLocal = start; tripEndTimeLocal = start
                duration = seconds; distance = 16093
            }
        }
        App.instance.tripDatabase.getMyTripOtoZenDao().insertAll(drives)
        drives.forEach { app.post("submitTripEnd", ApiClient.GSON.toJson(it)) }
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        settle(20) { page(dashboard)?.let { it.userType == FilterModel.UserType.SR.id && it.itemList.any { d -> d.userId == "9" } } == true }
        val insights = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment
        val me = insights.childFragmentManager.findFragmentById(R.id.fragment_container) as FragInsightsMe
        assertEquals(FilterModel.UserType.SR.id, me.userType)
        // Zoe is picked from the teen drivers the backend lists (the shared backend may list other tests' first).
        me.binding.selectedDriverText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = me.childFragmentManager.findFragmentByTag(SelectStudentBottomSheet::class.java.name) as SelectStudentBottomSheet
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 10000)
        val zoe = sheet.items!!.indexOfFirst { (it as com.bellezo.app.framework.TeenDriverModel).userId == "9" }
        rows.findViewHolderForAdapterPosition(zoe)!!.itemView.findViewById<View>(R.id.lnrRelationShip).performClick()
        sheet.requireView().findViewById<View>(R.id.txtSave).performClick()
        settle(10) { me.binding.selectedDriverText.text.toString() == "Zoe" && me.binding.tvTotalSummary.text.endsWith(" • 20m") }
        assertEquals("Zoe", me.binding.selectedDriverText.text.toString())
        // Only Zoe's drive counts.
        assertTrue(me.binding.tvTotalSummary.text.toString(), me.binding.tvTotalSummary.text.startsWith("Total: 1 drive • "))
        assertTrue(me.binding.tvTotalSummary.text.endsWith(" • 20m"))
    }

    companion object {
        /** The Insights tab's page, once the tab has added it. */
        fun page(dashboard: ActDashboard) = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT")
            ?.childFragmentManager?.findFragmentById(R.id.fragment_container) as? FragInsightsMe

        /** Runs the app's timers for [seconds], then the main looper until [done] holds (work on other threads may take longer on a loaded machine). */
        fun settle(seconds: Int, done: () -> Boolean) {
            repeat(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(100) }
            Backend.waitFor(done)
        }
    }
}

package com.bellezo.app.fragments.mytrip.drive.mydrive.report

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.fragments.insights.FragInsightsMeTest.Companion.page
import com.bellezo.app.fragments.insights.FragInsightsMeTest.Companion.settle
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClient
import unnamed.AppUtils
import unnamed.PrefsHelper
import unnamed.ReportViewModel
import java.io.File
import java.util.Calendar

/** Job 44: Export trips on the Insights "Me" page; the chosen period's drives are written to a CSV file and shared; a student driver's go out as a PDF log too. */
@RunWith(RobolectricTestRunner::class)
class FragExportMyTripsTest {
    @Test
    fun choosingAPeriodSharesItsDrives() {
        val drives = Drives()
        val trips = drives.twoDrives()

        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        settle(20) { page(dashboard) != null }
        val insights = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment
        val me = insights.childFragmentManager.findFragmentById(R.id.fragment_container)!!
        me.requireView().findViewById<View>(R.id.txtExportTrips).performClick()
        // The periods are read from the database on another thread before the sheet opens.
        settle(20) { me.childFragmentManager.findFragmentByTag(FragExportMyTrips::class.java.name) != null }
        val sheet = me.childFragmentManager.findFragmentByTag(FragExportMyTrips::class.java.name) as FragExportMyTrips
        val periods = sheet.requireView().findViewById<RecyclerView>(R.id.rcvExportTripData)
        periods.measure(0, 0); periods.layout(0, 0, 1080, 1920)
        // The trip's month is chosen, then exported.
        periods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.requireView().findViewById<View>(R.id.txtExport).performClick()
        var shared: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shared = shadowOf(dashboard).nextStartedActivity
            if (shared != null) break
            Thread.sleep(100)
        }
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        val share = shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // A row a drive: its date, times, minutes, miles, no places (a free plan's drives are locked) and role.
        val csv = File(App.instance.filesDir, "appdata/mytrips").listFiles()!!.single().readLines()
        assertEquals(2, csv.size)
        for (trip in trips) {
            val time = { t: String -> AppUtils.reformatDate(t, "yyyy-MM-dd HH:mm:ss", "h:mm a") }
            assertTrue(csv.contains(AppUtils.reformatDate(trip.tripStartTime, "yyyy-MM-dd HH:mm:ss", "M/d/yy") + ",," + time(trip.tripStartTime) + "," +
                time(trip.tripEndTime) + "," + trip.duration / 60 + "," + AppUtils.getDistanceMileOnlyRemoveTrailingZero(trip.distance) + ",,,,,Driver"))
        }
        drives.backend.close()
    }

    @Test
    fun aStudentDriversReportListsEachTrip() {
        val app = LoggedInApp()
        // The user as the login stores it: a teen driver, driving as a student (SD).
        PrefsHelper.putString("PERSONA_ID", "5")
        PrefsHelper.putString("DRIVING_MODE_TYPE", "2")
        // A practice drive of the student driver, supervised by Dad.
        val trip = MyTripOtozenResponse()
        trip.uuId = "trip-2"; trip.userId = LoggedInApp.USER_ID; trip.carName = "Blue Civic"
        trip.startLocationAddress = "1 Main Street"; trip.endLocationAddress = "2 Oak Road"
        trip.tripStartTime = "2026-03-05 08:00:00"; trip.tripEndTime = "2026-03-05 08:30:00"
        trip.tripStartTimeLocal = trip.tripStartTime; trip.tripEndTimeLocal = trip.tripEndTime
        trip.isSuccessTrip = "1"; trip.userType = "3"; trip.teenParentUserId = "7"; trip.teenParentUserName = "Dad"
        App.instance.tripDatabase.getMyTripOtoZenDao().insertAll(listOf(trip))
        // The backend holds the drive too, so it lists Dad among the user's drivers.
        app.post("submitTripEnd", ApiClient.GSON.toJson(trip))

        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        // The user type and the drivers come from the database and the backend on other threads.
        settle(20) { page(dashboard)?.let { it.userType == FilterModel.UserType.SD.id && it.itemList.isNotEmpty() } == true }
        val insights = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment
        val me = insights.childFragmentManager.findFragmentById(R.id.fragment_container) as FragInsightsMe
        // The page follows the stored user: a student driver's, with a driver picked from the backend's list.
        assertEquals(FilterModel.UserType.SD.id, me.userType)
        assertTrue(me.itemList.any { it.userId == "7" && it.name == "Dad" })
        ReportViewModel.instance?.reportEntries?.clear()
        me.requireView().findViewById<View>(R.id.txtExportTrips).performClick()
        // The report's pages are built on the main thread once the CSV is written.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ReportViewModel.instance?.getPageViews()?.isNotEmpty() == true) break
            Thread.sleep(100)
        }
        // The first page, laid out as the PDF draws it (Robolectric has no PDF writer), lists the drive.
        val page = ReportViewModel.instance!!.getPageViews()[0]
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 1920)
        val trips = page.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, trips.childCount)
        assertEquals("3/5/26  1 Main Street - 2 Oak Road", (trips.getChildAt(0) as TextView).text.toString())
    }
}

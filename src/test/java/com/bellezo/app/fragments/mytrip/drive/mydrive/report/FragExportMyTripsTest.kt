package com.bellezo.app.fragments.mytrip.drive.mydrive.report

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.fragments.insights.FragInsightsMeTest.Companion.page
import com.bellezo.app.fragments.insights.FragInsightsMeTest.Companion.persona
import com.bellezo.app.fragments.insights.FragInsightsMeTest.Companion.settle
import com.bellezo.app.fragments.insights.FragInsightsMeTest.Companion.supervises
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.launch.DeviceGeocoder
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.launch.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppUtils
import unnamed.ReportViewModel
import java.io.File

/** Export trips on the Insights "Me" page; the chosen period's drives are written to a CSV file and shared; a student driver's go out as a PDF log too. */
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
    @Config(shadows = [DeviceGeocoder::class])
    fun aStudentDriversReportListsEachTrip() {
        val drives = Drives()
        val app = LoggedInApp(drives.backend)
        // Dad, in Dana's family, supervises practice drives (his licensing log on, on his phone).
        app.addMember("Dad", "2025550163") { supervises() }
        // Dana is a teen driver with a learner's permit (SD), and drives her next trips as a student.
        persona(true, "Not a parent", "Teen driver")
        (Screens.tap(app.ownPage(app.dashboard()), R.id.txtDriveModeSwitch) as ActOtoSetting).findViewById<View>(R.id.lnrSD).performClick()
        drives.twoDrives()

        val dashboard = Screens.dashboard(R.id.lnrInsights)
        // The user type and her supervisors come from the database and the backend on other threads.
        settle(20) { page(dashboard)?.let { it.userType == FilterModel.UserType.SD.id && it.itemList.isNotEmpty() } == true }
        val me = page(dashboard)!!
        assertEquals("Dad", me.binding.selectedDriverText.text.toString())
        ReportViewModel.instance?.reportEntries?.clear()
        me.requireView().findViewById<View>(R.id.txtExportTrips).performClick()
        // The report's pages are built on the main thread once the CSV is written.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ReportViewModel.instance?.getPageViews()?.isNotEmpty() == true) break
            Thread.sleep(100)
        }
        // The first page, laid out as the PDF draws it (Robolectric has no PDF writer), lists each drive: its date and places (the geocoder's).
        val page = ReportViewModel.instance!!.getPageViews()[0]
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 1920)
        val rows = page.findViewById<RecyclerView>(R.id.recyclerView)
        val trips = drives.trips()
        assertEquals(trips.map { AppUtils.reformatDate(it.tripStartTime, "yyyy-MM-dd HH:mm:ss", "M/d/yy") + "  " + it.startLocationAddress + " - " + it.endLocationAddress },
            (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        assertTrue(trips.all { it.userType == "3" && it.startLocationAddress == "12 Main St, Springfield" && it.endLocationAddress == "12 Main St, Springfield" })
        drives.backend.close()
    }
}

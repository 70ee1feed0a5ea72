package com.bellezo.app.fragments.insights

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.fragments.insights.FragInsightsMeTest.Companion.page
import com.bellezo.app.fragments.insights.FragInsightsMeTest.Companion.persona
import com.bellezo.app.fragments.insights.FragInsightsMeTest.Companion.settle
import com.bellezo.app.fragments.insights.FragInsightsMeTest.Companion.supervises
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppUtils
import unnamed.ReportViewModel
import java.util.Locale

/** A student driver's licensing log on Insights -> Me: her total and night hours against the required ones, her drives' totals, and the log's export. */
@RunWith(RobolectricTestRunner::class)
class FragInsightsMeLogTest {
    @Test
    fun aStudentDriversLogShowsHerHoursAndExportsThem() {
        val drives = Drives()
        val app = LoggedInApp(drives.backend)
        // Dad supervises (his licensing log on); Dana, a teen driver with a learner's permit, drives as a student (SD).
        app.addMember("Dad", "2025550163") { supervises() }
        persona(true, "Not a parent", "Teen driver")
        (Screens.tap(app.ownPage(app.dashboard()), R.id.txtDriveModeSwitch) as ActOtoSetting).findViewById<View>(R.id.lnrSD).performClick()
        // A short drive, then one of over a minute (a drive's times are the clock's) that she marks as driven at night on its page.
        val end = drives.drive(40.0, -74.0)
        val at = drives.driving(end.latitude, end.longitude, 30)
        Thread.sleep(61_000)
        drives.drive(at.latitude, at.longitude)
        assertTrue(Backend.waitFor { drives.trips().count { it.busyMode == "1" } == 2 })
        drives.opened(drives.trips().last().uuId).findViewById<View>(R.id.lnrDayNight).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnrNightTime).performClick()
        assertTrue(Backend.waitFor { !drives.trips().last().isDayTime })
        val trips = drives.trips()
        val total = trips.sumOf { it.duration }
        val night = trips.last().duration
        val hours = { seconds: Long -> String.format(Locale.US, "%.1f", seconds / 3600.0) }

        val dashboard = Screens.dashboard(R.id.lnrInsights)
        settle(20) { page(dashboard)?.let { it.userType == FilterModel.UserType.SD.id && it.itemList.isNotEmpty() && it.binding.txtTotalDistance.text.isNotEmpty() } == true }
        val me = page(dashboard)!!
        // Her hours against the 50 and 10 a learner must log.
        assertEquals(listOf(hours(total), "50", hours(night), "10"), listOf(me.binding.txtTotalHours, me.binding.txtTotalRequiredHours,
            me.binding.txtNightHours, me.binding.txtNightRequiredHours).map { it.text.toString() })
        // The raw seconds go with them, for the log's export.
        assertEquals(listOf(total, night), listOf(me.binding.txtTotalHours.tag, me.binding.txtNightHours.tag))
        assertEquals("${total / 60}m", me.binding.txtTotalDuration.text.toString())
        assertEquals(AppUtils.formatFloat(AppUtils.getDistanceInUnits(trips.sumOf { it.distance })) + " miles", me.binding.txtTotalDistance.text.toString())
        // She needs 1 hour in all and at night: she types 1 in each editor and saves.
        for (label in listOf(me.binding.txtTotalRequiredHours, me.binding.txtNightRequiredHours)) {
            label.performClick()
            val editor = ShadowDialog.getLatestDialog()
            val picker = editor.findViewById<NumberPicker>(R.id.numberPicker)
            val input = (0 until picker.childCount).map { picker.getChildAt(it) }.filterIsInstance<EditText>().single()
            input.requestFocus(); input.setText("1"); input.clearFocus()
            editor.findViewById<View>(R.id.txtSave).performClick()
            assertTrue(!editor.isShowing && label.text.toString() == "1")
        }

        // The exported log's first page carries her total and night driving time.
        ReportViewModel.instance?.reportEntries?.clear()
        me.requireView().findViewById<View>(R.id.txtExportTrips).performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ReportViewModel.instance?.getPageViews()?.isNotEmpty() == true) break
            Thread.sleep(100)
        }
        val pdf = ReportViewModel.instance!!.getPageViews()[0]
        assertTrue(night >= 60)
        assertEquals("${total / 60} min", pdf.findViewById<TextView>(R.id.txtTotalDrivingTime).text.toString())
        assertEquals("${night / 60} min", pdf.findViewById<TextView>(R.id.txtTotalNightDrivingTime).text.toString())
        drives.backend.close()
    }
}

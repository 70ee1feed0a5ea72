package com.bellezo.app.fragments.reportissue

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.launch.Drives
import com.google.gson.JsonObject
import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Reporting an issue with one of my drives goes on from the issue list to the chosen issue's form;
 * the one tapped is the one Next carries, and the report reaches the backend. Its review comes back
 * through ReportedIssueSyncer, which stores the reported speed limits.
 */
@RunWith(RobolectricTestRunner::class)
class ActReportIssueTest {
    @Test
    fun aReportedIssueOnceReviewedSyncsItsSpeedLimits() {
        // A drive of this week on the paid plan, as the trip detection records it, opened from the Drives tab.
        val drives = Drives(paid = true)
        drives.drive(40.0, -74.0)
        assertTrue(Backend.waitFor { drives.trips().any { it.isSnapCompleted } })
        val drive = drives.opened(drives.trips().first { it.isSnapCompleted }.uuId)
        assertTrue(drive.findViewById<View>(R.id.lnrReportIssue).isShown)
        drive.findViewById<View>(R.id.lnrReportIssue).performClick()
        val open = shadowOf(drive).nextStartedActivityForResult.intent
        // The report screen: the last issue, its form, Report.
        val report = Robolectric.buildActivity(ActReportIssue::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val row = report.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(4)
        row.performClick()
        val chosen = report.findViewById<View>(R.id.txtNext).tag as ReportIssueModel
        assertEquals(row.findViewById<TextView>(R.id.txtOptionTitle).text.toString(), chosen.title)
        report.findViewById<View>(R.id.txtNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        report.findViewById<View>(R.id.txtReport).performClick()
        assertTrue(report.isFinishing)
        // Its answer goes back to the drive screen, which sends the report.
        shadowOf(drive).receiveResult(open, shadowOf(report).resultCode, shadowOf(report).resultIntent)
        var sent: JsonObject? = null
        assertTrue(Backend.waitFor {
            sent = drives.backend.call("getReportedIssues", JsonObject().apply { addProperty("user_id", drives.userId) })!!.getAsJsonArray("data")
                .map { it.asJsonObject }.firstOrNull { it.get("title")?.asString?.endsWith(chosen.title!!) == true }
            sent != null
        })
        // Staff at the backend review it: road property 77's speed limit is 45. The app syncs the
        // reviewed reports as the user logs in (and its socket connects) and keeps their speed limits.
        drives.backend.call("reviewIssue", JsonObject().apply {
            addProperty("user_id", drives.userId); addProperty("id", sent!!.get("id").asString); addProperty("status", "1")
            addProperty("road_property_id", """[{"id":"77","speedLimits":45}]""")
        })
        Backend.phoneLogin("5550100")
        val limits = App.instance.tripDatabase.getReportedSpeedLimitDBDao()
        assertTrue(Backend.waitFor { limits.queryAll().any { (it as ReportedSpeedLimit).id == "77" && it.speedLimits == 45 } })
        drives.backend.close()
    }
}

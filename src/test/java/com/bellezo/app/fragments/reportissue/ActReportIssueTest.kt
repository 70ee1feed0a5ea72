package com.bellezo.app.fragments.reportissue

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.google.gson.JsonObject
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ReportIssueFragment3
import unnamed.ReportedIssueSyncer
import unnamed.PrefsHelper
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore

/**
 * Job 45: reporting an issue with one of my drives goes on from the issue list to the chosen issue's form;
 * the list shows the issues, and the one tapped is the one Next carries. The reports' outcome
 * comes back through ReportedIssueSyncer, which stores the reported speed limits. A report
 * made from a drive's screen reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ActReportIssueTest {
    private lateinit var backend: Backend
    private lateinit var server: StubServer

    @Before fun start() { backend = Backend(); server = backend.server; PrefsHelper.putString("USER_ID", "42") }
    @After fun stop() = server.stop()

    @Test
    fun nextOpensTheSelectedIssuesForm() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActReportIssue::class.java)
            .putExtra("tripOtozen", MyTripOtozenResponse())
        val screen = Robolectric.buildActivity(ActReportIssue::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.txtNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first issue listed for my own drive is the speed limit one; its form is a dialog.
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(ReportIssueFragment3::class.java.name))
    }

    @Test
    fun tappedIssueIsTheOneNextCarries() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActReportIssue::class.java)
            .putExtra("tripOtozen", MyTripOtozenResponse())
        val screen = Robolectric.buildActivity(ActReportIssue::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val row = screen.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chosen = screen.findViewById<View>(R.id.txtNext).tag as ReportIssueModel
        assertNotEquals("", chosen.title)
        assertEquals(row.findViewById<TextView>(R.id.txtOptionTitle).text.toString(), chosen.title)
    }

    @Test
    fun reportedIssuesSyncStoresTheirSpeedLimits() {
        val userId = backend.login()
        // The backend holds a reviewed report: road property 77's speed limit is 45.
        backend.call("reportIssue", JsonObject().apply {
            addProperty("user_id", userId); addProperty("status", "1")
            addProperty("road_property_id", """[{"id":"77","speedLimits":45}]""")
        })
        ReportedIssueSyncer.instance = null
        val syncer = ReportedIssueSyncer.getInstance()
        syncer.startSync()
        assertTrue(Backend.waitFor { !syncer.syncing })
        val stored = App.instance.tripDatabase.getReportedSpeedLimitDBDao().queryAll().map { it as ReportedSpeedLimit }
        assertEquals(45, stored.single { it.id == "77" }.speedLimits)
    }

    @Test
    fun aReportedIssueReachesTheBackend() {
        val userId = backend.login()
        // A drive of this week taken on the paid plan, opened as the drives list opens it.
        val trip = MyTripOtozenResponse()
        trip.uuId = "trip-9"; trip.userId = userId; trip.userType = "1"; trip.tripAsPaidUser = 1; trip.isSuccessTrip = "1"
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
        trip.tripStartTime = "$today 08:00:00"; trip.tripEndTime = "$today 08:30:00"
        trip.tripStartTimeLocal = trip.tripStartTime; trip.tripEndTimeLocal = trip.tripEndTime
        val drive = Robolectric.buildActivity(ActMyDriveScore::class.java,
            Intent(RuntimeEnvironment.getApplication(), ActMyDriveScore::class.java).putExtra("tripOtozen", trip)).setup().get()
        drive.findViewById<View>(R.id.lnrReportIssue).performClick()
        val open = shadowOf(drive).nextStartedActivityForResult.intent
        // The report screen: the last issue, its form, Report.
        val report = Robolectric.buildActivity(ActReportIssue::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        report.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(4).performClick()
        val chosen = report.findViewById<View>(R.id.txtNext).tag as ReportIssueModel
        report.findViewById<View>(R.id.txtNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        report.findViewById<View>(R.id.txtReport).performClick()
        assertTrue(report.isFinishing)
        // Its answer goes back to the drive screen, which sends the report.
        shadowOf(drive).receiveResult(open, shadowOf(report).resultCode, shadowOf(report).resultIntent)
        assertTrue(Backend.waitFor {
            backend.call("getReportedIssues", JsonObject().apply { addProperty("user_id", userId) })!!.getAsJsonArray("data")
                .any { it.asJsonObject.get("title")?.asString?.endsWith(chosen.title!!) == true }
        })
    }
}

package com.bellezo.app.fragments.notification

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.checkin.ActCheckIn
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.launch.DeviceGeocoder
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import com.google.gson.JsonObject
import io.socket.client.Ack
import io.socket.client.IO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import unnamed.BuddyDetailFragment
import unnamed.CheckInDialogFragment
import unnamed.CheerMessageSheet
import unnamed.MultiTypeAdapter
import java.util.concurrent.CountDownLatch
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Between two phones: Ann checks in with Max from her own page, at a place nearby
 * (one Max saved); on Max's phone the family
 * map's bell is lit and opens his other notifications, among them the check-in, which names the
 * place; they then count as seen, so the bell goes dark when he is back on the map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class ActOtherNotificationListTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun bellShowsAnnsCheckInUntilItIsSeen() {
        val ann = backend.signIn("2025550107", "ann")
        val max = backend.signIn("2025550100")
        val app = LoggedInApp(backend)
        app.addByNumber("Ann", "2025550107")
        assertTrue(Backend.waitFor { backend.call("getBuddies", JsonObject().apply { addProperty("user_id", max) }).toString().contains(ann) })
        // He saves his home, where he is, among his places.
        app.deviceAt(40.0, -75.0)
        app.addPlace(app.dashboard(), "Home")

        // Ann's phone: from her own page she checks in with Max at the cafe, a place nearby.
        backend.signIn("2025550107")
        val own = app.ownPage(app.dashboard())
        val live = own.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() && live.actionButton.visibility == View.VISIBLE })
        live.actionButton.performClick()
        val checkIn = app.opened(own, ActCheckIn::class.java)
        val family = checkIn.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(app.waitFor { (family.adapter?.itemCount ?: 0) > 0 })
        family.measure(0, 0); family.layout(0, 0, 1080, 1920)
        val row = (family.adapter as MultiTypeAdapter).items.indexOfFirst { (it as GetBuddyData).userBuddyId == max }
        family.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        checkIn.findViewById<View>(R.id.txtSend).performClick()
        assertTrue(app.waitFor { checkIn.supportFragmentManager.findFragmentByTag(CheckInDialogFragment::class.java.name)?.view != null })
        val dialog = checkIn.supportFragmentManager.findFragmentByTag(CheckInDialogFragment::class.java.name) as CheckInDialogFragment
        app.row(dialog.requireView().findViewById(R.id.rcvNearbyPlaces), "Home").performClick()
        assertEquals("Home", dialog.requireView().findViewById<EditText>(R.id.edtLabelPlace).text.toString())
        dialog.requireView().findViewById<View>(R.id.imgSend).performClick()
        assertTrue(app.waitFor { checkIn.isFinishing })

        // Max's phone.
        backend.signIn("2025550100")
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup()
        val bell = dashboard.get().findViewById<View>(R.id.imgOtherNotification)
        assertTrue(app.waitFor { bell.isSelected })
        bell.performClick()
        val list = app.opened(dashboard.get(), ActOtherNotificationList::class.java)
        app.row(list.findViewById(R.id.rcvNotificationHistory), "Ann checked in").findViewById<View>(R.id.lnrClickView).performClick()
        // Her check-in, opened, names the place (once its map is ready).
        val place = app.opened(list, ActBuddyDriveScore::class.java).findViewById<TextView>(R.id.txtCheckInLocation)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.waitFor { place.text.isNotEmpty() })
        assertEquals("Checked in 0 m from Home.", place.text.toString())
        assertTrue(app.waitFor { !app.post("getOtherNotifications", """{"offset":"0","limit":"50"}""").contains("\"is_seen\":\"0\"") })
        dashboard.pause().resume()
        assertTrue(app.waitFor { !bell.isSelected })
    }

    /**
     * Ann's phone comes within the 3 miles Max (a phone in the US) set around his home; his
     * notifications say how far from it she is, as he set it.
     */
    @Test
    fun nearbyNotificationShowsTheDistanceSet() {
        val ann = Backend.phoneLogin("2025550107", "Ann")
        val max = backend.signIn("2025550100")
        // Ann's phone reports the place it came near, as her app does.
        val hers = IO.socket(backend.server.socketUrl(), IO.Options().apply { query = "userId=$ann" }).connect()
        val reported = CountDownLatch(1)
        hers.emit("send-pickup-geofence", """[{"userId":"$max","locationName":"Home","locationType":"1","nearByType":"0","distance":"3.0","time":"0"}]""", Ack { reported.countDown() })
        assertTrue(reported.await(10, TimeUnit.SECONDS))
        hers.close()
        val app = LoggedInApp(backend)
        val dashboard = app.dashboard()
        dashboard.findViewById<View>(R.id.imgOtherNotification).performClick()
        val list = app.opened(dashboard, ActOtherNotificationList::class.java)
        app.row(list.findViewById(R.id.rcvNotificationHistory), "\uD83D\uDEE3\uFE0F 3.0 miles from Home \uD83C\uDFE0")
    }

    /** A finger under Max's notifications stays on the list; a pull down it shows Ann's, come since. */
    @Test
    fun aPullShowsWhatCameSince() {
        val ann = Backend.phoneLogin("2025550107", "Ann")
        val max = backend.signIn("2025550100")
        val app = LoggedInApp(backend)
        val dashboard = app.dashboard()
        dashboard.findViewById<View>(R.id.imgOtherNotification).performClick()
        val list = app.opened(dashboard, ActOtherNotificationList::class.java)
        assertTrue(app.waitFor { list.emptyView.visibility == View.VISIBLE })
        val hers = IO.socket(backend.server.socketUrl(), IO.Options().apply { query = "userId=$ann" }).connect()
        val reported = CountDownLatch(1)
        hers.emit("send-pickup-geofence", """[{"userId":"$max","locationName":"Home","locationType":"1","nearByType":"0","distance":"3.0","time":"0"}]""", Ack { reported.countDown() })
        assertTrue(reported.await(10, TimeUnit.SECONDS))
        hers.close()
        app.pull(list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0), list.recyclerView)
        app.row(list.recyclerView, "\uD83D\uDEE3\uFE0F 3.0 miles from Home \uD83C\uDFE0")
    }

    /**
     * Between two phones: Ann asks Max, from his page, for his current location (a check-in
     * request); his notifications offer Yes / No on it, and Yes sends where his phone is back to her.
     */
    @Test
    fun checkInRequestIsAnsweredWithThePosition() {
        val (app, ann, row) = annAsksMaxToCheckIn()
        row.findViewById<View>(R.id.txtYes).performClick()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.5; longitude = -75.5; time = System.currentTimeMillis() }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(fix)
        assertTrue(app.waitFor { app.postAs(ann, "getOtherNotifications", NOTES).contains("\"check_in_latitude\":\"40.5\"") })
    }

    /** No answers Ann's request (status 0) and sends her nothing. */
    @Test
    fun checkInRequestAnsweredNoSendsNothing() {
        val (app, _, row) = annAsksMaxToCheckIn()
        row.findViewById<View>(R.id.txtNo).performClick()
        assertTrue(app.waitFor { app.post("getOtherNotifications", NOTES).contains("\"status\":\"0\"") })
        // Ann's phone: her notifications are empty.
        backend.signIn("2025550107")
        val dashboard = app.dashboard()
        dashboard.findViewById<View>(R.id.imgOtherNotification).performClick()
        val list = app.opened(dashboard, ActOtherNotificationList::class.java)
        assertTrue(app.waitFor { list.emptyView.visibility == View.VISIBLE })
    }

    /**
     * Between two phones: Max, on the paid plan, shares a perfect drive of his with Ann
     * from his drive's screen (a brag: he picks her, then a message); her notifications offer to say
     * congratulations, which reach him.
     */
    @Test
    fun sharedDriveIsCongratulated() {
        val ann = backend.signIn("2025550107", "Ann")
        val drives = Drives(paid = true, backend = backend, phone = "2025550100", name = "Max")
        val max = drives.userId
        val app = LoggedInApp(backend)
        app.addByNumber("Ann", "2025550107")
        // His family map lists her (the drive's share row is decided from the family the app holds when the drive opens).
        app.dashboard().let { app.map(it, ann); app.close(it) }
        drives.drive(40.0, -74.0)
        assertTrue(Backend.waitFor { drives.trips().any { it.isSnapCompleted } })
        val screen = drives.opened(drives.trips().first { it.isSnapCompleted }.uuId)
        val share = screen.findViewById<View>(R.id.lnrShareTrip)
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        assertTrue(app.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.customView?.findViewById<View>(R.id.txtSave) != null })
        val pick = (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!
        app.row(pick.findViewById(R.id.recyclerView), "Ann").performClick()
        pick.findViewById<View>(R.id.txtSave).performClick()
        assertTrue(app.waitFor { screen.supportFragmentManager.findFragmentByTag(CheerMessageSheet::class.java.name)?.view != null })
        val sheet = screen.supportFragmentManager.findFragmentByTag(CheerMessageSheet::class.java.name)!!.requireView()
        app.row(sheet.findViewById(R.id.recyclerView), "I rocked that drive today! See for yourself! \ud83c\udf1f").performClick()
        sheet.findViewById<View>(R.id.txtSend).performClick()
        assertTrue(app.waitFor { app.postAs(ann, "getOtherNotifications", NOTES).contains("I rocked that drive today!") })

        // Ann's phone.
        backend.signIn("2025550107")
        val dashboard = app.dashboard()
        dashboard.findViewById<View>(R.id.imgOtherNotification).performClick()
        val list = app.opened(dashboard, ActOtherNotificationList::class.java)
        val say = app.row(list.findViewById(R.id.rcvNotificationHistory), "Max shared a drive with you").findViewById<View>(R.id.txtSayCongrates)
        assertTrue(say.isShown)
        say.performClick()
        assertTrue(app.waitFor { app.postAs(max, "getOtherNotifications", NOTES).contains("Ann sent you congrats") })
        // The row, drawn again, shows it done.
        val rows = list.findViewById<RecyclerView>(R.id.rcvNotificationHistory)
        assertTrue(app.waitFor {
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            (0 until rows.childCount).any { rows.getChildAt(it).findViewById<View>(R.id.txtPerformAction)?.isShown == true }
        })
    }

    /** Ann's request from Max's page, as his phone's notifications show it (Yes / No); his phone allows location. */
    private fun annAsksMaxToCheckIn(): Triple<LoggedInApp, String, View> {
        val max = backend.signIn("2025550100", "Max")
        val ann = backend.signIn("2025550107", "Ann")
        val app = LoggedInApp(backend)
        app.addByNumber("Max", "2025550100")
        app.sharesLocation("2025550100", "40.0", "-75.0")
        val page = app.memberPage(app.dashboard(), max)
        val live = page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() })
        live.requireView().findViewById<View>(R.id.btnAction).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(app.waitFor { app.postAs(max, "getOtherNotifications", NOTES).contains("requestCheckIn") })

        // Max's phone.
        backend.signIn("2025550100")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val dashboard = app.dashboard()
        dashboard.findViewById<View>(R.id.imgOtherNotification).performClick()
        val list = app.opened(dashboard, ActOtherNotificationList::class.java)
        val row = app.row(list.findViewById(R.id.rcvNotificationHistory), "Ann asks you to check in")
        assertTrue(row.findViewById<View>(R.id.txtYes).isShown && row.findViewById<View>(R.id.txtNo).isShown)
        return Triple(app, ann, row)
    }

    private companion object {
        const val NOTES = """{"offset":"0","limit":"50"}"""
    }
}

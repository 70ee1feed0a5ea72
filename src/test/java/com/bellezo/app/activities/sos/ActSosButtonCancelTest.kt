package com.bellezo.app.activities.sos

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import com.bellezo.app.launch.DeviceGeocoder
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.takusemba.spotlight.SpotlightView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.BuddiesMapFragment
import unnamed.BuddyDetailFragment
import unnamed.BuddyTripFragment
import unnamed.DashboardFragment
import unnamed.DriveBuddyViewHolder
import velretor.com.blellibrary.ble.services.BelleZoService
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * SOS held on the family map: once the countdown runs out uncancelled, the family is being
 * contacted and each member gets the alert with the device's location; the SOS is then cancelled
 * with the reason the user marks among the options listed. On a member's phone the alert plays the
 * SOS sound, and her notifications share a link to where it was sent, and read the cancel as one.
 * A swipe cancels the countdown, a tap does not.
 */
@RunWith(RobolectricTestRunner::class)
class ActSosButtonCancelTest {
    private lateinit var backend: Backend

    @Before fun start() { backend = Backend() }
    @After fun stop() = backend.close()

    private lateinit var members: List<String>
    private lateinit var family: LoggedInApp

    /** The SOS countdown screen, as the user holds SOS on the family map. */
    private fun heldSos(): ActSosButtonCancel {
        val app = RuntimeEnvironment.getApplication()
        // Ann and Bob have phones of their own; the user signs in and adds both by number.
        members = listOf("2025550107", "2025550108").map { backend.signIn(it) }
        val me = JsonObject().apply { addProperty("user_id", backend.signIn("2025550100", "Robin")) }
        family = LoggedInApp(backend)
        for ((name, phone) in listOf("Ann" to "2025550107", "Bob" to "2025550108")) family.addByNumber(name, phone)
        assertTrue(Backend.waitFor { members.all { backend.call("getBuddies", me).toString().contains(it) } })
        // Location was allowed during onboarding.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        val map = dashboard.supportFragmentManager.findFragmentByTag(ActDashboard.BUDDIES_TAG) as BuddiesMapFragment
        assertTrue(Backend.waitFor { map.buddyList.count { it.userBuddyId in members } == 2 })
        val sos = Screens.tap(dashboard, R.id.imgSos) as ActSosButton
        // Held past the long-press delay, then let go.
        val button = sos.findViewById<View>(R.id.imgSosButton)
        return Screens.follow {
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            button.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 0f, 0f, 0))
        } as ActSosButtonCancel
    }

    /** The SOS held at 40.7128,-74.006, sent to each family member once its countdown ran out. */
    private fun sentSos() {
        val app = RuntimeEnvironment.getApplication()
        val screen = heldSos()
        // The device's location fix reaches the screen.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7128; longitude = -74.006; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals("Contacting family. Please wait.", screen.findViewById<TextView>(R.id.txtSosCancelCounter).text.toString())
        // Android starts the trip service the alert was handed to.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == BelleZoService::class.java.name }
        val controller = Robolectric.buildService(BelleZoService::class.java, started)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BelleZoService::class.java), controller.get().binder)
        controller.create().startCommand(0, 1)
        for (member in members) {
            assertTrue(member, Backend.waitFor { alarmsOf(member).size() > 0 })
            assertEquals("40.7128", alarmsOf(member)[0].asJsonObject.get("latitude").asString)
        }
    }

    @Test
    fun heldSosAlertsEachFamilyMemberAndIsCancelledWithAReason() {
        val app = RuntimeEnvironment.getApplication()
        sentSos()
        // The cancel screen (nothing in the code starts it) lists an SOS cancel's reasons, the first
        // picked; the user marks another and sends it.
        val reasons = Robolectric.buildActivity(ActSosAlarmConnected::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = reasons.findViewById<RecyclerView>(R.id.recyclerViewSosAlarmConnected)
        assertEquals("False alarm, I’m all good.", list.getChildAt(0).findViewById<TextView>(R.id.txtOptionTitle).text.toString())
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.imgOptionSelection).visibility)
        reasons.findViewById<View>(R.id.txtSosAlarmConnectedButton).performClick()
        assertTrue(Backend.waitFor { reasons.isFinishing })

        // Ann's phone: the alert comes to it as a push, which plays the SOS sound; Share Location of the
        // SOS shares a link to where it was sent; its cancel reads as one.
        backend.signIn("2025550107")
        val shown = family.pushed(alarmsOf(members[0])[0].asJsonObject)
        assertEquals(Uri.parse("android.resource://${app.packageName}/${R.raw.attention_alert}"), family.soundOf(shown))
        val hers = family.dashboard()
        hers.findViewById<View>(R.id.imgOtherNotification).performClick()
        val notes = family.opened(hers, ActOtherNotificationList::class.java)
        val rows = notes.findViewById<RecyclerView>(R.id.rcvNotificationHistory)
        family.row(rows, "Robin sent an SOS").findViewById<View>(R.id.txtShareLocation).performClick()
        val shared = shadowOf(notes).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Here's Robin's Live Location Link: http://maps.google.com/maps?q=loc:40.7128,-74.006", shared.getStringExtra(Intent.EXTRA_TEXT))
        family.row(rows, "Robin cancelled the SOS")
    }

    @Test
    fun onlyASwipeCancelsTheCountdown() {
        val screen = heldSos()
        val thumb = screen.findViewById<View>(R.id.slider)
        val at = IntArray(2).also { thumb.getLocationInWindow(it) }
        val x = at[0] + thumb.width / 2f
        fun touch(action: Int, x: Float) = screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, at[1] + thumb.height / 2f, 0))
        // A tap on the thumb, at the track's far end, leaves the countdown running.
        touch(MotionEvent.ACTION_DOWN, x); touch(MotionEvent.ACTION_UP, x)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(screen.isFinishing)
        // Swiped to the track's near end, it cancels it.
        touch(MotionEvent.ACTION_DOWN, x); touch(MotionEvent.ACTION_MOVE, x - thumb.x + 20); touch(MotionEvent.ACTION_UP, x - thumb.x + 20)
        assertTrue(Backend.waitFor { screen.isFinishing })
    }

    /**
     * Robin's SOS, on Ann's phone, opens his page, from her list's View Location
     * and from the push, on the "SOS" marker where it was sent, whose info window gives its status and place;
     * a tap on the marker offers directions there (in Google Maps, on her phone); the alarm stays on screen beside his live
     * position once the page's camera moves ran. Once he cancels it, the 77 push
     * opens his page with no marker and the ended alarm's status, with the cancel time; "View Alert Location" opens where it was.
     */
    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun sosShowsOnTheSendersPage() {
        sentSos()
        backend.signIn("2025550107")
        // Robin lets Ann see his live position, away from the alarm, and her phone has a fix of its own.
        family.sharesLocation("2025550100", "40.70", "-74.01")
        family.deviceAt(40.75, -73.98)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        val hers = family.dashboard()
        hers.findViewById<View>(R.id.imgOtherNotification).performClick()
        val notes = family.opened(hers, ActOtherNotificationList::class.java)
        family.row(notes.findViewById(R.id.rcvNotificationHistory), "Robin sent an SOS").findViewById<View>(R.id.txtViewLiveLocation).performClick()
        sosShown(family.opened(hers, ActTripDetail::class.java))
        val shown = family.pushed(alarmsOf(members[0])[0].asJsonObject)
        sosShown(family.opened(family.dashboard(shadowOf(shown.contentIntent).savedIntent), ActTripDetail::class.java))
        // Robin, on his phone, cancels it (the cancel screen, as above).
        val robin = backend.signIn("2025550100", "Robin")
        val reasons = Robolectric.buildActivity(ActSosAlarmConnected::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        reasons.findViewById<View>(R.id.txtSosAlarmConnectedButton).performClick()
        assertTrue(Backend.waitFor { reasons.isFinishing })
        val cancelled = LocalDateTime.parse(backend.user(robin)!!.getAsJsonObject("sos_data").get("alarm_cancel").asString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        val clock = if (android.text.format.DateFormat.is24HourFormat(RuntimeEnvironment.getApplication())) "H:mm" else "h:mm a"
        val at = cancelled.atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(clock, Locale.US))
        backend.signIn("2025550107")
        val ended = family.pushed(alarmsOf(members[0]).map { it.asJsonObject }.first { it.get("type").asString == "77" })
        val page = family.opened(family.dashboard(shadowOf(ended.contentIntent).savedIntent), ActTripDetail::class.java)
        var status: MaterialDialog? = null
        assertTrue(family.waitFor { status = ShadowDialog.getLatestDialog() as? MaterialDialog; status?.titleView?.text.toString() == "Robin’s SOS Alert Status" })
        assertTrue(status!!.contentView!!.text.toString(), status!!.contentView!!.text.contains(" at $at") && status!!.contentView!!.text.startsWith("The SOS alert was activated at "))
        assertNull(page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single().sosMarker)
        while (shadowOf(page).nextStartedActivity != null) continue
        status!!.getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals("http://maps.google.com/maps?q=loc:40.7128,-74.006", shadowOf(page).nextStartedActivity.dataString)
    }

    /**
     * On Bob's phone, with a fix of its own and no access to Robin's position, the 76 push opens
     * Robin's page on the alarm, which stays on screen after the page's tour, pins and refresh; a tap there opens maps at it.
     */
    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun sosStaysOnScreenWithoutTheSendersPosition() {
        sentSos()
        backend.signIn("2025550108")
        family.deviceAt(40.80, -73.95)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        val shown = family.pushed(alarmsOf(members[1])[0].asJsonObject)
        sosShown(family.opened(family.dashboard(shadowOf(shown.contentIntent).savedIntent), ActTripDetail::class.java))
    }

    /**
     * The same, with a pin on Robin's page where a drive of his ended, away from the alarm (Bob's
     * list of his drives, the Drives tab with Robin on its strip, keeps their alerts): once the pin is drawn, the page stays on the alarm.
     */
    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun sosStaysOnScreenBesideTheSendersPins() {
        sentSos()
        val drives = Drives(backend = backend, phone = "2025550100", name = "Robin")
        drives.drive(40.0, -74.0)
        assertTrue(Backend.waitFor { drives.trips().any { it.busyMode == "1" } })
        backend.signIn("2025550108")
        family.deviceAt(40.80, -73.95)
        val dashboard = family.dashboard()
        dashboard.findViewById<View>(R.id.lnrMyTrip).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val tab = dashboard.supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT") as DashboardFragment
        val strip = tab.requireView().findViewById<RecyclerView>(R.id.rcvBuddyDrive)
        assertTrue(family.waitFor { strip.children.firstOrNull { (strip.getChildViewHolder(it) as DriveBuddyViewHolder).nameText.text.startsWith("Robin") }?.performClick() != null })
        assertTrue(family.waitFor { tab.childFragmentManager.fragments.filterIsInstance<BuddyTripFragment>().firstOrNull()?.tripAdapter?.trips?.isNotEmpty() == true })
        family.close(dashboard)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        val shown = family.pushed(alarmsOf(members[1])[0].asJsonObject)
        val page = family.opened(family.dashboard(shadowOf(shown.contentIntent).savedIntent), ActTripDetail::class.java)
        assertTrue(family.waitFor { page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single().endMarkers.isNotEmpty() })
        sosShown(page)
    }

    /** Once Robin, who lets Ann see where he is, cancels his SOS, her family map and his page still place him where he was. */
    @Test
    fun aCancelledSosLeavesTheSenderWhereHeWas() {
        sentSos()
        backend.signIn("2025550107")
        family.sharesLocation("2025550100", "40.70", "-74.01")
        val robin = backend.signIn("2025550100", "Robin")
        val reasons = Robolectric.buildActivity(ActSosAlarmConnected::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        reasons.findViewById<View>(R.id.txtSosAlarmConnectedButton).performClick()
        assertTrue(Backend.waitFor { alarmsOf(members[0]).any { it.asJsonObject.get("type").asString == "77" } })
        backend.signIn("2025550107")
        val hers = family.dashboard()
        val at = LatLng(40.70, -74.01)
        assertTrue(family.waitFor { family.map(hers, robin).findBuddyById(robin)?.currentPosition == at })
        val page = family.memberPage(hers, robin)
        val live = page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(family.waitFor { live.liveLocation?.position == at })
        family.close(page)
    }

    private fun sosShown(page: ActTripDetail) {
        val live = page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(family.waitFor { live.sosMarker?.isInfoWindowShown == true })
        // Her first member page walks her through his live location (each card's Next).
        repeat(10) { (page.window.decorView as ViewGroup).children.filterIsInstance<SpotlightView>().firstOrNull()?.findViewById<View>(R.id.txtNext)?.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        val at = LatLng(40.7128, -74.006)
        assertEquals(at, live.sosMarker!!.position)
        // The alarm shows on the map, where the tap below goes.
        val p = live.googleMap.projection.toScreenLocation(at)
        assertTrue("$p", p.x in 0 until live.mapView.width && p.y in 0 until live.mapView.height)
        assertEquals("SOS Alert Status", page.findViewById<TextView>(R.id.txtStatusTitle).text.toString())
        assertEquals("Location: 12 Main St, Springfield", page.findViewById<TextView>(R.id.txtAddress).text.toString())
        // Only what the tap opens is read (in random class order a screen opened before it was read instead).
        while (shadowOf(page).nextStartedActivity != null) continue
        family.tap(live.mapView, p.x, p.y)
        assertEquals("http://maps.google.com/maps?q=loc:40.7128,-74.006", shadowOf(page).nextStartedActivity.dataString)
        // Android closes her page once she leaves it (Robolectric leaves it started, its refresh running on).
        family.close(page)
    }

    private fun alarmsOf(member: String): JsonArray =
        backend.call("getOtherNotifications", JsonObject().apply { addProperty("user_id", member); addProperty("limit", "10") })!!
            .getAsJsonArray("data")
}

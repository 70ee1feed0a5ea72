/*
 * Checks the dashboard's BuddiesMapFragment against a backend. Tests seed members and positions
 * through LoggedInApp, build ActDashboard with Robolectric, then poll with waitFor until the
 * fragment's buddyList, buddyMarkers or googleMap camera reflects that data. The LoggedInApp made
 * in setUp serves tests that only read or click; tests whose positions move markers sign in on a
 * Backend of their own, which use closes when they end. Live positions travel over a socket.io
 * connection opened per member in sharesHerLiveLocation, and the backend's fetchUser reply
 * confirms they arrived before the map is checked.
 */
package unnamed

import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.inbox.ActAppInbox
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.framework.SocketRequestClass
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import com.bellezo.app.helper.socket.SocketHelper
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import io.socket.client.IO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The family map (the dashboard's Buddies tab). */
@RunWith(RobolectricTestRunner::class)
class BuddiesMapFragmentTest {
    /**
     * A new LoggedInApp is made before each test; the tests with their own Backend use a local one
     * instead.
     */
    private lateinit var app: LoggedInApp

    @Before
    fun setUp() { app = LoggedInApp() }

    /**
     * The cast fails if the Buddies tag holds no BuddiesMapFragment.
     */
    private fun map(dashboard: ActDashboard) =
        dashboard.supportFragmentManager.findFragmentByTag(ActDashboard.BUDDIES_TAG) as BuddiesMapFragment

    @Test
    fun showsTheFamilyStoredOnTheBackend() {
        app.addBuddyAnn()
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        assertTrue(app.waitFor { map(dashboard).buddyList.any { it.userBuddyId == app.annId && it.name == "Ann" } })
    }

    @Test
    fun mapButtonsOpenInboxNotificationsAndAddConnection() {
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        // Each button is clicked in turn and the class of the activity it started is recorded, or
        // null if none; the order must match the expected list.
        val opened = listOf(R.id.imgAppInbox, R.id.imgOtherNotification, R.id.imgAddBuddy).map {
            dashboard.findViewById<View>(it).performClick()
            shadowOf(dashboard).nextStartedActivity?.component?.className
        }
        assertEquals(listOf(ActAppInbox::class.java.name, ActOtherNotificationList::class.java.name,
            ActAddFamilyConnections::class.java.name), opened)
    }

    /** Member [id]'s phone (she gave the user access) sends where she is, live, over her own socket. */
    private fun sharesHerLiveLocation(app: LoggedInApp, id: String, latitude: String, longitude: String) {
        // The socket connects as member id through the userId query, separate from the signed-in
        // user's connection.
        val socket = IO.socket(app.server.socketUrl(), IO.Options().apply { query = "userId=$id" }).connect()
        socket.emit("live_24_7_update_location_emit", SocketRequestClass().apply { userId = id; liveLatitude = latitude; liveLongitude = longitude; isStore = "0" }.toString())
        // Polls the backend as that member until fetchUser returns the sent latitude, so the
        // socket is closed only after the update was stored.
        assertTrue(app.waitFor { app.postAs(id, "fetchUser", "{}").contains("\"latitude\":\"$latitude\"") })
        socket.close()
    }

    @Test
    fun aMemberAddedAfterEveryTabWasVisitedAppears() {
        val dashboard = app.dashboard()
        app.map(dashboard, App.getUserId())
        // Every tab is visited, ending back on Buddies, so the map has gone through the other tabs
        // before the new member is added.
        for (tab in listOf(R.id.lnrMyTrip, R.id.lnrInsights, R.id.lnrBeforeTrip, R.id.lnrProfile, R.id.lnrBuddies)) {
            dashboard.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val cy = app.addMember("Cy", "3035550041")
        // The map fetches the family again 20 s after its last fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertTrue(app.waitFor { map(dashboard).buddyList.any { it.userBuddyId == cy } })
    }

    /** The positions here move the family's markers: a backend of their own, as other tests tap Ann where she is. */
    @Test
    fun theCameraTakesInTheWholeFamily() = Backend().use { backend ->
        backend.signIn("3035550043")
        val app = LoggedInApp(backend)
        app.addBuddyAnn()
        app.annSharesHerLocation()
        app.addMember("Bo", "3035550042")
        sharesHerLiveLocation(app, app.givesAccessFrom("3035550042"), "38.0", "-97.0")
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().visible().get()
        val map = map(dashboard)
        val family = ArrayList<LatLng>()
        assertTrue(app.waitFor {
            // The list is cleared and refilled on each poll so positions from earlier polls do not
            // linger; markers without a position are skipped.
            family.clear(); map.buddyMarkers.mapNotNullTo(family) { it.currentPosition }
            family.containsAll(listOf(LatLng(37.6872, -97.3301), LatLng(38.0, -97.0)))
        })
        // With only the two checked points, the centre is latitude (37.6872 + 38.0) / 2 = 37.8436
        // and longitude (-97.3301 + -97.0) / 2 = -97.16505.
        val bounds = LatLngBounds.builder().apply { family.forEach { include(it) } }.build()
        assertTrue(app.waitFor { map.googleMap?.cameraPosition?.target == bounds.center })
    }

    /** Ann lets the user see her before her phone has sent where she is: she has no marker, and the camera takes in Bo alone. */
    @Test
    fun aMemberWithoutAPositionIsNotDrawn() = Backend().use { backend ->
        backend.signIn("3035550048")
        val app = LoggedInApp(backend)
        app.addBuddyAnn()
        app.givesAccessFrom(LoggedInApp.ANN_PHONE)
        app.addMember("Bo", "3035550042")
        app.sharesLocation("3035550042", "38.0", "-97.0")
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().visible().get()
        val map = app.map(dashboard, app.annId)
        // With Bo the only placed member, the camera must be centred on his point exactly.
        assertTrue(app.waitFor { map.googleMap?.cameraPosition?.target == LatLng(38.0, -97.0) })
        // This passes whether Ann has no buddy entry or an entry with no position.
        assertEquals(null, map.findBuddyById(app.annId)?.currentPosition)
    }

    @Test
    fun aLivePositionMovesTheMembersMarker() = Backend().use { backend ->
        backend.signIn("3035550044")
        val app = LoggedInApp(backend)
        app.addBuddyAnn()
        app.annSharesHerLocation()
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().visible().get()
        // The socket must be connected and Ann's pin visible before her live update is sent, or
        // the map may miss it.
        assertTrue(app.waitFor { map(dashboard).findBuddyById(app.annId)?.pinView?.visibility == View.VISIBLE && SocketHelper.getInstance().isConnected })
        sharesHerLiveLocation(app, app.annId, "37.7", "-97.35")
        assertTrue(app.waitFor { map(dashboard).findBuddyById(app.annId)!!.currentPosition == LatLng(37.7, -97.35) })
    }
}

package unnamed

import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.inbox.ActAppInbox
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 22, the family map (the dashboard's Buddies tab). */
@RunWith(RobolectricTestRunner::class)
class BuddiesMapFragmentTest {
    private lateinit var app: LoggedInApp

    @Before
    fun setUp() { app = LoggedInApp() }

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
        val opened = listOf(R.id.imgAppInbox, R.id.imgOtherNotification, R.id.imgAddBuddy).map {
            dashboard.findViewById<View>(it).performClick()
            shadowOf(dashboard).nextStartedActivity?.component?.className
        }
        assertEquals(listOf(ActAppInbox::class.java.name, ActOtherNotificationList::class.java.name,
            ActAddFamilyConnections::class.java.name), opened)
    }

    /** The map handles a marker tap once the finger has been up for half a second (on the wall clock too). */
    private fun afterHalfASecond() {
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun aMemberWithAPositionGetsAMarkerThatOpensThem() {
        // Ann, added by the user, lets the user see where she is (in the middle of the map the app first shows).
        app.addBuddyAnn()
        app.annSharesHerLocation()
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().visible().get()
        assertTrue(app.waitFor { map(dashboard).findBuddyById(app.annId)?.pinView?.visibility == View.VISIBLE })
        val marker = map(dashboard).findBuddyById(app.annId)!!
        app.tap(marker.pinView.findViewById(R.id.frmProfilePhoto))
        afterHalfASecond()
        assertTrue(app.waitFor { marker.infoWindowView.visibility == View.VISIBLE })
        app.tap(marker.infoWindowView.findViewById(R.id.lnrInfoWindow))
        afterHalfASecond()
        assertTrue(app.waitFor { shadowOf(dashboard).peekNextStartedActivity() != null })
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(ActTripDetail::class.java.name, opened.component?.className)
        assertEquals("Ann", (opened.getSerializableExtra("data") as GetBuddyData).name)
    }
}

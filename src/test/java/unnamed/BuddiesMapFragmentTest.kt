package unnamed

import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.inbox.ActAppInbox
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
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
}

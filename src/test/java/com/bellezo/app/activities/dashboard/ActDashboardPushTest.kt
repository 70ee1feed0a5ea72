/*
 * Builds the dashboard from an Intent that carries push extras and checks where it goes next,
 * either the activity it starts or the fragment tag it adds. Each case signs in through
 * LoggedInApp first, then idles the main looper so that posted routing work runs before the
 * assertions. The trip-end case records a drive, waits for the notification, and replays that
 * notification's saved tap Intent. The recreate case checks that a push is routed once and that
 * the lit tab survives.
 */
package com.bellezo.app.activities.dashboard

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.launch.throughTour
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.stub.server.Backend
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A notification tap opens the dashboard with the push's extras, and the dashboard routes
 * on: a CleverTap "other notifications" push to that list, a drive push (UUID) to the drives tab,
 * the app's own trip-end notification to that drive.
 */
@RunWith(RobolectricTestRunner::class)
class ActDashboardPushTest {
    /**
     * Signs in before the dashboard is built, so it starts logged in. Each pair becomes a string
     * extra, and the one-second idle lets posted routing run before the caller looks at started
     * activities or fragments.
     */
    private fun open(vararg extras: Pair<String, String>): ActDashboard {
        LoggedInApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), ActDashboard::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return dashboard
    }

    @Test
    fun cleverTapPushOpensOtherNotifications() {
        val dashboard = open("push_info_type" to "1013")
        // nextStartedActivity is null when nothing was started, so the safe calls make the
        // assertion fail on null rather than throw.
        assertEquals(ActOtherNotificationList::class.java.name, shadowOf(dashboard).nextStartedActivity?.component?.className)
    }

    @Test
    fun drivePushOpensDrivesTab() {
        val dashboard = open("UUID" to "trip-1", "type" to "34")
        // Only the tag is checked, so any fragment added under that tag passes.
        assertNotNull(dashboard.supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT"))
    }

    @Test
    fun tripEndNotificationOpensThatDrive() {
        val drives = Drives()
        drives.drive(40.0, -74.0, 180)
        // The notification the app shows once the drive has ended, and the screen its tap opens.
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Set inside the polling lambda, so it is a var that holds the last match found.
        var tap: Intent? = null
        assertTrue(Backend.waitFor {
            // Reads each notification's content intent through its shadow and keeps the first one
            // carrying tripData, since the notification may only appear after the drive ends.
            tap = notifications.allNotifications.mapNotNull { it.contentIntent?.let { shadowOf(it).savedIntent } }.firstOrNull { it.hasExtra("tripData") }
            tap != null
        })
        // The captured Intent is used unchanged, so the dashboard gets exactly the extras the
        // notification tap would deliver.
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java, tap).setup().get()
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(ActMyDriveScore::class.java.name, opened.component?.className)
        // single() also requires that exactly one trip was recorded.
        assertEquals(drives.trips().single().uuId, (opened.getSerializableExtra("tripOtozen") as MyTripOtozenResponse).uuId)
        drives.backend.close()
    }

    /** Turned (the activity recreated), the dashboard routes the push no second time and keeps the tab shown lit. */
    @Test
    fun aTurnRoutesNoPushAgainAndKeepsTheTab() {
        LoggedInApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), ActDashboard::class.java).putExtra("push_info_type", "1013")
        val controller = Robolectric.buildActivity(ActDashboard::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The first creation routes the push here; that started-activity record is consumed by
        // this read.
        assertEquals(ActOtherNotificationList::class.java.name, shadowOf(controller.get()).nextStartedActivity?.component?.className)
        throughTour(controller.get())
        controller.get().findViewById<View>(R.id.lnrMyTrip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate keeps the same Intent, so the push extras are still present after the turn.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val turned = controller.get()
        // Drains every activity started by the new instance until null, so any relaunch of the
        // list fails the check.
        assertFalse(generateSequence { shadowOf(turned).nextStartedActivity }.any { it.component?.className == ActOtherNotificationList::class.java.name })
        // The drives tab was tapped before the turn and must come back selected, with the family
        // map icon off.
        assertTrue(turned.myTripIcon.isSelected)
        assertFalse(turned.buddiesIcon.isSelected)
    }
}

package com.bellezo.app.activities.dashboard

import android.content.Intent
import android.os.Looper
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 76: a notification tap opens the dashboard with the push's extras, and the dashboard routes
 * on: a CleverTap "other notifications" push to that list, a drive push (UUID) to the drives tab.
 */
@RunWith(RobolectricTestRunner::class)
class ActDashboardPushTest {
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
        assertEquals(ActOtherNotificationList::class.java.name, shadowOf(dashboard).nextStartedActivity?.component?.className)
    }

    @Test
    fun drivePushOpensDrivesTab() {
        val dashboard = open("UUID" to "trip-1", "type" to "34")
        assertNotNull(dashboard.supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT"))
    }
}

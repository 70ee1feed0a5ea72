package com.bellezo.app.service

import android.app.Notification
import android.app.NotificationManager
import android.os.Handler
import android.os.Looper
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.helper.socket.SocketHelper
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DashboardFragment
import unnamed.TripListFragment

/**
 * At a drive's end the drive score sync starts its foreground service ("Drive score sync
 * in progress") and scores the stored trip; the drive ended with the app in the background, so the
 * trip service, stopping, dropped the socket: once the user opens the app, its socket connects and
 * the sync sends the finished drive, with its length, to the backend's trip end.
 */
@RunWith(RobolectricTestRunner::class)
class DSOrTripEndSyncUpServiceTest {
    @Test
    fun driveEndStartsSyncAndScoresTrip() {
        val drives = Drives()
        // The app times a drive by the host's clock, which the fixes' simulated seconds leave still: a second of it passes mid-drive.
        Handler(Looper.getMainLooper()).postDelayed({ Thread.sleep(1000) }, 60_000)
        drives.drive(40.0, -74.0)
        // The drive's end is scored (the snap), then the busy-mode answer stops the trip service,
        // which drops the socket; its close runs on the socket's own thread.
        assertTrue(Backend.waitFor { drives.trips().singleOrNull()?.isSnapCompleted == true && !SocketHelper.getInstance().isConnected() })

        val start = generateSequence { shadowOf(App.instance).nextStartedService }
            .first { it.component!!.className == DSOrTripEndSyncUpService::class.java.name }
        val service = Robolectric.buildService(DSOrTripEndSyncUpService::class.java, start).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Drive score sync in progress...",
            shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The user opens the app.
        Robolectric.buildActivity(ActDashboard::class.java).setup()
        assertTrue(Backend.waitFor { drives.trips().single().isDSOrTripEndFailed == 0 })
        // The trip end carries the drive's length (the app keeps it in seconds) in minutes.
        val trip = drives.backend.call("getBuddyTrips", JsonObject().apply { addProperty("user_id", drives.userId) })!!.getAsJsonArray("data")[0]
        assertEquals("${drives.trips().single().duration / 60} min", trip.asJsonObject.get("trip_duration").asString)
        drives.backend.close()
    }

    /**
     * At a drive's end the app stops the trip service and Android destroys it; the
     * next drive starts it anew and is recorded, notified and sent as the first one was.
     */
    @Test
    fun driveAfterTheTripServiceStoppedIsRecordedAndSent() {
        val drives = Drives()
        val end = drives.drive(40.0, -74.0)
        assertTrue(Backend.waitFor { drives.serviceStopped() })
        drives.drive(end.latitude, end.longitude)
        assertTrue(Backend.waitFor { drives.serviceStopped() && drives.trips().count { it.isSnapCompleted } == 2 })
        val manager = App.instance.getSystemService(NotificationManager::class.java)
        assertEquals(2, shadowOf(manager).allNotifications.count { shadowOf(it).contentTitle == "\u2705 Drive complete, Dana!" })
        // The first drive was sent to the backend's trip end once the next drive connected the
        // socket; the second waits for the user to open the app, and its Drives tab lists both.
        assertTrue(Backend.waitFor { drives.trips().map { it.isDSOrTripEndFailed } == listOf(0, 1) })
        val tab = Screens.dashboard(R.id.lnrMyTrip).supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT") as DashboardFragment
        assertTrue(Backend.waitFor { tab.childFragmentManager.fragments.filterIsInstance<TripListFragment>().firstOrNull()?.tripAdapter?.trips?.size == 2 })
        assertTrue(Backend.waitFor { drives.trips().all { it.isDSOrTripEndFailed == 0 } })
        drives.backend.close()
    }
}

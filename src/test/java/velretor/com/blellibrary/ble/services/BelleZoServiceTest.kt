package velretor.com.blellibrary.ble.services

import android.app.NotificationManager
import com.bellezo.app.launch.Drives
import com.bellezo.stub.server.Backend
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Two drives that Play services reports (IN_VEHICLE, then fixes at 15 m/s, then
 * standing), with no geocoder answer, are detected by the trip service, recorded, sent to the
 * backend and end with a "drive complete" notification; nothing is thrown on any thread.
 */
@RunWith(RobolectricTestRunner::class)
class BelleZoServiceTest {
    @Test
    fun twoDrivesAreDetectedRecordedAndSent() {
        val drives = Drives()
        drives.twoDrives()
        // A drive's end sets its busy mode, then scores it (the snap) on the trip scheduler.
        assertTrue(Backend.waitFor { drives.trips().all { it.isSnapCompleted } })
        val trips = drives.trips()

        assertEquals(2, trips.size)
        for (trip in trips) {
            // 120 fixes a second apart at 15 m/s.
            assertTrue("" + trip.distance, trip.distance in 1700L..1900L)
            assertEquals("", trip.startLocationAddress)
            assertEquals("", trip.endLocationAddress)
        }
        assertEquals("40.0", trips[0].startlatitude)
        assertEquals(trips[0].endlongitude, trips[1].startlongitude)
        // The backend holds both drives, ended, and the user's last busy-mode change.
        assertTrue(Backend.waitFor {
            val held = drives.backend.call("getBuddyTrips", JsonObject().apply { addProperty("user_id", drives.userId) })!!.getAsJsonArray("data")
            trips.all { trip -> held.map { it.asJsonObject }.any { it.get("UUID").asString == trip.uuId && it.get("busy_mode").asString == "1" } }
        })
        assertEquals("1", drives.backend.user(drives.userId)!!.get("busy_mode").asString)
        // Each drive's end is notified with its distance and duration.
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        assertTrue(Backend.waitFor { shadowOf(manager).allNotifications.count { shadowOf(it).contentTitle == "\u2705 Drive complete, Dana!" } == 2 })
        val bodies = shadowOf(manager).allNotifications.map { shadowOf(it).contentText.toString() }
        // The trip service's own notification, while it runs.
        assertTrue(bodies.contains("Tap to open the app."))
        for (trip in trips) assertTrue(bodies.any { it.endsWith("1 mile, ${trip.duration / 60} min") })
        assertEquals(listOf<Throwable>(), drives.errors)
        drives.backend.close()
    }
}

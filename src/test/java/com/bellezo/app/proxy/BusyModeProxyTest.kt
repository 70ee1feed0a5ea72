package com.bellezo.app.proxy

import android.location.Location
import android.os.Looper
import com.bellezo.app.activities.application.App
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velretor.com.blellibrary.ble.model.TripModel

/**
 * Job 83: when a drive starts the app switches to busy mode: the trip is stored and the busy
 * status is posted to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class BusyModeProxyTest {
    private val backend = Backend()

    @After
    fun stop() = backend.close()

    @Test
    fun tripStartPostsBusyMode() {
        val userId = backend.login()
        val trip = TripModel()
        trip.setTripUUID("trip-1")
        val start = Location("DRIVER_STARTED").apply { latitude = 40.0; longitude = -74.0 }

        BusyModeProxy(App.instance).handleBusyModeChange("0", start, "", trip)

        assertTrue(App.instance.tripDatabase.myTripOtoZenDao.queryTripsByStatus("trip-1").isNotEmpty())
        var busy: String? = null
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            busy = backend.user(userId)!!.get("busy_mode")?.asString
            if (busy != null) break
            Thread.sleep(100)
        }
        assertEquals("0", busy)
    }
}

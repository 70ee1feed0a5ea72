/*
 * Checks the parking flow end to end. Drives records one drive ending near 40.7, -74.0 on a stub
 * backend, and a LoggedInApp on that backend opens the family map and waits for its end-of-drive
 * marker. Tapping that marker's point on screen opens ActMyPark, and a simulated GPS fix north of
 * the spot must show the distance layout with its indicator selected. The drive's error list has
 * to stay empty, and the backend is closed by hand at the end.
 */
package com.bellezo.app.activities.trip

import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ImageView
import com.bellezo.app.R
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.launch.Screens
import com.bellezo.app.launch.throughTour
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Parking: where the user's drive ended shows on the family map; its marker opens the
 * parking screen, which shows the user is more than a mile from the spot.
 */
@RunWith(RobolectricTestRunner::class)
class ActMyParkTest {
    @Test
    fun theLastDrivesEndOpensAsTheParkingSpot() {
        val drives = Drives()
        val parked = drives.drive(40.7, -74.0)
        // The map can show an end marker only once the backend holds a trip with an end time.
        assertTrue(Backend.waitFor { drives.trips().any { it.tripEndTime.isNotEmpty() } })
        val app = LoggedInApp(drives.backend)
        val dashboard = app.dashboard()
        val map = app.map(dashboard, drives.userId)
        throughTour(dashboard)
        assertTrue(app.waitFor { map.endLocationMarker != null })
        val spot = map.endLocationMarker!!.position
        // The marker must sit within 1e-6 degrees of where the drive ended.
        assertEquals(parked.latitude, spot.latitude, 1e-6)
        // The map's projection turns the marker's position into pixel coordinates on the map view,
        // which app.tap then uses.
        val at = map.googleMap!!.projection.toScreenLocation(spot)
        val screen = Screens.follow { app.tap(map.mapFragment!!.requireView(), at.x, at.y) } as ActMyPark
        // The user walks away: a fix about 3 km north of the car.
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // 0.03 degrees of latitude is about 3.3 km (one degree is about 111 km), more than the 1.6
        // km of a mile.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = spot.latitude + 0.03; longitude = spot.longitude; time = System.currentTimeMillis() })
        assertTrue(app.waitFor { screen.findViewById<View>(R.id.distanceLayout).visibility == View.VISIBLE })
        assertTrue(screen.findViewById<ImageView>(R.id.distanceIndicator).isSelected)
        assertEquals(emptyList<Throwable>(), drives.errors)
        drives.backend.close()
    }
}

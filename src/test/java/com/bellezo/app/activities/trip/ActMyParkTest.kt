package com.bellezo.app.activities.trip

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ImageView
import com.bellezo.app.R
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend.Companion.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 37 (parking): the parking screen shows when the user is more than a mile from the spot. */
@RunWith(RobolectricTestRunner::class)
class ActMyParkTest {
    @Test
    fun showsTheUserIsFarFromTheSpot() {
        LoggedInApp()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val spot = LocationClassResponse().apply { latitude = "40.7"; longitude = "-74.0"; location_type = "10" }
        val screen = Robolectric.buildActivity(ActMyPark::class.java, Intent(app, ActMyPark::class.java).putExtra("DATA", spot)).setup().get()
        // The phone is about 3 km north of the spot.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.73; longitude = -74.0; time = System.currentTimeMillis() })
        assertTrue(waitFor { screen.findViewById<View>(R.id.distanceLayout).visibility == View.VISIBLE })
        assertTrue(screen.findViewById<ImageView>(R.id.distanceIndicator).isSelected)
    }
}

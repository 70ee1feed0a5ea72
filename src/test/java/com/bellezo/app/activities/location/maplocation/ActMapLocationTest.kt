package com.bellezo.app.activities.location.maplocation

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass
import com.bellezo.app.framework.SearchPlaceAddLocationClass
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale

/** Job 36: the map point picker opens on a found place; the point under the pin after a move is returned with its address. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ActMapLocationTest.DeviceGeocoder::class])
class ActMapLocationTest {
    /** The device's geocoder: every point is on Main St. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { setAddressLine(0, "12 Main St, Springfield"); this.latitude = latitude; this.longitude = longitude })
    }

    @Test
    fun confirmingReturnsThePoint() {
        val app = LoggedInApp()
        // As the location picker opens it for a searched place (MultiCallback kind 11).
        val place = SearchPlaceAddLocationClass().apply { latitude = "40.5"; longitude = "-74.25"; address = "Central Library" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ActMapLocation::class.java)
            .putExtra("selectOptionType", 3).putExtra("searchPlaceData", place)
        val screen = Robolectric.buildActivity(ActMapLocation::class.java, intent).setup().get()
        // The screen asks for its map half a second after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.waitFor { screen.saveButton.isEnabled && screen.addressText.text.isNotEmpty() })
        // The user drags the map a little; the point under the pin is the new choice.
        screen.googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(40.6, -74.3)))
        assertTrue(app.waitFor { screen.latitude == 40.6 && screen.addressText.text.isNotEmpty() })
        screen.findViewById<View>(R.id.txtSaveLocation).performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val point = shadowOf(screen).resultIntent.getParcelableExtra<PerformDestinationLocationClass>("data")!!
        assertEquals(40.6, point.destLatitude, 1e-9)
        assertEquals(-74.3, point.destLongitude, 1e-9)
        assertEquals("12 Main St, Springfield", point.locationText)
        assertEquals(3, shadowOf(screen).resultIntent.getIntExtra("selectOptionType", -1))
    }
}

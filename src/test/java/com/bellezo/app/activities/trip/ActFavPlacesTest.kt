package com.bellezo.app.activities.trip

import android.content.Intent
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 37: a saved place opens on its own screen with its address. */
@RunWith(RobolectricTestRunner::class)
class ActFavPlacesTest {
    @Test
    fun showsTheSavedPlacesAddress() {
        LoggedInApp()
        val place = LocationClassResponse()
        place.latitude = "40.7"; place.longitude = "-74.0"; place.address = "1 Main Street"
        val intent = Intent(RuntimeEnvironment.getApplication(), ActFavPlaces::class.java).putExtra("DATA", place)
        val screen = Robolectric.buildActivity(ActFavPlaces::class.java, intent).setup().get()
        assertTrue(screen.findViewById<TextView>(R.id.txtAddress).text.contains("1 Main Street"))
    }
}

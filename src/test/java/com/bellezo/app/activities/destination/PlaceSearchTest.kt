package com.bellezo.app.activities.destination

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass
import com.bellezo.app.framework.SearchPlaceAddLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.Backend.Companion.waitFor
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.io.Serializable

/** Jobs 35 and 34: typing in a location picker lists the places the search finds; tapping one returns it. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    /** Signs up, stores a place the search finds, opens [screen] and types its name; returns the screen with the result shown. */
    private fun search(backend: Backend, screen: Class<out Activity>, extra: String, value: Serializable): Activity {
        val id = backend.login()
        backend.call("addLocation", JsonObject().apply {
            addProperty("user_id", id)
            addProperty("address", "12 Main St, Springfield")
            addProperty("latitude", "40.5")
            addProperty("longitude", "-74.25")
            add("structured_formatting", JsonObject().apply {
                addProperty("main_text", "Central Library")
                addProperty("secondary_text", "12 Main St")
            })
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value)
        val act = Robolectric.buildActivity(screen, intent).setup().get()
        act.findViewById<EditText>(R.id.edtSearchLocation).setText("library")
        assertTrue(waitFor { withText(act.window.decorView, "Central Library") != null })
        return act
    }

    private fun searchShows(screen: Class<out Activity>, extra: String, value: Serializable) {
        Backend().use { backend ->
            val act = search(backend, screen, extra, value)
            assertTrue(withText(act.window.decorView, "12 Main St") != null)
        }
    }

    @Test
    fun pickLocationListsSearchResults() = searchShows(ActSelectLocationReminderCalendarShareETA::class.java, "destinationLocation", DestinationLocationClass())

    @Test
    fun pickDestinationListsSearchResults() = searchShows(ActChooseETANearbyPlaceForTrip::class.java, "buddyData", GetBuddyData())

    /** Tapping a found place in the location picker shows it on the map to confirm, and returns the confirmed point. */
    @Test
    fun pickLocationReturnsTheTappedPlace() = Backend().use { backend ->
        val act = search(backend, ActSelectLocationReminderCalendarShareETA::class.java, "destinationLocation", DestinationLocationClass())
        withText(act.window.decorView, "Central Library")!!.let { it.parent as View }.performClick()
        var map: ShadowActivity.IntentForResult? = null
        assertTrue(waitFor { shadowOf(act).nextStartedActivityForResult?.also { map = it } != null })
        val place = map!!.intent.getSerializableExtra("searchPlaceData") as SearchPlaceAddLocationClass
        assertEquals(ActMapLocation::class.java.name, map!!.intent.component!!.className)
        assertEquals("40.5", place.latitude)
        // The map screen answers as its save button does.
        val point = PerformDestinationLocationClass().apply {
            destLatitude = place.latitude.toDouble(); destLongitude = place.longitude.toDouble(); locationText = place.address; locationType = "6"
        }
        shadowOf(act).receiveResult(map!!.intent, Activity.RESULT_OK, Intent().putExtra("data", point))
        waitFor { act.isFinishing }
        val location = shadowOf(act).resultIntent.getSerializableExtra("locationData") as LocationClassResponse
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals("40.5", location.latitude)
        assertEquals("-74.25", location.longitude)
    }

    /** Tapping a found place as a trip's destination returns it with its coordinates. */
    @Test
    fun pickDestinationReturnsTheTappedPlace() = Backend().use { backend ->
        val act = search(backend, ActChooseETANearbyPlaceForTrip::class.java, "buddyData", GetBuddyData())
        withText(act.window.decorView, "Central Library")!!.let { it.parent as View }.performClick()
        assertTrue(waitFor { act.isFinishing })
        val destination = shadowOf(act).resultIntent.getParcelableExtra<PerformDestinationLocationClass>("destination")!!
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals("40.5", destination.latitude)
        assertEquals("12 Main St, Springfield", destination.address)
    }

    /** Opens [screen] and taps the saved place in its list; the screen answers at once. */
    private fun tapSavedPlace(screen: Class<out Activity>, extra: String, value: Serializable): Activity {
        val act = Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value)).setup().get()
        withText(act.window.decorView, "Grandma's")!!.let { it.parent as View }.performClick()
        assertTrue(waitFor { act.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        return act
    }

    /** Jobs 35 and 34: a saved place other than home, work, school or activity is listed, and tapping it returns it. */
    @Test
    fun pickersReturnTheTappedSavedPlace() = Backend().use { backend ->
        backend.login()
        App.addLocation(null, LocationClassResponse().apply {
            title = "Grandma's"; latitude = "41.0"; longitude = "-73.5"; address = "3 Elm St"; location_type = "0"
        }, null)
        val location = tapSavedPlace(ActSelectLocationReminderCalendarShareETA::class.java, "destinationLocation", DestinationLocationClass())
        assertEquals("41.0", (shadowOf(location).resultIntent.getSerializableExtra("locationData") as LocationClassResponse).latitude)
        val trip = tapSavedPlace(ActChooseETANearbyPlaceForTrip::class.java, "buddyData", GetBuddyData())
        assertEquals(41.0, shadowOf(trip).resultIntent.getParcelableExtra<PerformDestinationLocationClass>("destination")!!.destLatitude, 0.0)
    }
}

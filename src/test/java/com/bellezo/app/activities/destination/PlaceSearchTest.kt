package com.bellezo.app.activities.destination

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.Backend.Companion.waitFor
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.Serializable

/** Jobs 35 and 34: typing in a location picker lists the places the search finds. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    private fun searchShows(screen: Class<out Activity>, extra: String, value: Serializable) {
        Backend().use { backend ->
            val id = backend.login()
            backend.call("addLocation", JsonObject().apply {
                addProperty("user_id", id)
                add("structured_formatting", JsonObject().apply {
                    addProperty("main_text", "Central Library")
                    addProperty("secondary_text", "12 Main St")
                })
            })
            val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value)
            val act = Robolectric.buildActivity(screen, intent).setup().get()
            act.findViewById<EditText>(R.id.edtSearchLocation).setText("library")
            waitFor { withText(act.window.decorView, "Central Library") != null }
            if (act is ActSelectLocationReminderCalendarShareETA) System.out.println("DBG places=" + act.googlePlaces.size + " wheel=" + act.progressWheel.visibility + " layout=" + act.googlePlaceLayout.visibility + " nested=" + act.googlePlaceNestedLayout.visibility + " text=" + act.searchEditText.text + " clear=" + act.clearTextIcon.visibility)
            assertTrue(waitFor { withText(act.window.decorView, "Central Library") != null })
            assertTrue(withText(act.window.decorView, "12 Main St") != null)
        }
    }

    @Test
    fun pickLocationListsSearchResults() = searchShows(ActSelectLocationReminderCalendarShareETA::class.java, "destinationLocation", DestinationLocationClass())

    @Test
    fun pickDestinationListsSearchResults() = searchShows(ActChooseETANearbyPlaceForTrip::class.java, "buddyData", GetBuddyData())
}

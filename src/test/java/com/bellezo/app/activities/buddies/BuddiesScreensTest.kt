package com.bellezo.app.activities.buddies

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 29 and 30: the family list, and adding a connection. */
@RunWith(RobolectricTestRunner::class)
class BuddiesScreensTest {
    private lateinit var app: LoggedInApp

    @Before
    fun setUp() { app = LoggedInApp() }

    @Test
    fun familyListShowsThePeoplePassedIn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActBuddiesList::class.java)
            .putExtra("DATA_BUDDY", App.gson.toJson(arrayListOf(app.ann())))
        val list = Robolectric.buildActivity(ActBuddiesList::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rcvBuddy)
        assertTrue(app.waitFor { (rows.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun contactAddedByHandIsSentToTheBackend() {
        val screen = Robolectric.buildActivity(ActAddFamilyConnections::class.java).setup().get()
        val data = AddContactManuallyData()
        data.name = "Bob"; data.contact = "+15550123"; data.countryCode = "+1"
        ActAddFamilyConnections.addContactManually(screen, data)
        assertTrue(app.waitFor { "+15550123" in app.post("getBuddies", "{}") })
    }
}

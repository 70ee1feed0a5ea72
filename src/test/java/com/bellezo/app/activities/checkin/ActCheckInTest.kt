package com.bellezo.app.activities.checkin

import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 32: the check-in screen lists the family fetched from the backend to pick from. */
@RunWith(RobolectricTestRunner::class)
class ActCheckInTest {
    @Test
    fun listsTheFamilyFromTheBackend() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        val screen = Robolectric.buildActivity(ActCheckIn::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(app.waitFor { (rows.adapter?.itemCount ?: 0) > 0 })
    }
}

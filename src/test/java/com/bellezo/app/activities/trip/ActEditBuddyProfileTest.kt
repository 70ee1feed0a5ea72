package com.bellezo.app.activities.trip

import android.content.Intent
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 31: a family member's profile shows their name and number. */
@RunWith(RobolectricTestRunner::class)
class ActEditBuddyProfileTest {
    @Test
    fun showsThePersonsNameAndNumber() {
        val app = LoggedInApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), ActEditBuddyProfile::class.java).putExtra("data", app.ann())
        val screen = Robolectric.buildActivity(ActEditBuddyProfile::class.java, intent).setup().get()
        assertEquals("Ann", screen.findViewById<TextView>(R.id.txtUserName).text.toString())
        assertEquals("+15550007", screen.findViewById<TextView>(R.id.txtPhoneNumber).text.toString())
    }
}

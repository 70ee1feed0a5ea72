package com.bellezo.app.activities.trip

import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 31: a family member's page (their marker on the family map) opens their profile with name and number. */
@RunWith(RobolectricTestRunner::class)
class ActEditBuddyProfileTest {
    @Test
    fun showsThePersonsNameAndNumber() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.annSharesHerLocation()
        val page = app.memberPage(app.dashboard(), app.annId)
        page.findViewById<android.view.View>(R.id.imgBuddyEditInfo).performClick()
        val screen = app.opened(page, ActEditBuddyProfile::class.java)
        assertEquals("Ann", screen.findViewById<TextView>(R.id.txtUserName).text.toString())
        assertEquals(LoggedInApp.ANN_PHONE, screen.findViewById<TextView>(R.id.txtPhoneNumber).text.toString())
    }
}

package com.bellezo.app.activities.trip

import android.view.View
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 31: a family member's page (their marker on the family map) opens their profile with name and
 * number; its Disconnect row takes them out of the family.
 */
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

    @Test
    fun disconnectRemovesTheMember() {
        val app = LoggedInApp()
        val bob = app.addMember("Bob", "3035550053")
        app.sharesLocation(bob, "37.70", "-97.32")
        val dashboard = app.dashboard()
        val page = app.memberPage(dashboard, bob)
        page.findViewById<View>(R.id.imgBuddyEditInfo).performClick()
        val screen = app.opened(page, ActEditBuddyProfile::class.java)
        val disconnect = screen.findViewById<TextView>(R.id.txtDisconnectBuddy)
        assertEquals("Disconnect Bob", disconnect.text.toString())
        // A finger on the row's words: the row takes the tap.
        app.tap(disconnect)
        app.returned(screen, page)
        app.returned(page, dashboard)
        val map = app.map(dashboard, LoggedInApp.USER_ID)
        assertFalse(map.buddyList.any { it.userBuddyId == bob })
        assertNull(map.findBuddyById(bob))
        assertFalse(app.post("getBuddies", "{}").contains("\"user_buddy_id\":\"$bob\""))
        assertFalse(app.postAs(bob, "getBuddies", "{}").contains("\"user_buddy_id\":\"${LoggedInApp.USER_ID}\""))
    }
}

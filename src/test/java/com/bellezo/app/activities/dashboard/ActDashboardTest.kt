package com.bellezo.app.activities.dashboard

import android.content.Intent
import android.os.Looper
import com.bellezo.app.activities.membership.ActFentenoNew
import com.bellezo.app.activities.trip.ActTripDetail
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BuddiesMapFragment
import unnamed.SafetyFragment

/**
 * The dashboard: the family map is home, the bottom menu opens the other tabs above it (the
 * plan tab offers the membership), and a notification about a family member opens that person's page.
 */
@RunWith(RobolectricTestRunner::class)
class ActDashboardTest {
    private lateinit var app: LoggedInApp

    @Before
    fun setUp() { app = LoggedInApp() }

    @Test
    fun safetyTabOpensAboveTheMap() {
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrBeforeTrip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = dashboard.supportFragmentManager.findFragmentById(R.id.fragContainer)
        assertTrue(shown is SafetyFragment)
        assertTrue(dashboard.beforeTripIcon.isSelected)
        assertTrue(!dashboard.buddiesIcon.isSelected)
        // The lit tab is drawn apart from the others.
        val colour = { icon: ImageView -> icon.imageTintList!!.getColorForState(icon.drawableState, 0) }
        assertNotEquals(colour(dashboard.buddiesIcon), colour(dashboard.beforeTripIcon))
    }

    @Test
    fun familyMemberPushOpensTheirPage() {
        app.addBuddyAnn()
        val tap = Intent(RuntimeEnvironment.getApplication(), ActDashboard::class.java).putExtra("userBuddyId", app.annId).putExtra("type", "76")
        val page = app.opened(app.dashboard(tap), ActTripDetail::class.java)
        assertEquals("Ann", page.buddyData.name)
    }

    @Test
    fun planTabOffersTheMembership() {
        val dashboard = app.dashboard()
        val plan = dashboard.findViewById<ViewGroup>(R.id.lnrPlan)
        assertEquals("Plan", (plan.getChildAt(1) as TextView).text.toString())
        plan.performClick()
        app.opened(dashboard, ActFentenoNew::class.java)
        // No blank page of its own: the map stays under the paywall.
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.fragContainer) is BuddiesMapFragment)
    }
}

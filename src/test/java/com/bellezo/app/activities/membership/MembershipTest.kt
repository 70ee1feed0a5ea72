package com.bellezo.app.activities.membership

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 64, 65: the paywall screen (ActFentenoNew) as App.showMembershipDialog opens it, and the
 * manage-plan screen (ActSubscription), which only a paid plan may see; job 66: cancelling goes on
 * to the reasons sheet. The manage-plan screen lists the family members who can share the plan; a reason tapped in the
 * sheet is marked and lets the user submit.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
        backend.login()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun paywallShowsItsPresentation() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActFentenoNew::class.java)
            .putExtra("memberShipClass", DialogMemberShipClass())
        val activity = Robolectric.buildActivity(ActFentenoNew::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<ViewGroup>(com.bellezo.app.R.id.container).childCount > 0)
    }

    private fun openSubscription(buddies: GetBuddyResponse = GetBuddyResponse()): ActSubscription {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActSubscription::class.java)
            .putExtra("data", buddies)
        return Robolectric.buildActivity(ActSubscription::class.java, intent).setup().get()
    }

    @Test
    fun managePlanClosesForTheFreePlan() {
        assertTrue(openSubscription().isFinishing)
    }

    @Test
    fun managePlanStaysForAPaidPlan() {
        App.setPlan("PREMIUM_2", "PREMIUM_2")
        assertFalse(openSubscription().isFinishing)
    }

    @Test
    fun managePlanListsTheFamilyMember() {
        App.setPlan("PREMIUM_2", "PREMIUM_2")
        val buddies = GetBuddyResponse()
        buddies.data.add(GetBuddyData().apply { userBuddyId = "7"; name = "Ann" })
        val activity = openSubscription(buddies)
        shadowOf(Looper.getMainLooper()).idle()
        val row = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.bellezo.app.R.id.rcvBuddy).getChildAt(0)
        assertEquals("Ann", row.findViewById<android.widget.TextView>(com.bellezo.app.R.id.txtBuddyName).text.toString())
    }

    @Test
    fun cancelAnywayAsksTheReason() {
        App.setPlan("PREMIUM_2", "PREMIUM_2")
        val activity = Robolectric.buildActivity(ActCancelSubscription::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(com.bellezo.app.R.id.txtCancelAnyway).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(unnamed.CancelSubReasonDialog::class.java.name) != null)
    }

    @Test
    fun tappedReasonIsMarkedForSubmit() {
        App.setPlan("PREMIUM_2", "PREMIUM_2")
        val activity = Robolectric.buildActivity(ActCancelSubscription::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(com.bellezo.app.R.id.txtCancelAnyway).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(unnamed.CancelSubReasonDialog::class.java.name) as unnamed.CancelSubReasonDialog
        val reasons = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.bellezo.app.R.id.recyclerView)
        assertEquals("Too expensive", reasons.getChildAt(4).findViewById<android.widget.TextView>(com.bellezo.app.R.id.txtOptionTitle).text.toString())
        reasons.getChildAt(4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.view.View.VISIBLE, reasons.getChildAt(4).findViewById<android.view.View>(com.bellezo.app.R.id.imgOptionSelection).visibility)
        assertTrue(sheet.binding!!.txtSubmit.isSelected)
    }
}

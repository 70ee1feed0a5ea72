package com.bellezo.app.activities.onboarding.buddyflow

import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 10: adding family during onboarding (the steps around it are in OnboardingFlowTest). */
@RunWith(RobolectricTestRunner::class)
class BuddyFlowTest {
    // Job 10: "Add a family member" opens the connection screen in onboarding mode.
    @Test
    fun addFamilyMemberOpensConnectionsInOnboardingMode() {
        val act = Robolectric.buildActivity(ActShareBuddyFlow::class.java).setup().get()
        assertEquals("Add a family member", act.binding!!.txtAddToShare.text.toString())
        act.binding!!.txtAddToShare.performClick()
        val started = shadowOf(act).nextStartedActivity
        assertEquals(ActAddFamilyConnections::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("onBoardingMode", false))
    }
}

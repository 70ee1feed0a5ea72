package com.bellezo.app.activities.onboarding.buddyflow

import android.app.Activity
import android.widget.TextView
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.onboarding.ActFeatureExplanation
import com.bellezo.app.activities.onboarding.permission.ActOnboardingPermissionIntro
import com.bellezo.app.framework.getbuddy.GetBuddyData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper

/** Jobs 10, 11 and 12: adding family during onboarding (or later), and the offer to join a buddy's paid plan. */
@RunWith(RobolectricTestRunner::class)
class BuddyFlowTest {
    private fun next(a: Activity): String? = shadowOf(a).nextStartedActivity?.component?.className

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

    // Job 12: a buddy who pays is named; "Explore own" goes on to the feature explorer.
    @Test
    fun purchaserBuddyIsOfferedAndExploreOwnGoesOn() {
        val buddy = GetBuddyData()
        buddy.userBuddyId = "b1"
        buddy.name = "ann"
        buddy.buddyMembershipType = "1"
        PrefsHelper.putString("ON_BOARDING_BUDDY_STORE", App.jsonParser.toJson(arrayListOf(buddy)))
        val act = Robolectric.buildActivity(ActRequestSubscriptionSharing::class.java).setup().get()
        assertTrue((act.binding!!.titleView as TextView).text.toString().startsWith("Join "))
        (act.binding!!.showMyPlanView as TextView).performClick()
        assertEquals(ActFeatureExplanation::class.java.name, next(act))
    }

    // Job 11: "Add later, continue solo" goes on to the permission step and saves it as the progress.
    @Test
    fun addLaterContinuesToPermissions() {
        val act = Robolectric.buildActivity(ActAddBuddyLater::class.java).setup().get()
        assertEquals("Add later, continue solo", act.binding!!.titleView.text.toString())
        act.binding!!.titleView.performClick()
        assertEquals(ActOnboardingPermissionIntro::class.java.name, next(act))
        assertEquals("permission", PrefsHelper.getString("ONBOARDING_PROGRESS", ""))
    }
}

package com.bellezo.app.activities.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.onboarding.paymentflow.ActPaymentFeatureSetupOnboarding
import com.bellezo.app.activities.onboarding.permission.ActOnboardingPermissionIntro
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.framework.getbuddy.GetBuddyData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PrefsHelper
import java.time.Duration

/** Jobs 5, 8, 9, 13, 14, 18, 19 and 20: the onboarding screens and where their buttons lead. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    private fun next(a: Activity): String? = shadowOf(a).nextStartedActivity?.component?.className

    private fun storeBuddy(name: String, contact: String, nonUser: String) {
        val buddy = GetBuddyData()
        buddy.userBuddyId = "b1"
        buddy.name = name
        buddy.contact = contact
        buddy.isNonOtozenUser = nonUser
        PrefsHelper.putString("ON_BOARDING_BUDDY_STORE", App.jsonParser.toJson(arrayListOf(buddy)))
    }

    // Job 5: an Aceable-linked account is told so; Next goes to the persona choice when none is set.
    @Test
    fun referralScreenShowsLinkedAccountAndGoesToPersona() {
        PrefsHelper.putString("ACCOUNT_SOURCE", "3")
        val act = Robolectric.buildActivity(ActReferralDiscount::class.java).setup().get()
        assertEquals("Aceable Account is Linked", act.binding!!.txtTitle.text.toString())
        act.binding!!.txtNext.performClick()
        assertEquals(ActOnBoardingPersona::class.java.name, next(act))
        assertEquals("add_persona", PrefsHelper.getString("ONBOARDING_PROGRESS", ""))
    }

    // Job 8: a known persona continues to the permission set-up.
    @Test
    fun alreadyPersonaContinuesToPermissions() {
        val act = Robolectric.buildActivity(ActAlreadyPersonaForUser::class.java).setup().get()
        withText(act.window.decorView, "Continue")!!.performClick()
        assertEquals(ActOnboardingPermissionIntro::class.java.name, next(act))
        assertEquals("permission", PrefsHelper.getString("ONBOARDING_PROGRESS", ""))
    }

    // Job 9: the resume screen jumps to the step saved in ONBOARDING_PROGRESS.
    @Test
    fun resumeJumpsToSavedStep() {
        PrefsHelper.putString("ONBOARDING_PROGRESS", "add_connection")
        val act = Robolectric.buildActivity(ActOnBoardingResume::class.java).setup().get()
        act.binding!!.txtExploreOtoZen.performClick()
        assertEquals(ActShareBuddyFlow::class.java.name, next(act))
        assertTrue(act.isFinishing)
    }

    // Job 13: role and family set-up confirmed; Continue opens the feature explorer.
    @Test
    fun roleAndFamilyDoneOpensFeatureExplorer() {
        val act = Robolectric.buildActivity(ActRoleAndFamilySetupCompleted::class.java).setup().get()
        act.binding!!.txtContinue.performClick()
        assertEquals(ActFeatureExplanation::class.java.name, next(act))
    }

    // Job 14: "Let's go" runs the explorer's progress; a free new teen account then goes to the paywall step.
    @Test
    fun featureExplorerSendsFreeTeenToPaywall() {
        PrefsHelper.putString("FEATURE_EXPLORE_ENUM", "NEW_ACC_TEEN")
        val act = Robolectric.buildActivity(ActFeatureExplanation::class.java).setup().get()
        withText(act.window.decorView, "Let's go")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(ActPaymentFeatureSetupOnboarding::class.java.name, next(act))
    }

    // Job 18: the custom place shows its name field, and set-up without a name asks for one.
    @Test
    fun customFavPlaceNeedsName() {
        val act = Robolectric.buildActivity(ActOnboardingAddFavPlace::class.java).setup().get()
        (act.binding!!.customOptionRow as View).performClick()
        assertEquals(View.VISIBLE, (act.binding!!.customTitleInput as View).visibility)
        (act.binding!!.setupButton as View).performClick()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    // Job 19: the set-up-done screen greets the user; Explore opens the SMS invite when buddies were added.
    @Test
    fun setupDoneGreetsAndOpensInvite() {
        PrefsHelper.putString("NAME", "Sam Lee")
        storeBuddy("Ann", "+12025550188", "1")
        val act = Robolectric.buildActivity(ActOnBoardingSetupDone::class.java).setup().get()
        assertEquals("Drive with confidence, Sam!", (act.binding!!.txtTitle as TextView).text.toString())
        (act.binding!!.txtExploreOtoZen as TextView).performClick()
        assertEquals(ActSendSMSCustomUser::class.java.name, next(act))
    }

    // Job 20: the invite screen sends an SMS to the added people who are not on the app.
    @Test
    fun inviteSendsSmsToNonUsers() {
        storeBuddy("Ann", "+12025550188", "1")
        val act = Robolectric.buildActivity(ActSendSMSCustomUser::class.java).setup().get()
        (act.binding!!.addToShareText as TextView).performClick()
        val sms = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:+12025550188", sms.dataString)
    }
}

package com.bellezo.app.activities.onboarding

import android.app.Activity
import android.os.Looper
import android.view.View
import com.bellezo.app.activities.splash.ActSplash
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 9 and 18: the onboarding screens and where their buttons lead (the whole flow is OnboardingFlowTest). */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    private fun next(a: Activity): String? = shadowOf(a).nextStartedActivity?.component?.className

    // Job 9: onboarding left at the feature explorer goes on there at the next start.
    @Test
    fun nextStartResumesOnboardingWhereItStopped() {
        Backend().use { backend ->
            backend.login()
            Robolectric.buildActivity(ActFeatureExplanation::class.java).setup()
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            val splash = Robolectric.buildActivity(ActSplash::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val started = shadowOf(splash).nextStartedActivity
            assertEquals(ActOnBoardingResume::class.java.name, started.component?.className)
            val resume = Robolectric.buildActivity(ActOnBoardingResume::class.java, started).setup().get()
            resume.binding!!.txtExploreOtoZen.performClick()
            assertEquals(ActFeatureExplanation::class.java.name, next(resume))
            assertTrue(resume.isFinishing)
        }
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
}

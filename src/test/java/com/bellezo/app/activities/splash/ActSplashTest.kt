package com.bellezo.app.activities.splash

import android.os.Looper
import com.bellezo.app.activities.onboarding.ActOnBoardingResume
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.activities.welcome.ActWelComeScreen
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start: the splash hands off one second after it shows, to the welcome screen for a
 * new user and to the onboarding's resume screen for one who signed in and has not finished it
 * (to the dashboard once it is over: OnboardingFlowTest), or to the profile step for one who left it unnamed.
 */
@RunWith(RobolectricTestRunner::class)
class ActSplashTest {
    private fun nextScreen(): String? {
        val splash = Robolectric.buildActivity(ActSplash::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun newUserIsWelcomed() {
        assertEquals(ActWelComeScreen::class.java.name, nextScreen())
    }

    @Test
    fun signedInUserResumesOnboarding() {
        Backend().use { backend ->
            // Signed in and named on the profile step; the persona step is still to come.
            backend.login()
            assertEquals(ActOnBoardingResume::class.java.name, nextScreen())
        }
    }

    @Test
    fun userWhoLeftTheProfileStepIsBackOnIt() {
        Backend().use { backend ->
            // Signed in; the app was closed on the profile step, before a name was typed.
            backend.signIn("5550100", name = null)
            assertEquals(ActAddProfile::class.java.name, Backend.opened?.component?.className)
            assertEquals(ActAddProfile::class.java.name, nextScreen())
        }
    }
}

package com.bellezo.app.activities.splash

import android.os.Looper
import com.bellezo.app.activities.dashboard.ActDashboard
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
 * Job 1, the start: the splash hands off one second after it shows, to the welcome screen for a
 * new user and to the dashboard for a logged-in one.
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
    fun loggedInUserGoesToDashboard() {
        Backend().use { backend ->
            backend.login()
            assertEquals(ActDashboard::class.java.name, nextScreen())
        }
    }
}

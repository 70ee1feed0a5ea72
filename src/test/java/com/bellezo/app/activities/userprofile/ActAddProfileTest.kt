package com.bellezo.app.activities.userprofile

import android.os.Looper
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper

/**
 * A logged-in user with no name types name and e-mail and taps Done; the profile is saved
 * at the backend and a user without a persona goes on to choose one.
 */
@RunWith(RobolectricTestRunner::class)
class ActAddProfileTest {
    @Test
    fun doneSavesProfileAndOpensPersona() = Backend().use { backend ->
        // A new user signed in with the phone code: the login leaves them on the profile screen.
        val userId = backend.signIn("2025550143", name = null)
        val act = Robolectric.buildActivity(ActAddProfile::class.java).setup().get()
        act.edtName.setText("sam lee")
        act.edtEmail.setText("sam@example.com")
        act.txtDone.performClick()
        val deadline = System.currentTimeMillis() + 20000
        while (shadowOf(act).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(ActOnBoardingPersona::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
        assertEquals("Sam Lee", PrefsHelper.getString("NAME", ""))
        assertEquals("sam@example.com", PrefsHelper.getString("EMAIL", ""))
        assertEquals("Sam Lee", backend.user(userId)!!.get("name").asString)
    }
}

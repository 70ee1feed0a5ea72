/*
 * Opens the welcome screen, finds "Get started" by walking its view tree, clicks it, and checks
 * that the phone-number screen is started and the welcome screen is finishing.
 */
package com.bellezo.app.activities.welcome

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellezo.app.activities.phonenumber.ActPhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Get started" on the welcome screen opens the phone-number login and closes the welcome. */
@RunWith(RobolectricTestRunner::class)
class ActWelComeScreenTest {
    /**
     * Depth-first search returning the first TextView whose text matches exactly; buttons are
     * TextViews, so they match too. Returns null when no view matches.
     */
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun getStartedOpensPhoneLogin() {
        val welcome = Robolectric.buildActivity(ActWelComeScreen::class.java).setup().get()
        // The search starts at the window's decor view, so every view on the screen is covered.
        withText(welcome.window.decorView, "Get started")!!.performClick()
        assertEquals(ActPhoneNumber::class.java.name, shadowOf(welcome).nextStartedActivity?.component?.className)
        assertTrue(welcome.isFinishing)
    }
}

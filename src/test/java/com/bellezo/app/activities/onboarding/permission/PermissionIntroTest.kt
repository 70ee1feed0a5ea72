package com.bellezo.app.activities.onboarding.permission

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 17: Continue on the permission intro asks Android for the first missing permission. */
@RunWith(RobolectricTestRunner::class)
class PermissionIntroTest {
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun continueRequestsMissingPermission() {
        val act = Robolectric.buildActivity(ActOnboardingPermissionIntro::class.java).setup().get()
        withText(act.window.decorView, "Continue")!!.performClick()
        val asked = shadowOf(act).lastRequestedPermission
        assertTrue(asked != null && asked.requestedPermissions.isNotEmpty())
    }
}

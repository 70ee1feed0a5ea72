package com.bellezo.app.activities.onboarding

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The onboarding screens and where their buttons lead (the whole flow is OnboardingFlowTest). */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    // The custom place shows its name field, and set-up without a name asks for one.
    @Test
    fun customFavPlaceNeedsName() {
        val act = Robolectric.buildActivity(ActOnboardingAddFavPlace::class.java).setup().get()
        (act.binding!!.customOptionRow as View).performClick()
        assertEquals(View.VISIBLE, (act.binding!!.customTitleInput as View).visibility)
        (act.binding!!.setupButton as View).performClick()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}

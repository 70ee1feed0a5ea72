/*
 * Checks under Robolectric that a display unit delivered while the dashboard runs brings up the
 * trial-end reminder sheet with its payload's texts, and that its button starts the paywall. Each
 * test gets its own Backend, logged in before and closed after.
 */
package com.bellezo.app.fragments.ct.display

import android.os.Looper
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.membership.ActFentenoNew
import com.bellezo.app.launch.DisplayUnits
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A trial-end display unit (type 105) that CleverTap delivers shows the reminder sheet over
 * the dashboard; its button opens the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class TrialEndReminderBottomSheetTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
        backend.login()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun deliveredReminderShowsAndOpensThePaywall() {
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        // The nested JSON string holds the sheet's texts; the title and button checked below must
        // match it.
        DisplayUnits.deliver("unit-105", mapOf(
            "native_display_type" to "105",
            "data_trial_end_reminder" to """{"trialContent":{"trial_main_title":"Your free trial ends soon","button_positive":"Keep premium"}}"""
        ))
        // No looper idling comes between delivery and this lookup; the cast throws if no sheet
        // carries the class-name tag.
        val sheet = dashboard.supportFragmentManager.findFragmentByTag(TrialEndReminderBottomSheet::class.java.name) as TrialEndReminderBottomSheet
        assertEquals("Your free trial ends soon", sheet.requireView().findViewById<TextView>(R.id.txtTitle).text.toString())
        val button = sheet.requireView().findViewById<TextView>(R.id.txtTrialEndReminderButton)
        assertEquals("Keep premium", button.text.toString())
        button.performClick()
        // Peeking reads the next started activity without removing it, while waitFor keeps polling
        // until it is the paywall.
        assertTrue(Backend.waitFor { shadowOf(dashboard).peekNextStartedActivity()?.component?.className == ActFentenoNew::class.java.name })
    }
}

package com.bellezo.app.activities.setting

import android.Manifest
import android.view.View
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.setupwizard.ActSetupWizardDetails
import com.bellezo.app.fragments.beforetrip.FragPhoneUseAlert
import com.bellezo.app.fragments.beforetrip.FragSpeedAlert
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AudioMessageFragment
import unnamed.CalendarReminderFragment
import unnamed.EmergencyDispatchFragment

/**
 * Each row of the Safety tab opens the alert settings host with the screen the row
 * names; the location reminder row of a user without reminders opens their set-up step.
 * The dispatch screen's Upgrade and the set-up step's Continue to it: AlertSettingsTest.
 */
@RunWith(RobolectricTestRunner::class)
class ActAlertScreenTest {
    private lateinit var backend: Backend

    @Before fun start() { backend = Backend(); backend.login() }
    @After fun stop() = backend.close()

    @Test
    fun safetyRowsOpenTheirAlertScreens() {
        // Calendar access was given: the calendar row goes straight to the meetings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val expected = mapOf(
            R.id.lnrAudioMessageAlerts to AudioMessageFragment::class.java,
            R.id.lnrEmergencyCrashResponse to EmergencyDispatchFragment::class.java,
            R.id.lnrPhoneUsage to FragPhoneUseAlert::class.java,
            R.id.lnrSpeedingAlerts to FragSpeedAlert::class.java,
            R.id.lnrCalendarAlerts to CalendarReminderFragment::class.java
        )
        val dashboard = Screens.dashboard(R.id.lnrBeforeTrip)
        for ((row, fragment) in expected) {
            val screen = Screens.tap(dashboard, row) as ActAlertScreen
            assertEquals(fragment, screen.supportFragmentManager.findFragmentById(R.id.fragContainer)?.javaClass)
        }
        // The phone use screen shows no words of another screen.
        val phoneUse = Screens.tap(dashboard, R.id.lnrPhoneUsage)!!
        assertEquals("", phoneUse.findViewById<TextView>(R.id.txtEmergencyDispatch).text.toString() + phoneUse.findViewById<TextView>(R.id.txtLearnMore).text)
        assertEquals(ActSetupWizardDetails::class.java, Screens.tap(dashboard, R.id.lnrLocationAlerts)?.javaClass)
    }

    @Test
    fun alertScreenStaysOpenWhenTheScreenTurns() {
        val opened = Screens.tap(Screens.dashboard(R.id.lnrBeforeTrip), R.id.lnrSpeedingAlerts)!!
        // Turning the phone makes Android build the screen again around the fragment it kept.
        val turned = Robolectric.buildActivity(ActAlertScreen::class.java, opened.intent).setup().recreate().get()
        assertFalse(turned.isFinishing)
        assertTrue(turned.supportFragmentManager.findFragmentById(R.id.fragContainer) is FragSpeedAlert)
    }
}

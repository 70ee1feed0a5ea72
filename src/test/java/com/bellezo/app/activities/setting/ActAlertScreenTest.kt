package com.bellezo.app.activities.setting

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.membership.ActFentenoNew
import com.bellezo.app.activities.setupwizard.ActSetupWizardDetails
import com.bellezo.app.framework.SetupWizardData
import com.bellezo.app.helper.Constant
import com.bellezo.app.fragments.beforetrip.FragPhoneUseAlert
import com.bellezo.app.fragments.beforetrip.FragSpeedAlert
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Jobs 47, 48: each row of the Safety tab opens the alert settings host with the screen the row
 * names; the location reminder row of a user without reminders opens their set-up step (job 55);
 * the set-up wizard's Continue opens the emergency dispatch screen, whose Upgrade opens the paywall.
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
    fun wizardContinueOpensEmergencyDispatchWhoseUpgradeOpensThePaywall() {
        val data = SetupWizardData()
        data.setupWizardType = Constant.SetupWizardType.EMERGENCY_CRASH_RESPONSE
        val wizardIntent = Intent(RuntimeEnvironment.getApplication(), ActSetupWizardDetails::class.java).putExtra("data", data)
        val wizard = Robolectric.buildActivity(ActSetupWizardDetails::class.java, wizardIntent).setup().get()
        val continueButton = wizard.findViewById<View>(R.id.lnrContinue)
        assertTrue(continueButton.isShown && continueButton.height > 0)
        continueButton.performClick()
        val screen = Robolectric.buildActivity(ActAlertScreen::class.java, shadowOf(wizard).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fragContainer) as EmergencyDispatchFragment
        fragment.requireView().findViewById<View>(R.id.txtUpgradeCrash).performClick()
        assertEquals(ActFentenoNew::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}

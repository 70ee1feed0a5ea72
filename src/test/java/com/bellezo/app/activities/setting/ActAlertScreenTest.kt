package com.bellezo.app.activities.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.membership.ActFentenoNew
import com.bellezo.app.activities.setupwizard.ActSetupWizardDetails
import com.bellezo.app.framework.SetupWizardData
import com.bellezo.app.helper.Constant
import com.bellezo.app.fragments.beforetrip.FragPhoneUseAlert
import com.bellezo.app.fragments.beforetrip.FragSpeedAlert
import com.bellezo.app.fragments.beforetrip.locationreminder.FragLocationReminderList
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.StubServer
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
import unnamed.PrefsHelper

/**
 * Job 48: the alert settings host shows the screen its "type" extra names; the set-up wizard's
 * Continue opens the emergency dispatch screen, whose Upgrade opens the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class ActAlertScreenTest {
    private lateinit var server: StubServer

    @Before fun start() { server = Backend().server; PrefsHelper.putString("USER_ID", "42") }
    @After fun stop() = server.stop()

    @Test
    fun typeExtraPicksTheAlertScreen() {
        val expected = mapOf(
            "REMINDER_LIST" to FragLocationReminderList::class.java,
            "CALENDAR_LIST" to CalendarReminderFragment::class.java,
            "SPEEDING_ALERT" to FragSpeedAlert::class.java,
            "PHONE_USE_ALERT" to FragPhoneUseAlert::class.java,
            "AUDIO_MESSAGE" to AudioMessageFragment::class.java,
            "EMERGENCY_DISPATCH_SERVICE" to EmergencyDispatchFragment::class.java
        )
        for ((type, fragment) in expected) {
            val intent = Intent(RuntimeEnvironment.getApplication(), ActAlertScreen::class.java).putExtra("type", type)
            val screen = Robolectric.buildActivity(ActAlertScreen::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(type, fragment, screen.supportFragmentManager.findFragmentById(R.id.fragContainer)?.javaClass)
        }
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

package com.bellezo.app.activities.setupwizard

import android.content.Intent
import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActAlertScreen
import com.bellezo.app.framework.SetupWizardData
import com.bellezo.app.helper.Constant
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.StubServer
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
import unnamed.PrefsHelper

/** Job 55: a checklist step's "Setup" opens the setting it explains. */
@RunWith(RobolectricTestRunner::class)
class ActSetupWizardDetailsTest {
    private lateinit var server: StubServer

    @Before fun start() { server = Backend().server; PrefsHelper.putString("USER_ID", "42") }
    @After fun stop() = server.stop()

    @Test
    fun speedAlertStepOpensSpeedingAlertSettings() {
        val data = SetupWizardData()
        data.title = "High speed alerts"
        data.description = "Get warned when driving too fast"
        data.setupWizardType = Constant.SetupWizardType.HIGH_SPEED_ALERTS
        val intent = Intent(RuntimeEnvironment.getApplication(), ActSetupWizardDetails::class.java).putExtra("data", data)
        val wizard = Robolectric.buildActivity(ActSetupWizardDetails::class.java, intent).setup().get()
        wizard.findViewById<View>(R.id.lnrContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(wizard).nextStartedActivity
        assertEquals(ActAlertScreen::class.java.name, next?.component?.className)
        assertEquals("SPEEDING_ALERT", next?.getStringExtra("type"))
        assertTrue(wizard.isFinishing)
        // A free plan opens the settings without turning the alert on.
        assertFalse(PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false))
    }
}

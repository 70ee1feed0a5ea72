package com.bellezo.app.activities.setupwizard

import android.content.Intent
import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActAlertScreen
import com.bellezo.app.framework.SetupWizardData
import com.bellezo.app.helper.Constant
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
import unnamed.PrefsHelper
import unnamed.PermissionSetupSheet
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.activities.application.App

/**
 * Job 55: a checklist step's "Setup" opens the setting it explains; the permission sheet lists the
 * steps that grant the one permission missing.
 */
@RunWith(RobolectricTestRunner::class)
class ActSetupWizardDetailsTest {
    private lateinit var backend: Backend

    @Before fun start() { backend = Backend(); backend.login() }
    @After fun stop() = backend.close()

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

    @Test
    fun permissionSheetListsTheStepsForLocation() {
        val data = SetupWizardData()
        data.setupWizardType = Constant.SetupWizardType.HIGH_SPEED_ALERTS
        val intent = Intent(RuntimeEnvironment.getApplication(), ActSetupWizardDetails::class.java).putExtra("data", data)
        val wizard = Robolectric.buildActivity(ActSetupWizardDetails::class.java, intent).setup().get()
        // Location is allowed while in use, not all the time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val sheet = PermissionSetupSheet().apply { permissionConsider = App.PermissionConsider.LOCATION }
        sheet.show(wizard.supportFragmentManager, PermissionSetupSheet::class.java.name)
        shadowOf(Looper.getMainLooper()).idle()
        val steps = sheet.requireView().findViewById<RecyclerView>(R.id.rcvPermissionSetting)
        assertTrue(steps.childCount > 0)
        assertTrue((steps.getChildAt(0) as TextView).text.startsWith("1. "))
    }
}

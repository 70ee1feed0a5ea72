/*
 * Each test gets a fresh stub Backend with a signed-in user before it runs and closes it
 * afterwards, then opens the dashboard's Safety tab through Screens. open() taps a row and casts
 * the result to ActAlertScreen; the speeding tests reach FragSpeedAlert in fragContainer through
 * its binding. Each check pairs a control's selected state with the PrefsHelper key behind it.
 */
package com.bellezo.app.fragments.beforetrip

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActAlertScreen
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import com.google.android.material.slider.Slider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PrefsHelper

/** The speeding and phone-use alert switches, and the speeding thresholds, opened from the Safety tab; its low battery switch. */
@RunWith(RobolectricTestRunner::class)
class BeforeTripAlertsTest {
    private lateinit var backend: Backend

    @Before fun start() { backend = Backend(); backend.login() }
    @After fun stop() = backend.close()

    /** The alert screen that the Safety tab's [row] opens. */
    private fun open(row: Int): ActAlertScreen = Screens.tap(Screens.dashboard(R.id.lnrBeforeTrip), row) as ActAlertScreen

    @Test
    fun speedingAlertStaysOffForAnUnpaidUser() {
        val screen = open(R.id.lnrSpeedingAlerts)
        // The alert screen hosts the speeding fragment in fragContainer.
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fragContainer) as FragSpeedAlert
        val toggle = fragment.binding!!.icon2 as View
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // For an unpaid user the click leaves the toggle unselected and the preference false.
        assertFalse(toggle.isSelected)
        assertFalse(PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false))
    }

    @Test
    fun speedingAlertScreenDrawsItsThresholds() {
        val binding = (open(R.id.lnrSpeedingAlerts).supportFragmentManager.findFragmentById(R.id.fragContainer) as FragSpeedAlert).binding!!
        // Above and under 50 mph, 10 mph over the limit; 2 minutes between alerts.
        val sliders = listOf(binding.control1, binding.control3, binding.control2).map { it as Slider }
        // Each slider is drawn onto a bitmap of its own size before its value is read.
        sliders.forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        // The order follows the list above (control1, control3, control2): 10, 10 and 2.
        assertEquals(listOf(10f, 10f, 2f), sliders.map { it.value })
    }

    @Test
    fun phoneUseAlertIsSwitchedOnAndSaved() {
        val screen = open(R.id.lnrPhoneUsage)
        val toggle = screen.findViewById<View>(R.id.imgPhoneUsage)
        toggle.performClick()
        // This toggle opens no dialog: one click selects it and saves the preference.
        assertTrue(toggle.isSelected)
        assertTrue(PrefsHelper.getBoolean("IS_PHONE_USAGE_ENABLE", false))
    }

    @Test
    fun lowBatteryAlertStaysOffWhenItsDialogIsCancelled() {
        val toggle = Screens.dashboard(R.id.lnrBeforeTrip).findViewById<View>(R.id.imgLowBatteryAlert)
        assertFalse(toggle.isSelected)
        toggle.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.NEGATIVE).performClick()
        // Queued main-looper work runs first, so a late change would show in the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(toggle.isSelected)
        assertFalse(PrefsHelper.getBoolean("LOW_BATTERY_ALERT", false))
    }
}

package com.bellezo.app.fragments.beforetrip

import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActAlertScreen
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper

/** Jobs 49 and 50: the speeding and phone-use alert switches, opened from the Safety tab. */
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
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fragContainer) as FragSpeedAlert
        val toggle = fragment.binding!!.icon2 as View
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(toggle.isSelected)
        assertFalse(PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false))
    }

    @Test
    fun phoneUseAlertIsSwitchedOnAndSaved() {
        val screen = open(R.id.lnrPhoneUsage)
        val toggle = screen.findViewById<View>(R.id.imgPhoneUsage)
        toggle.performClick()
        assertTrue(toggle.isSelected)
        assertTrue(PrefsHelper.getBoolean("IS_PHONE_USAGE_ENABLE", false))
    }
}

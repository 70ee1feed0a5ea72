package com.bellezo.app.fragments.beforetrip

import android.content.Intent
import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActAlertScreen
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.StubServer
import org.junit.After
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

/** Jobs 49 and 50: the speeding and phone-use alert switches of the alert settings host. */
@RunWith(RobolectricTestRunner::class)
class BeforeTripAlertsTest {
    private lateinit var server: StubServer

    @Before fun start() { server = Backend().server; PrefsHelper.putString("USER_ID", "42") }
    @After fun stop() = server.stop()

    private fun open(type: String): ActAlertScreen {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActAlertScreen::class.java).putExtra("type", type)
        val screen = Robolectric.buildActivity(ActAlertScreen::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun speedingAlertStaysOffForAnUnpaidUser() {
        val screen = open("SPEEDING_ALERT")
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fragContainer) as FragSpeedAlert
        val toggle = fragment.binding!!.icon2 as View
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(toggle.isSelected)
        assertFalse(PrefsHelper.getBoolean("velretor.com.blellibrary.SPEED_ALERT_ENABLE", false))
    }

    @Test
    fun phoneUseAlertIsSwitchedOnAndSaved() {
        val screen = open("PHONE_USE_ALERT")
        val toggle = screen.findViewById<View>(R.id.imgPhoneUsage)
        toggle.performClick()
        assertTrue(toggle.isSelected)
        assertTrue(PrefsHelper.getBoolean("IS_PHONE_USAGE_ENABLE", false))
    }
}

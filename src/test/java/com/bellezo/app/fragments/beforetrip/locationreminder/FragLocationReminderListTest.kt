package com.bellezo.app.fragments.beforetrip.locationreminder

import android.content.Intent
import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActAlertScreen
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper

/** Job 51: "add" on the location reminder list opens the new-reminder form. */
@RunWith(RobolectricTestRunner::class)
class FragLocationReminderListTest {
    private lateinit var server: StubServer

    @Before fun start() { server = Backend().server; PrefsHelper.putString("USER_ID", "42") }
    @After fun stop() = server.stop()

    @Test
    fun addOpensTheReminderForm() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActAlertScreen::class.java).putExtra("type", "REMINDER_LIST")
        val screen = Robolectric.buildActivity(ActAlertScreen::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.lnrMainLayout).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ActOtoSetting::class.java.name, next?.component?.className)
        assertEquals("OTO_ADD_REMINDERS", next?.getStringExtra("type"))
    }
}

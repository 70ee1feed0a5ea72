package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActAlertScreen
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 52 and 53: calendar meeting reminders and the emergency dispatch screen. */
@RunWith(RobolectricTestRunner::class)
class AlertSettingsTest {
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
    fun calendarRemindersStayOffForAnUnpaidUser() {
        val screen = open("CALENDAR_LIST")
        val toggle = screen.findViewById<View>(R.id.imgCalendarReminder)
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(toggle.isSelected)
        assertFalse(PrefsHelper.getBoolean("IS_CALENDAR_REMINDER_ALERTS", false))
    }

    @Test
    fun testingEmergencyContactsStartsTheDispatchDemo() {
        PrefsHelper.putBoolean("CRASH_DETECTION_ENABLE", true)
        val screen = open("EMERGENCY_DISPATCH_SERVICE")
        screen.findViewById<View>(R.id.txtTestEmergencyContacts).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun addToContactsAsksToInsertTheEmergencyAgent() {
        PrefsHelper.putBoolean("is_otozen_emergency_contact_added", false)
        val screen = open("EMERGENCY_DISPATCH_SERVICE")
        screen.findViewById<View>(R.id.txtOtoZenAddContact).performClick()
        val insert = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(android.provider.ContactsContract.Intents.Insert.ACTION, insert.action)
        assertEquals("Emergency Agent", insert.getStringExtra(android.provider.ContactsContract.Intents.Insert.NAME))
    }
}

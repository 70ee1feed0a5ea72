package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.membership.ActFentenoNew
import com.bellezo.app.activities.setting.ActAlertScreen
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 52 and 53: calendar meeting reminders and the emergency dispatch screen, opened from the Safety tab. */
@RunWith(RobolectricTestRunner::class)
class AlertSettingsTest {
    private lateinit var backend: Backend
    private val calendar = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    @Before fun start() { backend = Backend() }
    @After fun stop() = backend.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The alert screen that the Safety tab's [row] opens. */
    private fun open(row: Int): ActAlertScreen = Screens.tap(Screens.dashboard(R.id.lnrBeforeTrip), row) as ActAlertScreen

    @Test
    fun calendarRemindersStayOffForAnUnpaidUser() {
        backend.login()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*calendar)
        val toggle = open(R.id.lnrCalendarAlerts).findViewById<View>(R.id.imgCalendarReminder)
        assertEquals(ActFentenoNew::class.java, Screens.tap(toggle)?.javaClass)
        assertFalse(toggle.isSelected)
        assertFalse(PrefsHelper.getBoolean("IS_CALENDAR_REMINDER_ALERTS", false))
    }

    @Test
    fun turningRemindersOnAsksForTheCalendarAgain() {
        // A user who bought the plan (the store's sale recorded at the backend; billing answers unpaid).
        backend.signIn("5550100", paid = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*calendar)
        val screen = open(R.id.lnrCalendarAlerts)
        val toggle = screen.findViewById<View>(R.id.imgCalendarReminder)
        assertTrue(toggle.isSelected)
        toggle.performClick()
        assertFalse(PrefsHelper.getBoolean("IS_CALENDAR_REMINDER_ALERTS", true))
        // The calendar access is taken back in the system settings.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*calendar)
        toggle.performClick()
        idle()
        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_CALENDAR))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*calendar)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        assertTrue(toggle.isSelected)
        assertTrue(PrefsHelper.getBoolean("IS_CALENDAR_REMINDER_ALERTS", false))
    }

    @Test
    fun upgradeCrashDetectionOpensThePaywall() {
        backend.login()
        val screen = open(R.id.lnrEmergencyCrashResponse)
        assertEquals(ActFentenoNew::class.java, Screens.tap(screen, R.id.txtUpgradeCrash)?.javaClass)
    }

    @Test
    fun crashDetectionOnOffersTheDispatchDemoAndTheAgentsContact() {
        backend.signIn("5550100", paid = true)
        val screen = open(R.id.lnrEmergencyCrashResponse)
        // "Learn more about detection." opens crash detection's set-up step, whose Continue turns it on.
        val learnMore = screen.findViewById<TextView>(R.id.txtLearnMoreRequirement)
        val wizard = Screens.follow {
            (learnMore.text as Spanned).getSpans(0, learnMore.length(), ClickableSpan::class.java)[0].onClick(learnMore)
        }!!
        val dispatch = Screens.tap(wizard, R.id.lnrContinue) as ActAlertScreen
        dispatch.findViewById<View>(R.id.txtTestEmergencyContacts).performClick()
        idle()
        assertNotNull(ShadowDialog.getLatestDialog())
        dispatch.findViewById<View>(R.id.txtOtoZenAddContact).performClick()
        val insert = shadowOf(dispatch).nextStartedActivityForResult.intent
        assertEquals(android.provider.ContactsContract.Intents.Insert.ACTION, insert.action)
        assertEquals("Emergency Agent", insert.getStringExtra(android.provider.ContactsContract.Intents.Insert.NAME))
    }
}

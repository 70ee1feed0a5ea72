/*
 * Drives the alert screen under Robolectric. Each test signs a user in on a new Backend and, where
 * needed, grants or denies the calendar permissions on the application shadow. It then opens
 * ActAlertScreen from a Safety-tab row through Screens, clicks its views, and checks the toggle's
 * selected state, the IS_CALENDAR_REMINDER_ALERTS preference, started activities and dialogs. For
 * the meeting list, DeviceCalendar is registered under the calendar authority and PlaceGeocoder
 * takes Geocoder's place, so the screen reads two fixed meetings and resolves their places to
 * known points. The tests that need permissions, location or the provider set them up before
 * opening the screen.
 */
package unnamed

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Rect
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.CalendarContract
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.membership.ActFentenoNew
import com.bellezo.app.activities.onboarding.OnboardingFlowTest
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/** Calendar meeting reminders and the emergency dispatch screen, opened from the Safety tab. */
@RunWith(RobolectricTestRunner::class)
class AlertSettingsTest {
    private lateinit var backend: Backend
    /**
     * Read and write are granted or denied together, spread into the shadow calls with *.
     */
    private val calendar = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    /**
     * Each test gets its own Backend, so users and purchases from one test do not reach another;
     * stop closes it afterwards.
     */
    @Before fun start() { backend = Backend() }
    @After fun stop() = backend.close()

    /**
     * Runs the tasks queued on the main looper, so work posted by a click has landed before the
     * next assertion reads the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The alert screen that the Safety tab's [row] opens. */
    private fun open(row: Int): ActAlertScreen = Screens.tap(Screens.dashboard(R.id.lnrBeforeTrip), row) as ActAlertScreen

    /**
     * With the default false, the last check passes whether the key is absent or stored false; it
     * fails only if the tap wrote true.
     */
    @Test
    fun calendarRemindersStayOffForAnUnpaidUser() {
        // Unlike signIn with paid = true, this user has no recorded purchase, so the toggle's tap
        // goes to ActFentenoNew instead of switching reminders on.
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
        // The default here is true, so this passes only if the first click actually wrote false.
        assertFalse(PrefsHelper.getBoolean("IS_CALENDAR_REMINDER_ALERTS", true))
        // The calendar access is taken back in the system settings.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*calendar)
        toggle.performClick()
        idle()
        // The shadow keeps the permissions the screen last asked for; READ_CALENDAR must be among
        // them after access was taken away.
        assertTrue(shadowOf(screen).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_CALENDAR))
        OnboardingFlowTest.grantAsked(screen)
        assertTrue(toggle.isSelected)
        // The default is false, so this passes only if the granted request stored true.
        assertTrue(PrefsHelper.getBoolean("IS_CALENDAR_REMINDER_ALERTS", false))
    }

    @Test
    @Config(shadows = [PlaceGeocoder::class])
    fun twoMeetingsShowTheirTimesAndPlaces() {
        // A user who bought the plan (the store's sale recorded at the backend).
        backend.signIn("5550100", paid = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*calendar, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The phone is 33 km from the first place and 78 km from the second.
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // GPS must be enabled on the shadow LocationManager before simulateLocation, or the fix is
        // not handed to listeners of that provider.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.3; longitude = -75.0; time = System.currentTimeMillis() })
        // Registers DeviceCalendar under CalendarContract.AUTHORITY, so the app's calendar queries
        // reach its two rows.
        Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        val screen = open(R.id.lnrCalendarAlerts)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewMeetings)
        // On opening, each meeting's title shows whole in the window, and no empty-state text shows beside them.
        fun whole(v: View) = v.isShown && Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height }
        val titles = DeviceCalendar.HOURS.indices.map { "Meeting $it" }
        assertTrue(Backend.waitFor { titles.indices.all { i -> list.findViewHolderForAdapterPosition(i)?.itemView
            ?.findViewById<TextView>(R.id.txtMeetingTitle)?.let { whole(it) && it.text.toString() == titles[i] } == true } })
        // The no-data title and description must stay hidden while meetings are listed.
        val emptyTexts = listOf(R.id.txtNoDataTitle, R.id.txtNoDataDesc).map { screen.findViewById<View>(it) }
        assertFalse(emptyTexts.any { it.isShown })
        // The user scrolls to each meeting in turn.
        fun row(i: Int): View? {
            // The row is scrolled into view and laid out by idle before its holder is read;
            // holders exist only for rows on screen.
            list.scrollToPosition(i)
            idle()
            return list.findViewHolderForAdapterPosition(i)?.itemView
        }
        // A row not yet bound makes ?.text null, and toString turns that into the string "null",
        // so the comparison fails instead of throwing.
        fun shown(id: Int) = DeviceCalendar.PLACES.indices.map { row(it)?.findViewById<TextView>(id)?.text.toString() }
        // The wait's result is ignored; the assertion on the next line reports any mismatch.
        Backend.waitFor { shown(R.id.txtPhysicalLocation) == DeviceCalendar.PLACES }
        assertEquals(DeviceCalendar.PLACES, shown(R.id.txtPhysicalLocation))
        // The pattern follows the device's clock setting; hour 9 gives "9:00 AM" in 12-hour form
        // and "9:00" in 24-hour form.
        val clock = SimpleDateFormat(if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm", Locale.US)
        // Each row spans its hour to the next: 9 to 10 and 14 to 15, joined by " - ".
        assertEquals(DeviceCalendar.HOURS.map { clock.format(DeviceCalendar.at(it)) + " - " + clock.format(DeviceCalendar.at(it + 1)) }, shown(R.id.txtTime))
        // Each row shows its ETA (the stand-in's drive at 50 km/h from 40.3,-75.0: 33 km and 78 km), and again once the
        // reminders are switched off and on.
        fun etas() = Backend.waitFor { DeviceCalendar.PLACES.indices.all { row(it)?.findViewById<View>(R.id.llEta)?.isShown == true }
            && shown(R.id.txtEta) == listOf("40 minutes", "1 hour 33 minutes") }
        // Both places lie on longitude -75.0, at latitudes 40.0 and 41.0; from 40.3 that is 0.3
        // and 0.7 degrees of latitude, about 33 km and 78 km.
        assertTrue(etas())
        val toggle = screen.findViewById<View>(R.id.imgCalendarReminder)
        // Off and then on again; the ETAs must come back after the list is rebuilt.
        toggle.performClick()
        idle()
        toggle.performClick()
        assertTrue(etas())
        assertFalse(emptyTexts.any { it.isShown })
    }

    /** The phone's calendar: two meetings tomorrow, each at its place. */
    class DeviceCalendar : ContentProvider() {
        companion object {
            /**
             * Start hours of the two meetings, on a 24-hour clock; row i uses HOURS[i] and
             * PLACES[i].
             */
            val HOURS = listOf(9, 14)
            val PLACES = listOf("12 Main St, Springfield", "5 Oak Ave, Springfield")

            /**
             * Tomorrow at the given hour with minutes and seconds set to zero. Both the provider
             * and the tests' expected times are derived from it.
             */
            fun at(hour: Int): Date = Calendar.getInstance().apply {
                add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
            }.time
        }

        /**
         * Returning true reports that the provider loaded.
         */
        override fun onCreate() = true

        // Instances in the reader's column order: id, event id, title, begin, end, place, description, organizer, rule, all day.
        override fun query(uri: Uri, columns: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(columns).apply {
                for (i in HOURS.indices) {
                    // Row i has id and event id i, title "Meeting i", begin and end in epoch
                    // milliseconds one hour apart, empty description and organizer, no recurrence
                    // rule, and 0 for all day.
                    addRow(arrayOf<Any?>(i, i, "Meeting $i", at(HOURS[i]).time, at(HOURS[i] + 1).time, PLACES[i], "", "", null, 0))
                }
            }

        /**
         * The provider is read-only: inserts return no Uri, deletes and updates report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The phone's geocoder: it finds each meeting's place, at a point of its own. */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        private fun place(i: Int) = Address(Locale.US).apply { setAddressLine(0, DeviceCalendar.PLACES[i]); latitude = 40.0 + i; longitude = -75.0 }

        /**
         * Only names listed in PLACES resolve; any other name has index -1, which PLACES cannot be
         * indexed by.
         */
        @Implementation
        fun getFromLocationName(name: String, maxResults: Int): List<Address> = listOf(place(DeviceCalendar.PLACES.indexOf(name)))

        /**
         * Rounding maps a latitude back to its place index, for example 41.2 gives 1; only
         * latitudes that round to 40 or 41 resolve.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(place((latitude - 40.0).roundToInt()))
    }

    @Test
    fun dialInNumbersOpenWhenThePhoneTurns() {
        backend.signIn("5550100", paid = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*calendar)
        Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        // The screen is rebuilt from the opened screen's intent through an ActivityController, so
        // the test can call recreate on it later.
        val screen = Robolectric.buildActivity(ActAlertScreen::class.java, open(R.id.lnrCalendarAlerts).intent).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.recyclerViewMeetings)
        assertTrue(Backend.waitFor { list.findViewHolderForAdapterPosition(0) != null })
        // The first meeting's menu, then its conference numbers.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgOptionMenu).performClick()
        // The latest dialog is the meeting's option menu; its conference-number entry opens the
        // dial-in dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_edit_conf_number).performClick()
        idle()
        val meetings = screen.get().supportFragmentManager.findFragmentById(R.id.fragContainer)!!
        // The dial-in dialog is looked up by class name in the child fragment manager of the
        // fragment in fragContainer.
        assertNotNull(meetings.childFragmentManager.findFragmentByTag(DialInDialogFragment::class.java.name))
        // Turning the phone makes Android build the screen again, with the fragments it kept.
        val turned = screen.recreate().get()
        assertFalse(turned.isFinishing)
        assertTrue(turned.supportFragmentManager.findFragmentById(R.id.fragContainer) is CalendarReminderFragment)
    }

    @Test
    fun upgradeCrashDetectionOpensThePaywall() {
        backend.login()
        val screen = open(R.id.lnrEmergencyCrashResponse)
        // The upgrade text on the crash-response screen of an unpaid user starts ActFentenoNew.
        assertEquals(ActFentenoNew::class.java, Screens.tap(screen, R.id.txtUpgradeCrash)?.javaClass)
    }

    @Test
    fun crashDetectionOnOffersTheDispatchDemoAndTheAgentsContact() {
        backend.signIn("5550100", paid = true)
        val screen = open(R.id.lnrEmergencyCrashResponse)
        // "Learn more about detection." opens crash detection's set-up step, whose Continue turns it on.
        val learnMore = screen.findViewById<TextView>(R.id.txtLearnMoreRequirement)
        // The link in the text is reached by calling the first ClickableSpan's onClick directly,
        // as a tap on it would.
        val wizard = Screens.follow {
            (learnMore.text as Spanned).getSpans(0, learnMore.length(), ClickableSpan::class.java)[0].onClick(learnMore)
        }!!
        val continueButton = wizard.findViewById<View>(R.id.lnrContinue)
        // A height above zero shows the button was laid out, not only marked visible.
        assertTrue(continueButton.isShown && continueButton.height > 0)
        val dispatch = Screens.tap(continueButton) as ActAlertScreen
        dispatch.findViewById<View>(R.id.txtTestEmergencyContacts).performClick()
        idle()
        assertNotNull(ShadowDialog.getLatestDialog())
        dispatch.findViewById<View>(R.id.txtOtoZenAddContact).performClick()
        // The add-contact tap must start the contacts insert screen for a result, named for the
        // agent.
        val insert = shadowOf(dispatch).nextStartedActivityForResult.intent
        assertEquals(android.provider.ContactsContract.Intents.Insert.ACTION, insert.action)
        assertEquals("Emergency Agent", insert.getStringExtra(android.provider.ContactsContract.Intents.Insert.NAME))
    }
}

/*
 * Robolectric tests that drive the set-up wizard and the permission sheet against a stub Backend,
 * which is logged in before each test and closed after it. The calendar test reaches the wizard
 * from a dashboard tab. It clicks Continue inside Screens.follow, checks that READ_CALENDAR was
 * requested, grants it, and expects the screen handed back to host CalendarReminderFragment. Both
 * SOS tests build their sheet through sosPermissionSheet, which looks it up in the map fragment's
 * child fragment manager. The main looper is idled after clicks so that posted work has run before
 * anything is asserted.
 */
package com.bellezo.app.activities.setupwizard

import android.Manifest
import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.onboarding.OnboardingFlowTest
import com.bellezo.app.activities.setting.ActAlertScreen
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BuddiesMapFragment
import unnamed.CalendarReminderFragment
import unnamed.PermissionSetupSheet
import unnamed.PrefsHelper

/**
 * The Safety tab's calendar row of a user who never gave calendar access opens its set-up
 * step, whose Continue asks for the calendar and opens the setting it explains; SOS on the map
 * without location all the time shows the sheet of the steps that grant it.
 */
@RunWith(RobolectricTestRunner::class)
class ActSetupWizardDetailsTest {
    /**
     * A new Backend for each test, so no state carries over between tests.
     */
    private lateinit var backend: Backend

    /**
     * Logging in first lets Screens.dashboard open a signed-in dashboard.
     */
    @Before fun start() { backend = Backend(); backend.login() }
    @After fun stop() = backend.close()

    @Test
    fun calendarStepAsksForTheCalendarAndOpensTheMeetings() {
        val wizard = Screens.tap(Screens.dashboard(R.id.lnrBeforeTrip), R.id.lnrCalendarAlerts) as ActSetupWizardDetails
        assertEquals("Sync Calendar to Get Started", wizard.findViewById<TextView>(R.id.txtSetup).text.toString())
        val meetings = Screens.follow {
            wizard.findViewById<View>(R.id.lnrContinue).performClick()
            // Runs the work the click posted, so the permission request exists before it is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(shadowOf(wizard).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_CALENDAR))
            // The grant happens inside the follow block, so the screen it leads to is the one cast
            // to ActAlertScreen.
            OnboardingFlowTest.grantAsked(wizard)
        } as ActAlertScreen
        assertEquals(CalendarReminderFragment::class.java, meetings.supportFragmentManager.findFragmentById(R.id.fragContainer)?.javaClass)
        // Opening the alert screen also finishes the wizard.
        assertTrue(wizard.isFinishing)
        // A free plan syncs the calendar without turning the reminders on.
        assertFalse(PrefsHelper.getBoolean("IS_CALENDAR_REMINDER_ALERTS", true))
    }

    @Test
    fun sosWithoutLocationAllTheTimeListsTheStepsThatGrantIt() {
        val sheet = sosPermissionSheet()
        val steps = sheet.requireView().findViewById<RecyclerView>(R.id.rcvPermissionSetting)
        // The list must have at least one step row before its first row is read.
        assertTrue(steps.childCount > 0)
        assertTrue((steps.getChildAt(0) as TextView).text.startsWith("1. "))
    }

    @Test
    fun goToSettingsOpensTheAppSettingsOnAPhoneThatAlreadyLetsTheAppIgnoreBatteryOptimization() {
        val app = RuntimeEnvironment.getApplication()
        // Marks the app as already exempt from battery optimization, which is the case that labels
        // the button "Go to Settings".
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        val sheet = sosPermissionSheet()
        val button = sheet.requireView().findViewById<TextView>(R.id.txtPermissionButton)
        assertEquals("Go to Settings", button.text.toString())
        // Drops activities started earlier, so the next started activity can only come from this
        // button.
        shadowOf(app).clearNextStartedActivities()
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    /** Location allowed while in use, not all the time: the SOS button and its prompt's OK open the permission sheet. */
    private fun sosPermissionSheet(): PermissionSetupSheet {
        // Fine and coarse location are granted but background is not, which is the "while in use"
        // state that leads to the sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val dashboard = Screens.dashboard(R.id.lnrBuddies)
        dashboard.findViewById<View>(R.id.imgSos).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val map = dashboard.supportFragmentManager.findFragmentByTag(ActDashboard.BUDDIES_TAG) as BuddiesMapFragment
        // The sheet is tagged with its class name in the map fragment's child manager, not in the
        // activity's own manager.
        val sheet = map.childFragmentManager.findFragmentByTag(PermissionSetupSheet::class.java.name) as PermissionSetupSheet
        return sheet
    }
}

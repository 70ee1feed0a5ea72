/*
 * Checks the dashboard's profile tab against a stub backend. setUp logs a user in, builds the
 * dashboard and opens the profile tab. Each test then taps a row or switch through click, and
 * checks either the backend's copy of the user or the activity the tap started. click and icon
 * look the fragment up by its tag on each call instead of holding it. nextStarted looks first at
 * the dashboard and then at the application, because a row may start its activity from either one.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.Backend.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The dashboard's profile tab (ProfileFragment) and what its rows and
 * switches do (a paid plan's card: MembershipTest), the safety checklist it opens.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private lateinit var backend: Backend
    private lateinit var userId: String
    private lateinit var dashboard: ActDashboard

    @Before
    fun setUp() {
        backend = Backend()
        userId = backend.login()
        // Tapping lnrProfile on the dashboard opens the profile tab, and idling commits that
        // fragment so click and icon can find it by its tag.
        dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrProfile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Taps the view with this id inside the profile tab, then runs posted main-looper work so
     * whatever the tap queued has run before the test looks.
     */
    private fun click(id: Int) {
        val tab = dashboard.supportFragmentManager.findFragmentByTag("PROFILE FRAGMENT") as ProfileFragment
        tab.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the next intent started from the dashboard, else the next one from the application,
     * or null when neither started one; each call consumes the intent it returns.
     */
    private fun nextStarted(): Intent? =
        shadowOf(dashboard).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun profileRowOpensAccountSettings() {
        // click searches only the tab's own view, so this taps the tab's row with this id, not the
        // dashboard's tab button.
        click(R.id.lnrProfile)
        val next = nextStarted()!!
        assertEquals(ActOtoSetting::class.java.name, next.component!!.className)
        assertEquals("ACCOUNT_SETUP", next.getStringExtra("type"))
    }

    private fun icon(id: Int): View =
        (dashboard.supportFragmentManager.findFragmentByTag("PROFILE FRAGMENT") as ProfileFragment).requireView().findViewById(id)

    @Test
    fun goInvisibleSwitchIsSentAndShown() {
        click(R.id.imgGoInvisible)
        // waitFor polls until the icon is selected, and only after that is the backend's
        // go_invisible value read.
        assertTrue(waitFor { icon(R.id.imgGoInvisible).isSelected })
        assertEquals("1", backend.user(userId)!!.get("go_invisible").asString)
    }

    @Test
    fun tripNotificationsAreMutedAndUnmuted() {
        // A selected icon goes with notification_status 0 and a cleared icon with 1, so a selected
        // icon means trip notifications are muted.
        click(R.id.imgTripNotification)
        assertTrue(waitFor { icon(R.id.imgTripNotification).isSelected })
        assertEquals("0", backend.user(userId)!!.get("notification_status").asString)
        click(R.id.imgTripNotification)
        assertTrue(waitFor { !icon(R.id.imgTripNotification).isSelected })
        assertEquals("1", backend.user(userId)!!.get("notification_status").asString)
    }

    @Test
    fun freeUserWhoNeverHadATrialIsOfferedTheUpgrade() {
        assertEquals("Upgrade to Premium", (icon(R.id.txtManagePlanTitle) as TextView).text.toString())
        assertEquals("From Free Plan to full family safety", (icon(R.id.txtCurrentPlan) as TextView).text.toString())
    }

    @Test
    fun safetyChecklistRowsSayWhatEachPermissionIsFor() {
        click(R.id.lnrTripPermission)
        // Robolectric records a started activity but does not launch it, so the checklist is built
        // from the intent the row started.
        val checklist = Robolectric.buildActivity(ActOtoSetting::class.java, nextStarted()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val row = checklist.findViewById<RecyclerView>(R.id.rcvPermissionStatus).getChildAt(0)
        assertEquals("Location Permission", row.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals("Turn on location access", row.findViewById<TextView>(R.id.txtSubTitle).text.toString())
        assertEquals("Enable location permission", row.findViewById<TextView>(R.id.txtDescription).text.toString())
    }

    @Test
    fun helpCentreOpensHelpshift() {
        click(R.id.lnrHelpCenter)
        assertEquals("com.helpshift.activities.HSMainActivity", nextStarted()?.component?.className)
    }
}

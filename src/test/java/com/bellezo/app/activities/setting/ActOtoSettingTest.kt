package com.bellezo.app.activities.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.fragments.loginphoneverification.CountryCodeBottomSheetDialog
import com.bellezo.app.helper.Constant
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.Backend.Companion.waitFor
import com.takusemba.spotlight.SpotlightView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import unnamed.BuddiesMapFragment
import unnamed.UpdatePhoneVerificationFragment
import unnamed.EditProfileDialog
import unnamed.PrefsHelper
import unnamed.ChangeNumberFragment

/**
 * The account screens the profile tab leads to (the settings host,
 * ActOtoSetting, by its "type"; the profile editor, ActEditProfile), the driving mode choice, and
 * the debug screen.
 */
@RunWith(RobolectricTestRunner::class)
class ActOtoSettingTest {
    private lateinit var backend: Backend
    private lateinit var userId: String

    @Before
    fun setUp() {
        backend = Backend()
        userId = backend.login()
    }

    @After
    fun tearDown() = backend.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The profile tab's [id] tapped, and the screen it opens. */
    private fun fromProfileTab(id: Int) =
        Screens.tap(Screens.dashboard(R.id.lnrProfile).supportFragmentManager.findFragmentByTag("PROFILE FRAGMENT")!!.requireView().findViewById(id))!!

    /** The account screen's [id] tapped, and the settings host it opens. */
    private fun fromAccount(id: Int) = Screens.tap(fromProfileTab(R.id.lnrProfile), id) as ActOtoSetting

    @Test
    fun deleteAccountNeedsTheWordAndDeletesTheUser() {
        val activity = fromAccount(R.id.txtDeleteAccount)
        assertEquals("DeleteAccountFragment", activity.supportFragmentManager.findFragmentById(R.id.fragContainer)!!.javaClass.simpleName)
        val delete = activity.findViewById<TextView>(R.id.txtDelete)
        assertFalse(delete.isEnabled)
        activity.findViewById<EditText>(R.id.edtChangeNumber).setText("Delete")
        assertTrue(delete.isEnabled)
        delete.performClick()
        assertTrue(waitFor { backend.user(userId) == null })
        assertTrue(waitFor { PrefsHelper.getString("USER_ID", "").isEmpty() })
    }

    @Test
    fun typedWordStaysWhenTheScreenTurns() {
        val opened = fromAccount(R.id.txtDeleteAccount)
        val controller = Robolectric.buildActivity(ActOtoSetting::class.java, opened.intent).setup()
        controller.get().findViewById<EditText>(R.id.edtChangeNumber).setText("Del")
        // Turning the phone makes Android build the screen again around the fragment it kept.
        val turned = controller.recreate().get()
        assertFalse(turned.isFinishing)
        assertEquals("Del", turned.findViewById<EditText>(R.id.edtChangeNumber).text.toString())
    }

    @Test
    fun newNumberIsTakenOnceItsCodeIsTyped() {
        val activity = fromAccount(R.id.txtChangeNumber)
        val presenter = activity.supportFragmentManager.findFragmentById(R.id.fragContainer) as ChangeNumberFragment
        activity.findViewById<View>(R.id.lnrCountryCode).performClick()
        idle()
        val picker = presenter.childFragmentManager.findFragmentByTag(CountryCodeBottomSheetDialog::class.java.name)!!.requireView()
        picker.findViewById<EditText>(R.id.edtSearch).setText("United States")
        val countries = picker.findViewById<RecyclerView>(R.id.rcvCountryCode)
        fun row() = (0 until countries.childCount).map { countries.getChildAt(it) as TextView }.firstOrNull { it.text.endsWith("United States (+1)") }
        assertTrue(waitFor { row() != null })
        row()!!.performClick()
        activity.findViewById<EditText>(R.id.edtNumber).setText("5550199")
        activity.findViewById<View>(R.id.txtDone).performClick()
        // The code goes out by SMS (the Firebase stand-in logs it) and the verification screen asks for it.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragContainer) is UpdatePhoneVerificationFragment })
        val code = Regex(": (\\d{6}) ").find(ShadowLog.getLogsForTag("FirebaseAuth").last().msg)!!.groupValues[1]
        assertEquals("5550100", PrefsHelper.getString("PHONE", ""))
        // A wrong code is refused with the login's answer, and the number stays.
        activity.findViewById<EditText>(R.id.edtOTP).setText(if (code == "000000") "111111" else "000000")
        activity.findViewById<View>(R.id.txtVerifyCode).performClick()
        assertTrue(waitFor { (ShadowDialog.getLatestDialog() as MaterialDialog?)?.contentView?.text.toString() == "The verification code is not valid." })
        assertEquals("5550100", PrefsHelper.getString("PHONE", ""))
        activity.findViewById<EditText>(R.id.edtOTP).setText(code)
        activity.findViewById<View>(R.id.txtVerifyCode).performClick()
        assertTrue(waitFor { PrefsHelper.getString("PHONE", "") == "5550199" })
        assertEquals("5550199", backend.user(userId)!!.get("contact").asString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newNameIsSavedOnTheBackendAndShown() {
        val profile = fromProfileTab(R.id.imgProfile) as ActEditProfile
        profile.findViewById<View>(R.id.lnrName).performClick()
        idle()
        val dialog = profile.supportFragmentManager.findFragmentByTag(EditProfileDialog::class.java.name)!!.requireView()
        dialog.findViewById<EditText>(R.id.edtName).setText("Robin")
        dialog.findViewById<View>(R.id.txtSave).performClick()
        assertTrue(waitFor { profile.findViewById<TextView>(R.id.txtUserName).text.toString() == "Robin" })
        assertEquals("Robin", backend.user(userId)!!.get("name").asString)
    }

    @Test
    fun driveModeChosenOnTheUsersOwnDetailIsTheNextTripMode() {
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        val map = dashboard.supportFragmentManager.findFragmentByTag(ActDashboard.BUDDIES_TAG) as BuddiesMapFragment
        assertTrue(waitFor { map.buddyList.any { it.userBuddyId == userId } })
        val ownPage = Screens.tap(dashboard, R.id.frameMe)!!
        // The Switch is wide enough to tap (a touch target's 48 dp).
        assertTrue(ownPage.findViewById<View>(R.id.txtDriveModeSwitch).width >= 48 * ownPage.resources.displayMetrics.density)
        val modes = Screens.tap(ownPage, R.id.txtDriveModeSwitch) as ActOtoSetting
        modes.findViewById<View>(R.id.lnrRider).performClick()
        assertEquals("1", App.instance.nextTripMode)
        assertTrue(modes.isFinishing)
    }

    /** The title of the spotlight card shown over [activity] within ten seconds of the app's timers, if any. */
    private fun spotlight(activity: Activity): String? {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            val card = (activity.window.decorView as ViewGroup).children.filterIsInstance<SpotlightView>().firstOrNull()?.findViewById<TextView>(R.id.txtTitle)
            if (card != null) return card.text.toString()
            Thread.sleep(20)
        }
        return null
    }

    /** The cards of the tour over [dashboard], each stepped through with its Next as the user does. */
    private fun tour(dashboard: Activity): List<String> {
        val steps = ArrayList<String>()
        while (steps.size < 10) {
            steps.add(spotlight(dashboard) ?: break)
            (dashboard.window.decorView as ViewGroup).children.filterIsInstance<SpotlightView>().first().findViewById<View>(R.id.txtNext).performClick()
        }
        return steps
    }

    /**
     * A new user's first family map walks them through it, down to the SOS button. Once the app has
     * started again, the map shows the SOS button's own tour as it comes back to the front, then no
     * more; the debug screen's reset brings that tour back.
     */
    @Test
    fun debugScreenResetsTheSosSpotlight() {
        var shown: ActivityController<ActDashboard>? = null
        // The app starts (again, once the user has left it) on the dashboard, once its map lists the family.
        val start = {
            shown?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            shown = Robolectric.buildActivity(ActDashboard::class.java).setup()
            val map = shown!!.get().supportFragmentManager.findFragmentByTag(ActDashboard.BUDDIES_TAG) as BuddiesMapFragment
            assertTrue(waitFor { map.buddyList.any { it.userBuddyId == userId } })
            shown!!.get()
        }
        // A screen opened over the dashboard closes: the map is in front again.
        val back = { shown!!.pause().resume().get() }
        assertEquals(listOf("Family Members and You", "Manage Your Family Connections", "Your Favorite places", "SOS Alerts:"), tour(start()))
        start()
        assertEquals(listOf("SOS Alerts:"), tour(back()))
        assertEquals(null, spotlight(back()))
        // The debug row stays hidden (ENABLE_DEBUG_OPTION is never set): the screen opens from its intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActOtoSetting::class.java).putExtra("type", "TEST_DEBUG_SCREEN")
        val activity = Robolectric.buildActivity(ActOtoSetting::class.java, intent).setup().get()
        // Its buttons let one click through per second.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.btnResetSosButtonSpotlight).performClick()
        assertEquals(Constant.SpotLightTypes.NONE, App.getSpotLightType("IS_SHOWN_SOS_FAMILY_SPOTLIGHT"))
        assertEquals("SOS Alerts:", spotlight(back()))
    }
}

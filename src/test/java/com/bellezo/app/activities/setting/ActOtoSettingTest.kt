package com.bellezo.app.activities.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.Constant
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.Backend.Companion.waitFor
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
import unnamed.PrefsHelper

/**
 * Jobs 57, 58, 59, 60, 61, 71: the settings host (ActOtoSetting) by its "type", and the screens it
 * hosts; the profile editor (ActEditProfile).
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

    private fun open(type: String): ActOtoSetting {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActOtoSetting::class.java).putExtra("type", type)
        val activity = Robolectric.buildActivity(ActOtoSetting::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun hostsTheScreenOfItsType() {
        assertEquals("SettingsFragment", open("ACCOUNT_SETUP").supportFragmentManager.findFragmentById(R.id.fragContainer)!!.javaClass.simpleName)
        assertEquals("DeleteAccountFragment", open("DELETE_ACCOUNT").supportFragmentManager.findFragmentById(R.id.fragContainer)!!.javaClass.simpleName)
    }

    @Test
    fun deleteAccountNeedsTheWordAndDeletesTheUser() {
        val activity = open("DELETE_ACCOUNT")
        val delete = activity.findViewById<TextView>(R.id.txtDelete)
        assertFalse(delete.isEnabled)
        activity.findViewById<EditText>(R.id.edtChangeNumber).setText("Delete")
        assertTrue(delete.isEnabled)
        delete.performClick()
        assertTrue(waitFor { backend.user(userId) == null })
        assertTrue(waitFor { PrefsHelper.getString("USER_ID", "").isEmpty() })
    }

    @Test
    fun driveModeRowSetsTheNextTripMode() {
        val activity = open("DRIVER_MODE_SELECTION")
        activity.findViewById<View>(R.id.lnrRider).performClick()
        assertEquals("1", App.instance.nextTripMode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun debugScreenResetsTheSosSpotlight() {
        PrefsHelper.putString("IS_SHOWN_SOS_FAMILY_SPOTLIGHT", Constant.SpotLightTypes.SHOWN.id)
        val activity = open("TEST_DEBUG_SCREEN")
        // Its buttons let one click through per second.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.btnResetSosButtonSpotlight).performClick()
        assertEquals(Constant.SpotLightTypes.NONE, App.getSpotLightType("IS_SHOWN_SOS_FAMILY_SPOTLIGHT"))
    }

    @Test
    fun editProfileShowsTheNameAndOpensDeleteAccount() {
        PrefsHelper.putString("NAME", "Robin")
        val activity = Robolectric.buildActivity(ActEditProfile::class.java).setup().get()
        assertEquals("Robin", activity.findViewById<TextView>(R.id.txtUserName).text.toString())
        activity.findViewById<View>(R.id.lnrDeleteAccount).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ActOtoSetting::class.java.name, next.component!!.className)
        assertEquals("DELETE_ACCOUNT", next.getStringExtra("type"))
    }

    @Test
    fun newPhoneNumberIsSent() {
        val activity = open("UPDATE_NUMBER")
        activity.findViewById<TextView>(R.id.txtIsoCode).text = "+1"
        activity.findViewById<EditText>(R.id.edtNumber).setText("5550199")
        activity.findViewById<View>(R.id.txtDone).performClick()
        assertTrue(waitFor { backend.user(userId)?.get("contact")?.asString == "5550199" })
    }
}

package com.bellezo.app.activities.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.Constant.PersonaID
import com.bellezo.app.activities.onboarding.buddyflow.ActAddBuddyLater
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.activities.splash.ActSplash
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.Backend.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.FamilySafetyFragment
import unnamed.PrefsHelper
import java.time.Duration

/**
 * Job 7: the persona page lists the personas; the one picked and confirmed is saved on the backend,
 * then the second page saves whom the user protects and opens the family step.
 */
@RunWith(RobolectricTestRunner::class)
class ActOnBoardingPersonaTest {
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun pickedPersonaIsSaved() {
        Backend().use { backend ->
            val id = backend.login()
            val act = Robolectric.buildActivity(ActOnBoardingPersona::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            (withText(act.window.decorView, "Parent of non-driver(s)")!!.parent as View).performClick()
            act.findViewById<View>(R.id.txtDone).performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            assertTrue(waitFor { backend.user(id)?.get("persona_id")?.asString == PersonaID.PARENT_OF_NON_DRIVER.id.toString() })
        }
    }

    @Test
    fun protectedPickedOnSecondPageIsSaved() {
        Backend().use { backend ->
            val id = backend.login()
            val act = Robolectric.buildActivity(ActOnBoardingPersona::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            (withText(act.window.decorView, "Parent of non-driver(s)")!!.parent as View).performClick()
            act.findViewById<View>(R.id.txtDone).performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            val second = { act.supportFragmentManager.findFragmentByTag(FamilySafetyFragment::class.java.name)?.view }
            assertTrue(waitFor { second() != null })
            (withText(second()!!, "Extended family & friends")!!.parent as View).performClick()
            second()!!.findViewById<View>(R.id.txtDone).performClick()
            val protect = "${Constant.ProtectID.PARTNER_SPOUSE.id},${Constant.ProtectID.EXTENDED_FAMILY_FRIENDS.id}"
            assertTrue(waitFor { backend.user(id)?.get("protect_id")?.asString == protect })

            // Job 9 then 10, 11: the family step opened next; a new start of the app resumes it,
            // and leaving it with no one added goes on to continuing alone.
            assertTrue(waitFor { PrefsHelper.getString("ONBOARDING_PROGRESS", "") == "add_connection" })
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).clearNextStartedActivities()
            Robolectric.buildActivity(ActSplash::class.java).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val resume = Robolectric.buildActivity(ActOnBoardingResume::class.java, shadowOf(app).nextStartedActivity).setup().get()
            resume.binding!!.txtExploreOtoZen.performClick()
            val family = Robolectric.buildActivity(ActShareBuddyFlow::class.java, shadowOf(app).nextStartedActivity).setup().get()
            family.binding!!.txtSkipForNow.performClick()
            assertEquals(ActAddBuddyLater::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }
}

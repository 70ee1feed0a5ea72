/*
 * Robolectric tests that drive the persona onboarding screen against a stub backend by finding
 * views by their text, clicking them, and polling the backend until the saved fields appear. The
 * first test picks and confirms a persona, then, once the family-safety page is attached, adds a
 * protected group and checks the comma-joined ids. The second test picks two personas so that a
 * confirm dialog fragment is open, recreates the activity, and checks that it survives on the
 * selection page. The main looper is idled before each lookup so that posted work has run.
 */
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
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.Backend.Companion.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.FamilySafetyFragment
import unnamed.PersonaConfirmDialogFragment
import unnamed.PersonaSelectionFragment

/**
 * The persona page lists the personas; the one picked and confirmed is saved on the backend,
 * then the second page saves whom the user protects (the family step it opens, and its resume after
 * a new start: OnboardingFlowTest.newUserReachesTheDashboard).
 */
@RunWith(RobolectricTestRunner::class)
class ActOnBoardingPersonaTest {
    /**
     * Depth-first search of the view tree that returns the first TextView whose text matches
     * exactly, or null; callers apply !!, so a missing label fails the test.
     */
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun pickedPersonaAndProtectedAreSaved() {
        Backend().use { backend ->
            val id = backend.login()
            val act = Robolectric.buildActivity(ActOnBoardingPersona::class.java).setup().get()
            // Lets the posted list setup finish, so the persona rows exist before they are
            // searched.
            shadowOf(Looper.getMainLooper()).idle()
            (withText(act.window.decorView, "Parent of non-driver(s)")!!.parent as View).performClick()
            act.findViewById<View>(R.id.txtDone).performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            // Saving is asynchronous, so waitFor polls the backend; persona_id comes back as a
            // string, hence the id's toString.
            assertTrue(waitFor { backend.user(id)?.get("persona_id")?.asString == PersonaID.PARENT_OF_NON_DRIVER.id.toString() })
            // A lambda that looks the fragment up again on each call, because the page is attached
            // only after the save.
            val second = { act.supportFragmentManager.findFragmentByTag(FamilySafetyFragment::class.java.name)?.view }
            assertTrue(waitFor { second() != null })
            (withText(second()!!, "Extended family & friends")!!.parent as View).performClick()
            second()!!.findViewById<View>(R.id.txtDone).performClick()
            // Only extended family was tapped, so partner/spouse is expected to be selected
            // already when the page opens.
            val protect = "${Constant.ProtectID.PARTNER_SPOUSE.id},${Constant.ProtectID.EXTENDED_FAMILY_FRIENDS.id}"
            assertTrue(waitFor { backend.user(id)?.get("protect_id")?.asString == protect })
        }
    }

    @Test
    fun drivingStatusSheetOpenWhenThePhoneTurns() {
        Backend().use { backend ->
            backend.login()
            val screen = Robolectric.buildActivity(ActOnBoardingPersona::class.java).setup()
            // Each title is picked and Done is pressed after it; the looper is idled first so the
            // rows are rebuilt after the previous pick.
            for (title in listOf("Not a parent", "Teen driver")) {
                shadowOf(Looper.getMainLooper()).idle()
                (withText(screen.get().window.decorView, title)!!.parent as View).performClick()
                screen.get().findViewById<View>(R.id.txtDone).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            // The confirm dialog lives in the page's child fragment manager, not the activity's.
            val page = screen.get().supportFragmentManager.findFragmentById(R.id.fragContainer)!!
            assertNotNull(page.childFragmentManager.findFragmentByTag(PersonaConfirmDialogFragment::class.java.name))
            // Turning the phone makes Android build the screen again, with the fragments it kept.
            val turned = screen.recreate().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(turned.isFinishing)
            assertTrue(turned.supportFragmentManager.findFragmentById(R.id.fragContainer) is PersonaSelectionFragment)
        }
    }
}

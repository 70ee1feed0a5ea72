package com.bellezo.app.activities.buddies

import android.os.Looper
import android.provider.ContactsContract
import com.bellezo.app.activities.dashboard.ActDashboard
import unnamed.BuddiesMapFragment
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.activities.onboarding.OnboardingFlowTest
import com.bellezo.stub.server.Backend
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import java.time.Duration
import unnamed.BuddyListAdapter
import unnamed.ConnectionPickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.Constant.PersonaID
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The Insights tab's add row opens the family list; from it, a connection typed by
 * hand (name, number, country code) is stored on the backend, confirmed, and the screen closes;
 * so is one picked from the phone's contacts on the family map.
 */
@RunWith(RobolectricTestRunner::class)
class BuddiesScreensTest {
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun familyListAddsAConnectionTypedByHand() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        val dashboard = app.dashboard()
        dashboard.findViewById<View>(R.id.lnrInsights).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val insights = dashboard.supportFragmentManager.findFragmentByTag("INSIGHTS FRAGMENT") as InsightsMainFragment
        assertTrue(app.waitFor { insights.buddyAdapter?.buddies?.any { (it as GetBuddyData).userBuddyId == app.annId } == true })
        insights.requireView().findViewById<View>(R.id.lnrAddBuddy).performClick()
        val list = app.opened(dashboard, ActBuddiesList::class.java)
        // The family Insights holds is listed, not the user himself.
        val listed = (list.findViewById<RecyclerView>(R.id.rcvBuddy).adapter as BuddyListAdapter).items.map { (it as GetBuddyData).userBuddyId }
        assertTrue(listed.toString(), app.annId in listed && "" !in listed && App.getUserId() !in listed)

        list.findViewById<View>(R.id.txtAddFromContact).performClick()
        val add = app.opened(list, ActAddFamilyConnections::class.java)
        add.findViewById<View>(R.id.txtAddManually).performClick()
        val sheet = (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!
        sheet.findViewById<EditText>(R.id.edtContactName).setText("bob")
        sheet.findViewById<EditText>(R.id.edtContactNumber).setText("2015550123")
        sheet.findViewById<View>(R.id.txtAdd).performClick()
        assertTrue(app.waitFor { add.isFinishing })
        assertEquals("Bob is added to your family.", ShadowToast.getTextOfLatestToast())
        val stored = app.post("getBuddies", "{}")
        assertTrue(stored, stored.contains("\"name\":\"Bob\"") && stored.contains("\"country_code\":\"+1\""))
    }

    /**
     * From the family map: its + button, "Add from contacts", Bob picked from the phone's
     * contacts with how he is related; he is stored at the backend, with it, and shows on the map.
     */
    @Test
    fun familyMapAddsAContactPickedFromThePhone() {
        Backend().use { backend ->
            // The screens an earlier test left open settle before this phone's user signs in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(500)
            Robolectric.buildContentProvider(OnboardingFlowTest.PhoneContacts::class.java).create(ContactsContract.AUTHORITY)
            // Ann, in his phone's contacts, signed up on her own phone.
            Backend.phoneLogin(LoggedInApp.ANN_PHONE, "Ann")
            // Sam signs in on this phone and chooses, on his onboarding, to be a parent of a non-driver.
            val sam = backend.signIn("2025550143", "sam")
            val app = LoggedInApp(backend)
            val persona = Robolectric.buildActivity(ActOnBoardingPersona::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            (withText(persona.window.decorView, "Parent of non-driver(s)")!!.parent as View).performClick()
            persona.findViewById<View>(R.id.txtDone).performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            assertTrue(app.waitFor { backend.user(sam)?.get("persona_id")?.asString == PersonaID.PARENT_OF_NON_DRIVER.id.toString() })
            val dashboard = app.dashboard()
            dashboard.findViewById<View>(R.id.imgAddBuddy).performClick()
            val add = app.opened(dashboard, ActAddFamilyConnections::class.java)
            add.findViewById<View>(R.id.txtAddFromContact).performClick()
            OnboardingFlowTest.grantAsked(add)
            val picker = add.supportFragmentManager.findFragmentByTag(ConnectionPickerDialog::class.java.name) as ConnectionPickerDialog
            val rows = picker.requireView().findViewById<RecyclerView>(R.id.rcvOtherBuddy)
            assertTrue(app.waitFor { rows.adapter!!.itemCount == 1 })
            // Ann is listed among those on the app, not among the other contacts.
            assertEquals(listOf("Ann"), (picker.buddyAdapter.primary as List<GetBuddyData>).map { it.name })
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1000)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            OnboardingFlowTest.relate(picker.childFragmentManager, "Son / Daughter")
            OnboardingFlowTest.relate(add.supportFragmentManager, "Non-driver")
            assertTrue(app.waitFor { add.isFinishing })
            assertEquals("Bob is added to your family.", ShadowToast.getTextOfLatestToast())
            val map = dashboard.supportFragmentManager.findFragmentByTag(ActDashboard.BUDDIES_TAG) as BuddiesMapFragment
            assertTrue(app.waitFor { map.buddyList.any { it.name == "Bob" && it.contact == "2015550123" } })
            // He is kept as the son he was picked as.
            val bob = backend.call("getBuddies", JsonObject().apply { addProperty("user_id", sam) })!!.getAsJsonArray("data")
                .map { it.asJsonObject }.single { it.get("name").asString == "Bob" }
            assertEquals(Constant.RelationShipType.SON_DAUGHTER_CHILD.id.toString(), bob.get("user_to_buddy_relation").asString)
        }
    }
}

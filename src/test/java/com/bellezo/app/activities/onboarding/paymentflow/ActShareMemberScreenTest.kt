package com.bellezo.app.activities.onboarding.paymentflow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.stub.server.Backend
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PrefsHelper

/** Job 16: the purchaser picks the free family members, and Share invites them into the paid plan on the backend. */
@RunWith(RobolectricTestRunner::class)
class ActShareMemberScreenTest {
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun pickedBuddiesAreInvitedIntoThePlan() {
        Backend().use { backend ->
            val id = backend.login()
            val family = listOf("7" to "ann", "8" to "bob").map { (buddyId, name) ->
                GetBuddyData().apply { userBuddyId = buddyId; this.name = name; contact = "+1555000$buddyId" }
            }
            PrefsHelper.putString("ON_BOARDING_BUDDY_STORE", App.jsonParser.toJson(ArrayList(family)))
            val act = Robolectric.buildActivity(ActShareMemberScreen::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            (withText(act.window.decorView, "ann")!!.parent as View).performClick()
            (withText(act.window.decorView, "bob")!!.parent as View).performClick()
            act.findViewById<View>(R.id.txtShare).performClick()
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            assertEquals("An invite to join your Duo paid plan will be sent to Ann, Bob.", dialog.contentView!!.text.toString())
            dialog.getActionButton(DialogAction.POSITIVE).performClick()
            val stored = { backend.call("getBuddies", JsonObject().apply { addProperty("user_id", id) })!!.getAsJsonArray("data").map { it.asJsonObject.get("contact").asString } }
            assertTrue(Backend.waitFor { stored().containsAll(listOf("+15550007", "+15550008")) })
        }
    }
}

package com.bellezo.app.activities.onboarding.paymentflow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PrefsHelper

/** Job 16: the purchaser picks a free buddy, and Share asks to invite that buddy into the paid plan. */
@RunWith(RobolectricTestRunner::class)
class ActShareMemberScreenTest {
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun pickedBuddyIsOfferedTheInvite() {
        Backend().use { backend ->
            backend.login()
            val ann = GetBuddyData()
            ann.userBuddyId = "7"
            ann.name = "ann"
            PrefsHelper.putString("ON_BOARDING_BUDDY_STORE", App.jsonParser.toJson(arrayListOf(ann)))
            val act = Robolectric.buildActivity(ActShareMemberScreen::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            (withText(act.window.decorView, "ann")!!.parent as View).performClick()
            act.findViewById<View>(R.id.txtShare).performClick()
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            assertEquals("An invite to join your Duo paid plan will be sent to Ann.", dialog.contentView!!.text.toString())
        }
    }
}

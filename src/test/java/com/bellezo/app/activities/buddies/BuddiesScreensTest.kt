package com.bellezo.app.activities.buddies

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.framework.getbuddy.GetBuddyData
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
 * Jobs 29 and 30: the Insights tab's add row opens the family list; from it, a connection typed by
 * hand (name, number, country code) is stored on the backend, confirmed, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class BuddiesScreensTest {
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
        assertTrue(app.waitFor { (list.findViewById<RecyclerView>(R.id.rcvBuddy).adapter?.itemCount ?: 0) > 0 })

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
}

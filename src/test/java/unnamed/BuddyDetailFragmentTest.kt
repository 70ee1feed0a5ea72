package unnamed

import android.view.View
import android.view.ViewGroup
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 24 and 34: on a family member's live tab (from their marker on the family map), refresh asks
 * the backend to have their location sent again, the action button asks them to check in, and the
 * ETA asks for their destination.
 */
@RunWith(RobolectricTestRunner::class)
class BuddyDetailFragmentTest {
    @Test
    fun refreshAndCheckInRequestReachTheMember() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.annSharesHerLocation()
        val page = app.memberPage(app.dashboard(), "7")
        val live = page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() })
        live.requireView().findViewById<View>(R.id.imgRefresh).performClick()
        assertTrue(app.waitFor { app.postAs("7", "getOtherNotifications", """{"offset":"0","limit":"50"}""").contains("refreshBuddyLocation") })

        val action = live.requireView().findViewById<TextView>(R.id.btnAction)
        assertEquals(View.VISIBLE, action.visibility)
        assertEquals("Request Check-In", action.text.toString())
        action.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(app.waitFor { app.postAs("7", "getOtherNotifications", """{"offset":"0","limit":"50"}""").contains("requestCheckIn") })
    }

    /** Job 34: a family member's ETA asks for their destination first; the picked saved place becomes it. */
    @Test
    fun etaAsksForTheDestinationFirst() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.annSharesHerLocation()
        App.addLocation(null, LocationClassResponse().apply {
            title = "Grandma's"; latitude = "41.0"; longitude = "-73.5"; address = "3 Elm St"; location_type = "0"
        }, null)
        val page = app.memberPage(app.dashboard(), "7")
        val live = page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() })
        live.requireView().findViewById<View>(R.id.txtEta).performClick()
        val asked = shadowOf(page).nextStartedActivity
        assertEquals(ActChooseETANearbyPlaceForTrip::class.java.name, asked.component!!.className)
        val chooser = Robolectric.buildActivity(ActChooseETANearbyPlaceForTrip::class.java, asked).setup().get()
        fun withText(v: View): View? = if (v is TextView && v.text.toString() == "Grandma's") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it)) } }
        (withText(chooser.window.decorView)!!.parent as View).performClick()
        shadowOf(page).receiveResult(asked, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertEquals(41.0, BuddyRepository.getLocationState(live.buddyData!!.buddyId).destinationLocationCallback.destLatitude, 0.0)
    }
}

/*
 * Checks the tabs of a member's page and of the user's own page. The first test opens Ann's page
 * and reads its fragments and the give-access text. The others use tapOnOwnPage or the own page
 * directly: find the one fragment of a class, click a control, confirm the dialog where there is
 * one. waitFor then polls the backend's user record and the PrefsHelper keys until the change
 * lands in both places.
 */
package com.bellezo.app.activities.trip

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.Backend.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.BuddyDetailFragment
import unnamed.DoNotDisturbFragment
import unnamed.HideLocationFragment
import unnamed.LocationPermissionFragment
import unnamed.PrefsHelper

/**
 * A family member's page (their marker on the family map) opens with its three tabs: live,
 * notify me, give access (which names her).
 * One's own page has do not disturb and privacy in their place.
 */
@RunWith(RobolectricTestRunner::class)
class ActTripDetailTest {
    @Test
    fun opensThePersonsThreeTabs() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.annSharesHerLocation()
        val screen = app.memberPage(app.dashboard(), app.annId)
        // assertEquals on lists compares order as well, so the tabs must be created live, notify
        // me, give access.
        assertEquals(listOf(BuddyDetailFragment::class.java, FragNotifyMe::class.java, LocationPermissionFragment::class.java),
            screen.supportFragmentManager.fragments.map { it.javaClass })
        // Give access names her.
        screen.findViewById<ViewPager>(R.id.pagerTrip).currentItem = 2
        assertTrue(app.waitFor { screen.findViewById<TextView>(R.id.txtLocationStatus).text.contains("Ann") })
    }

    /** Opens the signed-in user's own page (the own card on the family map) and taps [id] on its tab of class [tab]. */
    private fun tapOnOwnPage(backend: Backend, tab: Class<*>, id: Int) {
        val app = LoggedInApp(backend)
        val screen = app.ownPage(app.dashboard())
        // single throws unless exactly one fragment on the page is of the given class.
        val fragment = screen.supportFragmentManager.fragments.single { tab.isInstance(it) }
        fragment.requireView().findViewById<View>(id).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
    }

    @Test
    fun ownPrivacyTabGoesInvisible() {
        Backend().use { backend ->
            val me = backend.login()
            tapOnOwnPage(backend, HideLocationFragment::class.java, R.id.imgHideMyLocation)
            // The backend stores the flag as the string "1"; the local preference is checked too.
            assertTrue(waitFor { backend.user(me)?.get("go_invisible")?.asString == "1" })
            assertTrue(waitFor { PrefsHelper.getBoolean("GO_INVISIBLE_STATUS", false) })
        }
    }

    @Test
    fun ownDoNotDisturbTabMutesMyTrips() {
        Backend().use { backend ->
            val me = backend.login()
            tapOnOwnPage(backend, DoNotDisturbFragment::class.java, R.id.imgMuteMyTrips)
            assertTrue(waitFor { PrefsHelper.getBoolean("MUTE_MY_TRIP_NOTIFICATION", false) })
            // Muting trips is expected to set the backend's go_invisible field to "1" as well.
            assertEquals("1", backend.user(me)!!.get("go_invisible").asString)
        }
    }

    @Test
    fun ownDoNotDisturbTabMutesFamilyNotifications() {
        Backend().use { backend ->
            val me = backend.login()
            val app = LoggedInApp(backend)
            val tab = app.ownPage(app.dashboard()).supportFragmentManager.fragments.single { it is DoNotDisturbFragment }
            val icon = tab.requireView().findViewById<View>(R.id.imgTripNotification)
            // This icon opens no dialog, so the click alone must flip it.
            icon.performClick()
            assertTrue(waitFor { icon.isSelected })
            // "0" in notification_status is the muted state this test expects.
            assertEquals("0", backend.user(me)!!.get("notification_status").asString)
        }
    }
}

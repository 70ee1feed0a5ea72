package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.launch.DeviceGeocoder
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Job 25: on a family member's page (from their marker on the family map), the "notify me" tab
 * reads the access they gave from the backend (no "not given access" text once given); turning
 * the trip-start alert on is saved there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class FragNotifyMeTest {
    @Test
    fun savesTheTripAlertOnTheBackend() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.annSharesHerLocation()
        val page = app.memberPage(app.dashboard(), app.annId)
        val notifyMe = page.supportFragmentManager.fragments.filterIsInstance<FragNotifyMe>().single()
        // Ann gave the user access: no "has not given access" text shows.
        val noAccess = notifyMe.requireView().findViewById<TextView>(R.id.txtTitle)
        assertTrue(!noAccess.isShown || noAccess.text.isEmpty())
        notifyMe.requireView().findViewById<View>(R.id.lnrOnAnyDrive).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sheet = notifyMe.childFragmentManager.findFragmentByTag(TripNotificationSoundFragment::class.java.name) as TripNotificationSoundFragment
        val sheetView = sheet.requireView()
        sheetView.findViewById<View>(R.id.imgStartNotification).performClick()
        sheetView.findViewById<View>(R.id.txtSave).performClick()
        assertTrue(app.waitFor { app.post("getBuddyTripAlert", """{"user_buddy_id":"${app.annId}"}""").contains("\"trip_start_status\":\"1\"") })
    }

    /**
     * Job 39's setting: the user (on the paid plan, in the US) picks the notify-me tab on Ann's page;
     * it lists the place he saved, whose nearby alert by distance starts at 3 miles.
     */
    @Test
    fun notifyMeTabOpensTheNearbyAlertOfASavedPlace() {
        val app = LoggedInApp(paid = true)
        app.addBuddyAnn()
        app.annSharesHerLocation()
        app.deviceAt(40.0, -75.0)
        app.addPlace(app.dashboard(), "Corner Cafe")
        val page = app.memberPage(app.dashboard(), app.annId)
        page.tabLayout.getTabAt(1)!!.view.performClick()
        val notifyMe = page.supportFragmentManager.fragments.filterIsInstance<FragNotifyMe>().single()
        app.row(notifyMe.requireView().findViewById<RecyclerView>(R.id.rcvMyLocalPlaces), "Corner Cafe").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val alert = notifyMe.childFragmentManager.fragments.filterIsInstance<FragSetNearByNotificationAlertDialog>().single().requireView()
        alert.findViewById<View>(R.id.imgNearBy).performClick()
        alert.findViewById<View>(R.id.imgDistance).performClick()
        val distance = alert.findViewById<TextView>(R.id.txtProgressDistance)
        assertTrue(distance.isShown)
        assertEquals("3.0 mi", distance.text.toString())
    }
}

package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.content.Intent
import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 25: in a person's "notify me" tab, turning the trip-start alert off is saved on the backend. */
@RunWith(RobolectricTestRunner::class)
class FragNotifyMeTest {
    @Test
    fun savesTheTripAlertOnTheBackend() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        // Ann lets user 42 see her location.
        val ann = app.ann()
        ann.buddyLocationPermissionByBuddyClass.locationPermissionStatus = "1"
        val intent = Intent(RuntimeEnvironment.getApplication(), ActTripDetail::class.java).putExtra("data", ann)
        val screen = Robolectric.buildActivity(ActTripDetail::class.java, intent).setup().get()
        val notifyMe = screen.supportFragmentManager.fragments.filterIsInstance<FragNotifyMe>().single()
        notifyMe.requireView().findViewById<View>(R.id.lnrOnAnyDrive).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sheet = notifyMe.childFragmentManager.findFragmentByTag(TripNotificationSoundFragment::class.java.name) as TripNotificationSoundFragment
        val sheetView = sheet.requireView()
        sheetView.findViewById<View>(R.id.imgStartNotification).performClick()
        sheetView.findViewById<View>(R.id.txtSave).performClick()
        assertTrue(app.waitFor { app.post("getBuddyTripAlert", """{"user_buddy_id":"7"}""").contains("\"trip_start_status\":\"1\"") })
    }
}

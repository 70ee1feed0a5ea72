package unnamed

import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.launch.DeviceGeocoder
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import com.google.android.gms.maps.CameraUpdateFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A member's page pins where his latest drives ended, from the drive alerts the
 * phone keeps; a pin's window says where he arrived and when, and a tap on a pin opens that drive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class BuddyDetailFragmentPinsTest {
    @Test
    fun membersDriveAlertsArePinnedOnHisPage() = Backend().use { backend ->
        val ann = backend.signIn(LoggedInApp.ANN_PHONE, "Ann Lee")
        // Max's phone, on the paid plan: he adds Ann, gives her access on her Give Access tab, and drives twice.
        val drives = Drives(paid = true, backend = backend, phone = MAX, name = "Max Lee")
        val max = drives.userId
        val app = LoggedInApp(backend)
        app.addByNumber("Ann", LoggedInApp.ANN_PHONE, ann)
        app.givesAccessTo(ann)
        val first = drives.drive(40.0, -74.0)
        val second = drives.drive(first.latitude, first.longitude)
        assertTrue(Backend.waitFor { drives.trips().count { it.busyMode == "1" } == 2 })
        val last = drives.trips().last().uuId

        // Then he takes his location back: his page on her phone has no live position, only where his drives ended.
        val mine = app.fromMap(app.dashboard(), ann) { it.openBuddyTrip(ann, null) }
        val access = app.accessTab(ann, mine)
        assertTrue(app.waitFor { app.settled(access) && access.shareLocation.isChecked })
        access.shareLocation.performClick()
        assertTrue(app.waitFor { app.settled(access) && !access.shareLocation.isChecked })
        mine.finish()
        app.close(mine)

        // Ann's phone: her list of his drives (the Drives tab, Max on its strip) keeps their alerts. It holds none of the
        // drive records Max's phone kept (one app stands for both; a list of his own drives there may have stored his).
        App.instance.tripDatabase.clearAllTables()
        backend.signIn(LoggedInApp.ANN_PHONE)
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrMyTrip).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val tab = dashboard.supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT") as DashboardFragment
        val strip = tab.requireView().findViewById<RecyclerView>(R.id.rcvBuddyDrive)
        assertTrue(app.waitFor {
            (0 until strip.childCount).map { strip.getChildAt(it) }
                .firstOrNull { (strip.getChildViewHolder(it) as DriveBuddyViewHolder).nameText.text.startsWith("Max") }?.performClick() != null
        })
        assertTrue(app.waitFor { tab.childFragmentManager.fragments.filterIsInstance<BuddyTripFragment>().firstOrNull()?.tripAdapter?.trips?.any { it.UUID == last } == true })

        // His page pins both drives' ends and shows a pin's window: where he arrived, and when.
        val page = app.fromMap(app.dashboard(), max) { it.openBuddyTrip(max, null) }
        val live = page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.endMarkers.size == 2 })
        fun pinAt(end: Location) = live.endMarkers.minByOrNull { Math.abs(it.latitude - end.latitude) + Math.abs(it.longitude - end.longitude) }!!
        assertTrue(app.waitFor { live.endMarkers.any { it.marker!!.isInfoWindowShown } })
        assertTrue(page.findViewById<TextView>(R.id.txtInfoTitle).text.startsWith("Reached 12 Main St"))
        assertTrue(page.findViewById<TextView>(R.id.txtInfoTime).text.contains(Regex("\\d:\\d\\d")))

        // She moves the map onto the pin of his latest drive and taps it: that drive opens.
        while (shadowOf(page).nextStartedActivity != null) continue
        live.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pinAt(second).marker!!.position, 15f))
        app.tap(live.mapView)
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(ActBuddyDriveScore::class.java.name, opened.component!!.className)
        assertEquals(last, (opened.getSerializableExtra("pastTripNotification") as PastTripNotificationClass).UUID)
    }

    companion object {
        const val MAX = "2025550100"
    }
}

package unnamed

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.onboarding.OnboardingFlowTest
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.application.App
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The Give Access tab, between two phones: Max gives Ann access on her tab (it says so when
 * he comes back to it); her phone then sees where he drives, and his ETA needs no sharing with her;
 * once he takes it back, her list of his drives says she has no access to their Drive Score, and her map places him
 * nowhere until he gives it again.
 */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionFragmentTest {
    @Test
    fun maxGivesAnnAccessAndTakesItBack() = Backend().use { backend ->
        val ann = backend.signIn(LoggedInApp.ANN_PHONE, "Ann Lee")
        // Max's phone, on the paid plan: a drive of his, then Ann added from his family map (she shares where she is).
        val drives = Drives(paid = true, backend = backend, phone = MAX, name = "Max Lee")
        drives.drive(40.0, -74.0)
        val drive = drives.trips().last().uuId
        val max = drives.userId
        val app = LoggedInApp(backend)
        app.addByNumber("Ann", LoggedInApp.ANN_PHONE, ann)
        app.sharesLocation(LoggedInApp.ANN_PHONE, "37.6872", "-97.3301")
        var tab = app.accessTab(ann)
        assertTrue(app.waitFor { tab.statusText.text.toString() == "Your location is not shared with Ann" })
        assertTrue(!tab.shareSpeed.isEnabled)
        app.giveAccess(tab)
        tab = app.accessTab(ann)
        assertTrue(app.waitFor { app.settled(tab) && tab.statusText.text.toString() == "Your location is shared with Ann" })
        assertTrue(tab.shareLocation.isChecked && tab.shareSpeed.isChecked && !tab.alwaysVisible.isChecked)

        // His ETA, picked for Ann from his contacts: she sees it in the app already.
        val own = app.ownPage(app.dashboard())
        val live = own.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() })
        live.requireView().findViewById<View>(R.id.txtEta).performClick()
        val share = app.opened(own, ActShareETA::class.java)
        Robolectric.buildContentProvider(OnboardingFlowTest.PhoneContacts::class.java).create(ContactsContract.AUTHORITY)
        ShadowDialog.reset()
        share.findViewById<View>(R.id.lnrContactSelect).performClick()
        shadowOf(share).receiveResult(shadowOf(share).nextStartedActivity, Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(Phone.CONTENT_URI, 2)))
        assertTrue(app.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true })
        assertEquals("Shared Using App", (ShadowDialog.getLatestDialog() as MaterialDialog).titleView.text.toString())

        // He drives; Ann's map shows his marker where he is.
        drives.driving(40.5, -74.25, 30)
        assertTrue(Backend.waitFor { backend.user(max)?.get("busy_mode")?.asString == "0" })
        backend.signIn(LoggedInApp.ANN_PHONE)
        val map = app.map(app.dashboard(), max)
        assertTrue(app.waitFor { map.findBuddyById(max)?.pinView?.visibility == View.VISIBLE })
        assertEquals(40.5, map.findBuddyById(max)!!.currentPosition.latitude, 0.001)

        // Max takes it back; Ann's list of his drives says she may not see their Drive Score.
        backend.signIn(MAX)
        tab = app.accessTab(ann)
        assertTrue(app.waitFor { app.settled(tab) && tab.shareLocation.isChecked })
        tab.shareLocation.performClick()
        assertTrue(app.waitFor { app.settled(tab) && tab.statusText.text.toString() == "Your location is not shared with Ann" })
        // Ann's phone holds none of the drive records Max's phone kept (one app stands for both; his own page stores his).
        App.instance.tripDatabase.clearAllTables()
        backend.signIn(LoggedInApp.ANN_PHONE)
        // Her map, still open, places him nowhere once it fetches her family again (every 20 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertTrue(app.waitFor { map.findBuddyById(max)?.currentPosition == null })
        assertEquals("Drive Score access denied", driveStatus(app, drive))
        // Nor does it once she has read his drives (not where his last drive ended); once he gives it again, it does.
        assertEquals(null, placed(app, max))
        backend.signIn(MAX)
        app.giveAccess(app.accessTab(ann))
        backend.signIn(LoggedInApp.ANN_PHONE)
        assertEquals(40.5, placed(app, max)!!.latitude, 0.001)
    }

    /** Where the family map of the phone signed in now places member [id] (null: nowhere), once it has his marker. */
    private fun placed(app: LoggedInApp, id: String): LatLng? {
        val map = app.map(app.dashboard(), id)
        assertTrue(app.waitFor { map.findBuddyById(id) != null })
        return map.findBuddyById(id)!!.currentPosition
    }

    /** The status of drive [uuid] on Max's list of drives: the Drives tab, then Max on its strip. */
    private fun driveStatus(app: LoggedInApp, uuid: String): String {
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        dashboard.findViewById<View>(R.id.lnrMyTrip).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val tab = dashboard.supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT") as DashboardFragment
        val strip = tab.requireView().findViewById<RecyclerView>(R.id.rcvBuddyDrive)
        assertTrue(app.waitFor {
            (0 until strip.childCount).map { strip.getChildAt(it) }
                .firstOrNull { (strip.getChildViewHolder(it) as DriveBuddyViewHolder).nameText.text.startsWith("Max") }?.performClick() != null
        })
        var shown: BuddyTripFragment? = null
        assertTrue(app.waitFor {
            shown = tab.childFragmentManager.fragments.filterIsInstance<BuddyTripFragment>().firstOrNull()
            shown?.tripAdapter?.trips?.any { it.UUID == uuid } == true
        })
        val list = shown!!.requireView().findViewById<RecyclerView>(R.id.rcvTripData)
        list.measure(0, 0); list.layout(0, 0, 1080, 10000)
        val row = list.findViewHolderForAdapterPosition(shown!!.tripAdapter!!.trips.indexOfFirst { it.UUID == uuid })!!.itemView
        return row.findViewById<TextView>(R.id.txtStatus).text.toString()
    }

    companion object {
        const val MAX = "2025550100"
    }
}

package com.bellezo.app.activities.location.viewlocation

import android.app.KeyguardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import com.google.gson.JsonParser
import com.takusemba.spotlight.SpotlightView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUiAutomation
import unnamed.AddAddressDialog
import unnamed.PrefsHelper
import unnamed.TripListDialogFragment
import java.time.Duration

/**
 * One of my drives, opened as a row of my trip list opens it, tells a ride without a drive score;
 * a drive recorded where the geocoder found no address shows its places by their type, and its
 * start is named by a nearby place; a drive with speeding and phone use shows its markers.
 */
@RunWith(RobolectricTestRunner::class)
class ActMyDriveScoreTest {
    @Test
    fun aRideHasNoDriveScore() {
        val drives = Drives()
        // Before the drive the user chooses to ride along: Rider, from the own page's drive mode.
        val app = LoggedInApp(drives.backend)
        val modes = Screens.tap(app.ownPage(app.dashboard()), R.id.txtDriveModeSwitch) as ActOtoSetting
        modes.findViewById<View>(R.id.lnrRider).performClick()
        // The app times a drive by the host's clock, which the fixes' simulated seconds leave still: a second of it passes mid-drive.
        Handler(Looper.getMainLooper()).postDelayed({ Thread.sleep(1000) }, 60_000)
        drives.drive(40.0, -74.0)
        assertTrue(Backend.waitFor { drives.trips().any { it.isSnapCompleted } })
        val screen = drives.opened(drives.trips().first().uuId)
        assertEquals("Rider: No Drive Score", screen.findViewById<TextView>(R.id.txtUserType).text.toString())
        // The drive's length (the app keeps it in seconds) in minutes.
        assertTrue(screen.findViewById<TextView>(R.id.txtCarNameDistanceDuration).text.endsWith(" • ${drives.trips().first().duration / 60} min"))
        drives.backend.close()
    }

    // A free-plan user's drive, recorded and snapped; its uuid.
    private fun snappedDrive(): Pair<Drives, String> {
        val drives = Drives()
        drives.drive(40.0, -74.0)
        assertTrue(Backend.waitFor { drives.trips().any { it.isSnapCompleted } })
        return drives to drives.trips().first { it.isSnapCompleted }.uuId
    }

    @Test
    fun aDriveIsLoggedAsARideFromItsDriveTypeRow() {
        val (drives, uuid) = snappedDrive()
        val screen = drives.opened(uuid)
        assertEquals("Driver", screen.findViewById<TextView>(R.id.txtDriverType).text.toString())
        // The row opens a popup under it listing the types the drive can be logged as, its own selected.
        screen.findViewById<View>(R.id.lnrDriveType).performClick()
        ShadowLooper.idleMainLooper()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val rows = popup.contentView as RecyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1080, 10000)
        val types = (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Driver", "Rider", "Supervisor", "Student"), types.map { it.findViewById<TextView>(R.id.txtDriveType).text.toString() })
        assertEquals(listOf(true, false, false, false), types.map { it.isSelected })
        // Rider: the popup closes and the page shows a ride, kept so on the phone.
        types[1].performClick()
        assertFalse(popup.isShowing)
        assertTrue(Backend.waitFor { screen.findViewById<TextView>(R.id.txtUserType).text.toString() == "Rider: No Drive Score" })
        assertEquals("Rider", screen.findViewById<TextView>(R.id.txtDriverType).text.toString())
        assertEquals("1", drives.trips().first { it.uuId == uuid }.userType)
        assertEquals(emptyList<Throwable>(), drives.errors)
        drives.backend.close()
    }

    @Test
    fun aStudentDrivesSkillsStayOpenWhenThePhoneTurns() {
        val (drives, uuid) = snappedDrive()
        val page = Robolectric.buildActivity(ActMyDriveScore::class.java, drives.opened(uuid).intent).setup()
        page.get().findViewById<View>(R.id.lnrDriveType).performClick()
        ShadowLooper.idleMainLooper()
        val rows = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1080, 10000)
        rows.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertTrue(Backend.waitFor { page.get().findViewById<TextView>(R.id.txtDriverType).text.toString() == "Student" })
        page.get().findViewById<View>(R.id.lnrSkillPractised).performClick()
        ShadowLooper.idleMainLooper()
        // Turning the phone makes Android build the screen again, with the skills dialog it kept.
        val turned = page.recreate().get()
        assertFalse(turned.isFinishing)
        assertTrue(turned.supportFragmentManager.findFragmentByTag(TripListDialogFragment::class.java.name) is TripListDialogFragment)
        drives.backend.close()
    }

    @Test
    fun afterAStudentDrivesTourTheBackArrowClosesThePage() {
        val (drives, uuid) = snappedDrive()
        // A finger's tap on [view] where it shows, as Android hands it: to the topmost window that takes touches.
        fun finger(view: View) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            val now = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        // The page's tour, each card's button tapped once 200 ms of frames ran, the window drawn each frame as a phone
        // draws it (a scroll moves as it is drawn); the cards' titles.
        fun throughTour(screen: ActMyDriveScore, window: View = screen.window.decorView) = (1..15).mapNotNull {
            val phone = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
            repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); window.draw(phone) }
            (window as ViewGroup).children.filterIsInstance<SpotlightView>().firstOrNull()?.let { card ->
                card.findViewById<TextView>(R.id.txtTitle).text.toString().also { finger(card.findViewById(R.id.txtNext)) }
            }
        }
        // On the free plan, the page's first-visit tour; then the drive set to Student from its Drive type row, and the
        // supervised drive's tour, on the rows that the expanded sheet, scrolled to them, shows wholly.
        val screen = drives.opened(uuid)
        assertEquals(listOf("Safe Driving Score", "Number of Speeding Events", "Distracted Driving", "Top Speed"), throughTour(screen))
        finger(screen.findViewById(R.id.lnrDriveType))
        val rows = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1080, 10000)
        rows.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertTrue(Backend.waitFor { screen.findViewById<TextView>(R.id.txtDriverType).text.toString() == "Student" })
        assertEquals(listOf("Total Hours, Progress and Reports", "Supervisor Displayed", "Day/Night Selection", "Weather Conditions",
            "Road Type", "Skills Practiced"), throughTour(screen))
        // The back arrow, above the expanded sheet, closes the page (a touch reaches a window that is not FLAG_NOT_TOUCHABLE).
        finger(screen.findViewById(R.id.imgBack))
        assertTrue(screen.isFinishing)
        assertEquals(emptyList<Throwable>(), drives.errors)
        drives.backend.close()
    }

    @Test
    fun aDriveWhereTheGeocoderFoundNoAddressIsNamedByANearbyPlace() {
        // A drive recorded on the paid plan, with no address for any fix (the host has no geocoder).
        val drives = Drives(paid = true)
        // Another phone's user, where the drive will start, saved it as Harbor Bakery: his first place, as his onboarding ends on the dashboard.
        val app = LoggedInApp(drives.backend)
        app.on("5550177") {
            val place = app.opened(app.dashboard(Intent(App.instance, ActDashboard::class.java).putExtra("isNeedToAddLocation", true)), ActOnboardingAddFavPlace::class.java)
            place.findViewById<View>(R.id.lnrCustomLabel).performClick()
            place.findViewById<EditText>(R.id.edtTitle).setText("Harbor Bakery")
            place.findViewById<View>(R.id.txtSetup).performClick()
            shadowOf(App.instance.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.0; longitude = -74.0; time = System.currentTimeMillis() })
            assertTrue(app.waitFor { place.isFinishing })
            // Dana's phone holds none of his app's data (here one app holds both).
            PrefsHelper.clear()
        }
        drives.drive(40.0, -74.0)
        // The paid plan's speed-limit lookup answers, so the drive's score is computed.
        assertTrue(Backend.waitFor { drives.trips().any { it.isSnapCompleted } })
        val screen = drives.opened(drives.trips().first { it.isSnapCompleted }.uuId)
        // Unnamed places are named by their address, here none, and the start can be named.
        assertEquals("", screen.findViewById<TextView>(R.id.txtStartLocation).text.toString())
        assertEquals("", screen.findViewById<TextView>(R.id.txtEndLocation).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.txtStartAddPlaces).visibility)
        screen.findViewById<View>(R.id.txtStartAddPlaces).performClick()
        Backend.waitFor { screen.supportFragmentManager.findFragmentByTag(AddAddressDialog::class.java.name)?.view != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag(AddAddressDialog::class.java.name) as AddAddressDialog
        // The nearby places fill the list.
        val places = dialog.requireView().findViewById<RecyclerView>(R.id.rcvNearbyPlaces)
        assertTrue(Backend.waitFor { dialog.places.any { (it as FourSquareNearbyResult).name == "Harbor Bakery" } })
        places.measure(0, 0); places.layout(0, 0, 1080, 10000)
        val bakery = dialog.places.indexOfFirst { (it as FourSquareNearbyResult).name == "Harbor Bakery" }
        val row = places.findViewHolderForAdapterPosition(bakery)!!.itemView as TextView
        assertEquals("Harbor Bakery", row.text.toString())
        // The tapped place names the start.
        row.performClick()
        assertEquals("Harbor Bakery", dialog.requireView().findViewById<EditText>(R.id.edtLabelPlace).text.toString())
        assertEquals(emptyList<Throwable>(), drives.errors)
        drives.backend.close()
    }

    @Test
    fun aDriveWithPhoneUseShowsItsMarkers() {
        // Sam drives at 25 m/s (56 mph) on Shore Road, a 45 mph road as the map provider knows it, his phone
        // locked, and unlocks it a minute into the drive.
        val drives = Drives(paid = true, name = "Sam Lee")
        drives.backend.call("road", JsonParser.parseString("""{"latitude":40.0,"longitude":-73.98,"radius":5000,"properties":
            {"speedLimits":{"value":45,"unit":"mph","type":"Legal"},"address":{"roadName":"Shore Road"}}}""").asJsonObject)
        val keyguard = shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java))
        keyguard.setinRestrictedInputMode(true)
        Handler(Looper.getMainLooper()).postDelayed({ keyguard.setinRestrictedInputMode(false) }, 60_000)
        // The app sets its drive-score points on the host clock's quarter minutes (TripLocationManager.scheduleAlignedTimer),
        // which the simulated seconds leave still: the drive starts early in a quarter, so each point takes in several fixes.
        while (System.currentTimeMillis() / 1000 % 15 > 6) Thread.sleep(100)
        drives.drive(40.0, -74.0, 120, 25f)
        assertTrue(Backend.waitFor { drives.trips().any { it.isSnapCompleted } })
        val screen = drives.opened(drives.trips().first { it.isSnapCompleted }.uuId)
        // Its phone-use, top-speed and speeding markers, in the order the replay plays them.
        assertEquals(setOf("phoneState", "highSpeed", "speed"), screen.markers.map { it!!.tag }.toSet())
        assertEquals(screen.markers.sortedBy { it!!.title!!.toLong() }, screen.markers)
        assertEquals(View.VISIBLE, screen.replayLayout.visibility)
        assertEquals(emptyList<Throwable>(), drives.errors)
        drives.backend.close()
    }
}

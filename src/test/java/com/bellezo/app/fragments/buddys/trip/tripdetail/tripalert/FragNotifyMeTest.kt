package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.location.labellocation.ActAddLocation
import com.bellezo.app.activities.location.labellocation.ActSearchLocation
import com.bellezo.app.activities.location.labellocation.EditAddressBottomSheet
import com.bellezo.app.activities.location.maplocation.ActAddLabelLocationMap
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.launch.DeviceGeocoder
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import com.takusemba.spotlight.SpotlightView
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * On a family member's page (from their marker on the family map), the "notify me" tab
 * reads the access they gave from the backend (no "not given access" text once given); turning
 * the trip-start alert on is saved there; it says what the member allows.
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
     * The nearby alert's setting: the user (on the paid plan, in the US) picks the notify-me tab on Ann's page;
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

    /**
     * Between two phones: Ann gives Max her location on her Give Access tab, not her drive
     * details; his Notify Me tab on her page says what she allows.
     */
    @Test
    fun notifyMeSaysWhatTheMemberAllows() = Backend().use { backend ->
        val (app, page) = annsNotifyMeTab(backend)
        val notifyMe = page.supportFragmentManager.fragments.filterIsInstance<FragNotifyMe>().single().requireView()
        val heading = notifyMe.findViewById<TextView>(R.id.txtLocationETASharing)
        assertTrue(app.waitFor { heading.text.isNotEmpty() })
        assertEquals("Ann's trip location and ETA permissions", heading.text.toString())
        val restricts = notifyMe.findViewById<TextView>(R.id.txtRestrictSpeed)
        assertEquals(View.VISIBLE, restricts.visibility)
        assertEquals("Ann restricts access to their speed and drive score.", restricts.text.toString())
    }

    /**
     * The first visit to Ann's Notify Me tab (her page's own tour done) shows the tab's tour; stepped through
     * with its cards' own buttons (the "Ok" on its first card, on to the examples card's "Got it!"), each card laid out
     * by the frames that follow, it ends and leaves the tab to the user's taps: its controls answer. On a
     * 780 dp window whose frames are drawn as a phone draws them (so the pager's and the tab's scrolls run), each of
     * the tab's cards shows its button within the window, where a finger taps it. So it does with two places
     * the user saved, and the tab's places list shows its three rows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTabsFirstVisitTourEndsAndLeavesItsControlsToTheUser() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.annSharesHerLocation()
        app.deviceAt(40.0, -75.0)
        app.addPlace(app.dashboard(), "Corner Cafe")
        app.addPlace(app.dashboard(), "Gym")
        val page = app.memberPage(app.dashboard(), app.annId)
        with(Phone(page)) {
            throughTour(false)
            cards.clear()
            press(page.tabLayout.getTabAt(1)!!.view)
            throughTour(true)
            assertEquals("Let’s walk through a notification setup", cards.first())
            assertTrue(cards.toString(), cards.contains("Or add a new place that you visit often."))
            assertEquals("Start adding notifications. A few examples:", cards.last())
            assertNull(tour())
            val notifyMe = page.supportFragmentManager.fragments.filterIsInstance<FragNotifyMe>().single()
            // The places list's rows, and On any drive below them, within the window once the page is dragged up.
            drag(400)
            val places = notifyMe.requireView().findViewById<RecyclerView>(R.id.rcvMyLocalPlaces)
            val rows = places.children.filter { row ->
                val at = IntArray(2).also { row.getLocationInWindow(it) }
                row.bottom <= places.height && at[1] >= 0 && at[1] + row.height <= window.height
            }
            assertEquals(listOf("Corner Cafe", "Gym", "Add a New Place and Set up"), rows.map { it.findViewById<TextView>(R.id.txtLabelName).text.toString() }.toList())
            press(notifyMe.requireView().findViewById(R.id.lnrOnAnyDrive))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(notifyMe.childFragmentManager.findFragmentByTag(TripNotificationSoundFragment::class.java.name) is TripNotificationSoundFragment)
        }
    }

    /**
     * The user, who bought the plan, taps the locked speeding row on the Notify Me tab of Ann (on the free plan): his
     * user is fetched afresh before he goes on, and her page stays, with no throw.
     */
    @Test
    fun payingMembersTapOnALockedRowFetchesHisUser() = Backend().use { backend ->
        // A backend of its own: on the shared one, Ann bought a plan in tests that log her drives.
        val (app, page) = annsNotifyMeTab(backend, paid = true)
        val notifyMe = { page.supportFragmentManager.fragments.filterIsInstance<FragNotifyMe>().single().requireView() }
        assertTrue(app.waitFor { notifyMe().findViewById<View>(R.id.imgLockHighSpeed).isShown })
        // What RxJava cannot hand on (on a phone, the app closes).
        val thrown = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { thrown += it }
        try {
            notifyMe().findViewById<View>(R.id.lnrSpeedingAlerts).performClick()
            assertTrue(page.loadingDialog != null)
            assertTrue(app.waitFor { page.loadingDialog == null })
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
        assertEquals(listOf<Throwable>(), thrown)
        assertTrue(!page.isFinishing)
    }

    /**
     * On Ann's Notify Me tab, a finger on "Add a New Place and Set up" opens the address screen (after its
     * prompt); on its map the user saves the place where the device is, names it, and the tab's list shows it; its row
     * opens that place's nearby alert.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theNewPlaceRowAddsAPlaceWhoseRowOpensItsAlert() = Backend().use { backend ->
        val (app, page) = annsNotifyMeTab(backend, paid = true)
        app.deviceAt(40.0, -75.0)
        with(Phone(page)) {
            // The page's tour and the tab's, then the pager's move to the tab, drawn.
            throughTour(false)
            frames(600)
            val notifyMe = page.supportFragmentManager.fragments.filterIsInstance<FragNotifyMe>().single()
            val places = notifyMe.requireView().findViewById<RecyclerView>(R.id.rcvMyLocalPlaces)
            fun row(title: String) = places.children.single { it.findViewById<TextView>(R.id.txtLabelName).text.toString() == title }
            press(row("Add a New Place and Set up"))
            // The prompt follows the backend's answer, behind a loading dialog until then.
            Backend.waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
            val prompt = ShadowDialog.getLatestDialog()
            assertTrue("the address prompt, not $prompt", prompt is MaterialDialog && prompt.isShowing)
            (prompt as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            val search = app.opened(page, ActSearchLocation::class.java)
            app.tap(search.findViewById(R.id.lnrChooseMap))
            val map = app.opened(search, ActAddLocation::class.java)
            // The map asks for its map half a second after it opens, then for the device's location, which the GPS gives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val gps = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
            shadowOf(gps).simulateLocation(gps.getLastKnownLocation(LocationManager.GPS_PROVIDER))
            assertTrue(app.waitFor { map.endLocationText.text.isNotEmpty() })
            app.tap(map.saveButton)
            val sheet = map.supportFragmentManager.fragments.filterIsInstance<EditAddressBottomSheet>().single()
            app.tap((sheet.requireView() as ViewGroup).children.filterIsInstance<Button>().single())
            val label = app.opened(map, ActAddLabelLocationMap::class.java)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            label.titleInput.setText("Pool")
            app.tap(label.saveButton)
            app.returned(label, map)
            app.returned(map, search)
            app.returned(search, page)
            frames(600)
            press(row("Pool"))
            val alert = notifyMe.childFragmentManager.fragments.filterIsInstance<FragSetNearByNotificationAlertDialog>().single().requireView()
            assertEquals("Pool", alert.findViewById<TextView>(R.id.txtSelectLocation).text.toString())
            assertEquals(map.endLocationText.text.toString(), alert.findViewById<TextView>(R.id.txtAddress).text.toString())
        }
    }

    /**
     * On the "Add address" screen reached as in [theNewPlaceRowAddsAPlaceWhoseRowOpensItsAlert], the name of a
     * place the user saved finds it; a finger on its result opens the map on that place, with its address; it outlasts a
     * turn of the phone with the address sheet open.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFoundPlacesResultOpensTheMapOnIt() = Backend().use { backend ->
        val (app, page) = annsNotifyMeTab(backend, paid = true)
        app.deviceAt(40.0, -75.0)
        app.addPlace(app.dashboard(), "Corner Cafe")
        // The device elsewhere: the map's point can come from the place alone.
        app.deviceAt(41.0, -76.0)
        with(Phone(page)) {
            throughTour(false)
            frames(600)
            val places = page.supportFragmentManager.fragments.filterIsInstance<FragNotifyMe>().single().requireView().findViewById<RecyclerView>(R.id.rcvMyLocalPlaces)
            press(places.children.single { it.findViewById<TextView>(R.id.txtLabelName).text.toString() == "Add a New Place and Set up" })
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        }
        val search = app.opened(page, ActSearchLocation::class.java)
        search.searchInput.setText("Corner")
        val results = search.findViewById<RecyclerView>(R.id.rcvGoogleAutoCompletePlaces)
        assertTrue(app.waitFor { results.isShown && results.childCount == 1 })
        app.tap(results.getChildAt(0))
        val map = app.opened(search, ActAddLocation::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(40.0 to -75.0, map.latitude to map.longitude)
        assertEquals("12 Main St, Springfield", map.endLocationText.text.toString())
        // Its Save's address sheet open, the phone turns: Android builds the map again, with the sheet it kept.
        app.tap(map.saveButton)
        assertNotNull(map.supportFragmentManager.findFragmentByTag(EditAddressBottomSheet::class.java.name))
        val turned = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(map), "controller").recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(turned.isFinishing)
        // Without its address and callback the sheet closes, so the map's Save can open it again.
        assertNull((turned as ActAddLocation).supportFragmentManager.findFragmentByTag(EditAddressBottomSheet::class.java.name))
    }

    /**
     * On [backend]: Max (with [paid], on the plan he bought) adds Ann by her number, she gives him her location on her
     * Give Access tab, and he picks the Notify Me tab of her page. His app and her page.
     */
    private fun annsNotifyMeTab(backend: Backend, paid: Boolean = false): Pair<LoggedInApp, ActTripDetail> {
        val ann = backend.signIn(LoggedInApp.ANN_PHONE, "Ann")
        val max = backend.signIn("2025550100", "Max", paid = paid)
        val app = LoggedInApp(backend)
        app.addByNumber("Ann", LoggedInApp.ANN_PHONE, ann)
        backend.signIn(LoggedInApp.ANN_PHONE)
        val tab = app.accessTab(max, page(app, max))
        assertTrue(app.waitFor { app.settled(tab) })
        tab.shareLocation.performClick()
        assertTrue(app.waitFor { app.settled(tab) && tab.shareLocation.isChecked })
        backend.signIn("2025550100")
        val page = page(app, ann)
        page.tabLayout.getTabAt(1)!!.view.performClick()
        return app to page
    }

    /** Member [id]'s page on the phone signed in now, from its family map (as her marker's info window opens it). */
    private fun page(app: LoggedInApp, id: String): ActTripDetail {
        return app.fromMap(app.dashboard(), id) { it.openBuddyTrip(id, null) }
    }

    /**
     * [page]'s window as a phone shows it to a finger. Robolectric draws no frame, and a view's scroll animation (the
     * pager's page change, the tab's scroll to its bottom) runs as it is drawn.
     */
    private class Phone(page: ActTripDetail) {
        val window: View = page.window.decorView
        val tour = { (window as ViewGroup).children.filterIsInstance<SpotlightView>().firstOrNull() }
        val cards = mutableListOf<String>()
        // [ms] of frames, drawing the window as a phone does.
        val screen = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        fun frames(ms: Long) = repeat((ms / 16).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            window.draw(screen)
        }
        // A finger's tap on [view] where it shows in the window, then the frames that follow.
        fun press(view: View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val now = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            }
            Thread.sleep(600)
            frames(600)
        }
        // A finger's drag up the window by [dy] px, held still before it lifts, then the frames that follow.
        fun drag(dy: Int) {
            val x = window.width / 2f
            val y = window.height * 0.8f
            val now = SystemClock.uptimeMillis()
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
            for (i in 1..12) {
                window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50L * i, MotionEvent.ACTION_MOVE, x, y - dy * minOf(i, 10) / 10f, 0))
            }
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 650, MotionEvent.ACTION_UP, x, y - dy, 0))
            frames(600)
        }
        // Each card's button once 200 ms of frames (layout passes) ran; on the tab's tour, a finger's tap on it, which
        // needs it within the window.
        fun throughTour(touch: Boolean) = repeat(15) {
            if (touch) frames(200) else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            tour()?.findViewById<TextView>(R.id.txtTitle)?.let { cards += it.text.toString() }
            val next = tour()?.findViewById<View>(R.id.txtNext) ?: return@repeat
            if (!touch) return@repeat run { next.performClick() }
            val at = IntArray(2).also { next.getLocationInWindow(it) }
            assertTrue("${cards.last()}: Next at ${at[0]}, ${at[1]} in a ${window.width} x ${window.height} window",
                at[0] >= 0 && at[1] >= 0 && at[0] + next.width <= window.width && at[1] + next.height <= window.height)
            press(next)
        }
    }

    /**
     * The user, on the free plan, puts a finger on a place he saved on Ann's Notify Me tab: the membership
     * dialog that the tab's locked rows show asks him to have her upgrade.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFreeUsersTapOnAPlaceRowShowsTheMembershipDialog() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.annSharesHerLocation()
        app.deviceAt(40.0, -75.0)
        app.addPlace(app.dashboard(), "Corner Cafe")
        val page = app.memberPage(app.dashboard(), app.annId)
        // The page's and the tab's tours stepped, the page dragged up, then a finger on the row.
        with(Phone(page)) {
            throughTour(false)
            press(page.tabLayout.getTabAt(1)!!.view)
            throughTour(true)
            drag(400)
            val places = page.supportFragmentManager.fragments.filterIsInstance<FragNotifyMe>().single().requireView().findViewById<RecyclerView>(R.id.rcvMyLocalPlaces)
            press(places.children.single { it.findViewById<TextView>(R.id.txtLabelName).text.toString() == "Corner Cafe" })
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("the membership dialog, not $dialog", dialog is MaterialDialog && dialog.isShowing)
        assertEquals("Ask Ann to Upgrade", (dialog as MaterialDialog).titleView.text.toString())
    }
}

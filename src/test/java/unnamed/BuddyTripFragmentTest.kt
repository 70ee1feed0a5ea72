package unnamed

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.descendants
import com.takusemba.spotlight.SpotlightView
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.helper.Constant
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.launch.DeviceGeocoder
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.helper.Constant.SpotLightTypes
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment

/**
 * On the Drives tab, tapping a family member lists their drives from the backend;
 * on the free plan a drive made on their paid plan shows its places and distance, and no error
 * text, and tapping it opens its drive score with the same distance and its score, no lock over it
 * (its first visit's tour started, its intro leading to its first step);
 * a member who gave no access is asked for it there.
 */
@RunWith(RobolectricTestRunner::class)
class BuddyTripFragmentTest {
    // A phone in India: its login's region gives the user km. The phones' geocoder finds Main St.
    @Config(qualifiers = "en-rIN", shadows = [DeviceGeocoder::class])
    @Test
    fun familyMembersDriveShowsItsPlacesAndItsScore() = annsDrive("1.8 km") { row, score ->
        assertEquals("12 Main St, Springfield", row.findViewById<TextView>(R.id.txtStartLocation).text.toString())
        assertEquals("12 Main St, Springfield", row.findViewById<TextView>(R.id.txtEndLocation).text.toString())
        assertEquals(View.GONE, score.findViewById<View>(R.id.imgLockDriveScoreBuddy).visibility)
        // A first visit: the drive's map shows and its tour starts; the intro's Ok goes on to its first step.
        val intro = tourCard(score)!!
        // The camera frames both ends of the drive; its score reads "Cheer" once.
        val seen = score.googleMap!!.projection.visibleRegion.latLngBounds
        assertTrue(seen.contains(score.startMarker!!.position) && seen.contains(score.endMarker!!.position))
        assertEquals(1, (score.window.decorView as ViewGroup).descendants.count { it is TextView && it.isShown && it.text.toString() == "Cheer" })
        assertEquals("Let\u2019s walk through Ann's drive data", intro.findViewById<TextView>(R.id.txtTitle).text.toString())
        intro.findViewById<View>(R.id.txtNext).performClick()
        assertEquals("Safe Driving Score", tourCard(score)?.findViewById<TextView>(R.id.txtTitle)?.text?.toString())
        // Each step's button, on to the last card's Done, within the window.
        val window = score.window.decorView
        var card = tourCard(score)
        for (step in 1..12) {
            val next = card!!.findViewById<TextView>(R.id.txtNext)
            val at = IntArray(2).also { next.getLocationInWindow(it) }
            val title = card.findViewById<TextView>(R.id.txtTitle).text.toString()
            assertTrue("$title: ${next.text} at ${at[1]} in a ${window.height} px window", at[1] >= 0 && at[1] + next.height <= window.height)
            if (title == "Recap Ann's Drive ") break
            next.performClick()
            card = tourCard(score) ?: break
        }
        assertEquals("Done", card?.findViewById<TextView>(R.id.txtNext)?.text?.toString())
        assertEquals(View.VISIBLE, score.findViewById<View>(R.id.lnrMapView).visibility)
    }

    /**
     * A phone in the US: the drive shows in miles, as stored. Ann's drive scored 100; its page, drawn for a
     * second of frames as a phone draws it, throws its confetti and stays.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aUserInMilesSeesTheDriveInMiles() = annsDrive("1.1 mi") { _, score ->
        assertEquals("100", score.findViewById<TextView>(R.id.txtScoreInfo).text.toString())
        val window = score.window.decorView
        val screen = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); window.draw(screen) }
        assertTrue(!score.isFinishing)
    }

    /**
     * Ann's page, opened from her marker (the map paused and stopped under it, as a phone does), its own
     * tour stepped through, is left by the phone's Back while its Notify Me tab's tour shows (that tour's first card
     * counts the family map's tour as walked): the map, in front again, shows its SOS card.
     */
    @Test
    fun theMapShowsItsSosCardOnceAnnsPageIsLeftDuringItsTour() = Backend().use { backend ->
        backend.signIn("2025550198", "Max")
        val app = LoggedInApp(backend)
        app.addBuddyAnn()
        app.annSharesHerLocation()
        val screen = Robolectric.buildActivity(ActDashboard::class.java).setup()
        val page = app.memberPage(screen.get(), app.annId)
        screen.pause().stop()
        // Each tour once it started: its page's (once its map reached Ann), then the tab's (once the backend's answer is in).
        assertTrue(app.waitFor { App.getSpotLightType("IS_LIVE_LOCATION_SPOTLIGHT") != SpotLightTypes.NONE })
        while (tourCard(page)?.findViewById<View>(R.id.txtNext)?.performClick() != null) continue
        page.tabLayout.getTabAt(1)!!.view.performClick()
        val tab = page.supportFragmentManager.fragments.filterIsInstance<FragNotifyMe>().single()
        assertTrue(app.waitFor { tab.binding?.lnrBuddyView?.visibility == View.VISIBLE })
        val intro = tourCard(page)!!
        assertEquals("Let\u2019s walk through a notification setup", intro.findViewById<TextView>(R.id.txtTitle).text.toString())
        intro.findViewById<View>(R.id.txtNext).performClick()
        assertEquals("Add a notification for any of the places on your list.", tourCard(page)?.findViewById<TextView>(R.id.txtTitle)?.text?.toString())
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) page.window.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertTrue(page.isFinishing)
        // The page pauses, the map comes back to the front, then the page is closed.
        val closing = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(page), "controller").pause()
        screen.restart().resume()
        closing.stop().destroy()
        assertEquals("SOS Alerts:", tourCard(screen.get())?.findViewById<TextView>(R.id.txtTitle)?.text?.toString())
        screen.pause().stop().destroy()
        Unit
    }

    /** Ann, new in the user's family, has given him no access on her Give Access tab: her drives ask him to have her give it. */
    @Test
    fun aMemberWhoGaveNoAccessIsAskedForIt() = Backend().use { backend ->
        backend.signIn("2025550100", "Max")
        val app = LoggedInApp(backend)
        app.addBuddyAnn()
        val drives = app.annsDrives(app.dashboard())
        assertTrue(app.waitFor { drives.lnrErrorSheet.isShown })
        assertEquals("Ask Ann to give you access in the 'Give Access' tab.", drives.txtErrorDescription.text.toString())
    }

    /** A finger on Ann's Drives tab under her rows stays on the page; a pull down her list asks the backend for her drives again. */
    @Test
    fun aPullOnAnnsDrivesFetchesThemAgain() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        val screen = Robolectric.buildActivity(ActDashboard::class.java).setup()
        val drives = app.annsDrives(screen.get())
        assertTrue(app.waitFor { drives.notificationHistory != null })
        val answer = drives.notificationHistory
        app.pull(drives.requireView(), drives.recyclerView)
        assertTrue(app.waitFor { drives.notificationHistory !== answer })
        screen.pause().stop().destroy()
    }

    /**
     * Ann's speeding push tapped with no screen of the app open (the user has walked the family map's tour, not
     * seen its SOS card): the tap's dashboard opens her drive, his first drive page; Android pauses it as it starts the page
     * and stops it once the page shows. He answers the page's prompt and steps its tour with a finger to its Done: no SOS
     * card started on the dashboard under it; the page's back arrow then closes it.
     */
    @Config(shadows = [DeviceGeocoder::class])
    @Test
    fun annsSpeedingPushOpensHerDriveWithItsOwnTour() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.addAnnsDrive()
        // Time passes as on a phone: frames come at their times, not each with a frame's time of its own (a map marker's
        // endless pulse would run the clock on).
        ShadowChoreographer.setPaused(true)
        fun passes(done: () -> Boolean) = app.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
        fun tours(screen: Activity) = (screen.window.decorView as ViewGroup).children.filterIsInstance<SpotlightView>().toList()
        val tap = Intent(RuntimeEnvironment.getApplication(), ActDashboard::class.java)
            .putExtra("type", "74").putExtra("userBuddyId", app.annId).putExtra("UUID", app.annsDrive)
        val screen = Robolectric.buildActivity(ActDashboard::class.java, tap).setup()
        assertTrue(passes { shadowOf(screen.get()).peekNextStartedActivity() != null })
        screen.pause()
        val atPause = tours(screen.get()).size
        // The page shows once the map under it has posted its SOS card (due 300 ms on), as on a phone.
        assertTrue(passes { App.getSpotLightType("IS_SHOWN_SOS_FAMILY_SPOTLIGHT") == SpotLightTypes.SHOWING })
        val score = Robolectric.buildActivity(ActBuddyDriveScore::class.java, shadowOf(screen.get()).nextStartedActivity).setup().get()
        screen.stop()
        assertTrue(passes { score.findViewById<TextView>(R.id.txtTitle).text.toString() == "Ann's Drive" })
        app.tap((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.NEGATIVE))
        // Each card's button, once the card is laid out, up to the Recap's Done.
        fun card() = tours(score).lastOrNull()?.takeIf { it.findViewById<View>(R.id.txtNext)?.isLaidOut == true }
        fun title() = card()!!.findViewById<TextView>(R.id.txtTitle).text.toString()
        repeat(12) {
            assertTrue(passes { card() != null })
            if (title() != "Recap Ann's Drive ") app.tap(card()!!.findViewById(R.id.txtNext))
        }
        val done = card()!!.findViewById<TextView>(R.id.txtNext)
        assertEquals("Done", done.text.toString())
        app.tap(done)
        assertTrue(passes { tours(score).isEmpty() })
        // No tour started on the dashboard once it was paused.
        assertEquals(atPause, tours(screen.get()).size)
        app.tap(score.findViewById(R.id.imgBack))
        assertTrue(score.isFinishing)
        screen.destroy()
    }

    /**
     * Ann's drive (1.8 km, from her own phone, stored in miles) on her list and on its drive
     * score, both showing [distance] in the user's unit, then its time in minutes (as the family's
     * insights parse it); [more] checks the row and the score further.
     */
    private fun annsDrive(distance: String, more: LoggedInApp.(View, ActBuddyDriveScore) -> Unit) {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.addAnnsDrive()
        val screen = Robolectric.buildActivity(ActDashboard::class.java).setup()
        val drives = app.annsDrives(screen.get())
        // Under her drives, no error text.
        assertTrue(!drives.txtErrorTitle.isShown && !drives.txtErrorDescription.isShown)
        val row = app.driveRow(drives)
        assertTrue(row.findViewById<TextView>(R.id.txtDistanceDuration).text.matches(Regex("$distance • \\d+ min")))

        row.performClick()
        screen.pause()
        val score = app.opened(screen.get(), ActBuddyDriveScore::class.java)
        screen.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.waitFor { score.findViewById<TextView>(R.id.txtTitle).text.toString() == "Ann's Drive" })
        assertTrue(score.findViewById<TextView>(R.id.txtCarNameDistanceDuration).text.matches(Regex("$distance • \\d+ min")))
        app.more(row, score)
        // Ended, so its subscriptions and calls do not reach the next test.
        screen.destroy()
    }

    /** The newest tour shown over [screen] within two seconds, if any. */
    private fun tourCard(screen: Activity): SpotlightView? {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            (screen.window.decorView as ViewGroup).children.filterIsInstance<SpotlightView>().lastOrNull()?.let { return it }
        }
        return null
    }

    /**
     * Max leaves the app (Home) while his first family map's tour shows, and comes back to it: no SOS card
     * starts over that tour (the first commit's guard holds); the tour's cards, stepped by their buttons, run to its end.
     */
    @Test
    fun theMapsTourKeepsItsCardsWhenTheAppComesBack() = Backend().use { backend ->
        backend.signIn("2025550198", "Max")
        val app = LoggedInApp(backend)
        val screen = Robolectric.buildActivity(ActDashboard::class.java).setup()
        // The map's list is in: its tour starts.
        assertTrue(Backend.waitFor { App.getSpotLightType("IS_SHOWN_FAMILY_SPOTLIGHT") != Constant.SpotLightTypes.NONE })
        var card = tourCard(screen.get())
        val titles = mutableListOf<String>()
        // Home, then back to the app (Android tells the process it stopped 700 ms after its last screen did); the map,
        // in front again, looks at its SOS button a second later.
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        while (card != null && titles.size < 8) {
            titles.add(card.findViewById<TextView>(R.id.txtTitle).text.toString())
            app.tap(card.findViewById(R.id.txtNext))
            card = tourCard(screen.get())
        }
        assertEquals(listOf("Family Members and You", "Manage Your Family Connections", "Your Favorite places", "SOS Alerts:"), titles)
        screen.pause().stop().destroy()
        Unit
    }
}

package unnamed

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.takusemba.spotlight.SpotlightView
import android.widget.EditText
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.google.gson.JsonParser
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.launch.DeviceGeocoder
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.fragments.buddys.trip.tripdetail.eta.bottomsheet.ShowTroubleViewBottomSheetDialog
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.bellezo.app.activities.baseclass.ActBase

/**
 * On a family member's live tab (from their marker on the family map), refresh asks
 * the backend to have their location sent again, the action button asks them to check in, the
 * weather button shows their city's weather, and the ETA asks for their destination.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class BuddyDetailFragmentTest {
    @Test
    fun refreshAndCheckInRequestReachTheMember() {
        val (app, page, live) = annsLiveTab()
        live.requireView().findViewById<View>(R.id.imgRefresh).performClick()
        assertTrue(app.waitFor { app.postAs(app.annId, "getOtherNotifications", """{"offset":"0","limit":"50"}""").contains("refreshBuddyLocation") })

        val action = live.requireView().findViewById<TextView>(R.id.btnAction)
        assertEquals(View.VISIBLE, action.visibility)
        assertEquals("Request Check-In", action.text.toString())
        action.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(app.waitFor { app.postAs(app.annId, "getOtherNotifications", """{"offset":"0","limit":"50"}""").contains("requestCheckIn") })
    }

    /** A member whose phone reports its battery below 10% is offered the Battery Alert, which reaches her. */
    @Test
    fun lowBatteryMemberGetsTheBatteryAlert() {
        val (app, page, live) = annsLiveTab(9)
        val action = live.requireView().findViewById<TextView>(R.id.btnAction)
        assertEquals("Battery Alert", action.text.toString())
        action.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(app.waitFor { app.postAs(app.annId, "getOtherNotifications", """{"offset":"0","limit":"50"}""").contains("sendBatteryAlert") })
    }

    /**
     * Bob, on a drive, shares no live position; his Battery Alert goes to him as a message over the
     * socket, and its answer (on the socket's thread) refreshes his page, lifts its loader and says it was sent.
     */
    @Test
    fun batteryAlertMessageIsConfirmed() = Backend().use { backend ->
        backend.signIn("3035550074")
        val app = LoggedInApp(backend)
        val bob = app.addMember("Bob", "3035550075")
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 9)
        app.sharesLocation("3035550075", "37.6872", "-97.3301", live = false)
        val page = app.memberPage(app.dashboard(), bob)
        val live = page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() })
        live.requireView().findViewById<TextView>(R.id.btnAction).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(app.waitFor { ShadowToast.getTextOfLatestToast() == "The battery alert has been sent." && (page as ActBase).loadingDialog == null })
    }

    /**
     * Ann, on a drive, is called after the driving warning; its text names the page's
     * Message, which opens the audio message screen for her.
     */
    @Test
    fun callWarnsWhileSheDrivesAndMessageWritesToHer() {
        val (app, page, live) = annsLiveTab()
        while (shadowOf(page).nextStartedActivity != null) continue
        live.requireView().findViewById<View>(R.id.imgCall).performClick()
        val warning = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Safety Alert: Active Driving", warning.titleView.text.toString())
        warning.getActionButton(DialogAction.POSITIVE).performClick()
        val dial = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+13035550007", dial.dataString)

        live.audioMessageView.performClick()
        val screen = app.opened(page, ActNewOtoTell::class.java)
        assertEquals(app.annId, screen.buddy!!.userBuddyId)
        assertEquals("Messages from Ann", screen.findViewById<TextView>(R.id.txtDesc).text.toString())
    }

    /**
     * Navigate opens Google Maps on Ann's position, also once a weather tap kept her state
     * (on a backend of its own: the weather it keeps would reach the other tests).
     */
    @Test
    fun navigateShowsHerPositionAfterAWeatherTap() = Backend().use { backend ->
        backend.signIn("3035550061")
        val app = LoggedInApp(backend)
        app.addBuddyAnn()
        app.annSharesHerLocation()
        val page = app.memberPage(app.dashboard(), app.annId)
        val live = page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() })
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        app.post("weather", """{"LocalizedName":"Wichita","GeoPosition":{"Latitude":37.69,"Longitude":-97.34},"IconPhrase":"Sunny","Temperature":{"Value":21.5,"Unit":"C"}}""")
        live.requireView().findViewById<View>(R.id.imgWeather).performClick()
        assertTrue(app.waitFor { BuddyRepository.getLocationState(live.buddyData!!.buddyId) != null })
        while (shadowOf(page).nextStartedActivity != null) continue
        live.requireView().findViewById<View>(R.id.imgNavigate).performClick()
        assertEquals("http://maps.google.com/maps?q=loc:37.6872,-97.3301", shadowOf(page).nextStartedActivity.dataString)
    }

    /** Send Current Location, confirmed, sends Ann one fix of where the user is. */
    @Test
    fun sendCurrentLocationReachesHerOnce() {
        val (app, page, live) = annsLiveTab()
        app.deviceAt(41.0, -73.5)
        fun sent() = JsonParser.parseString(app.postAs(app.annId, "getOtherNotifications", """{"offset":"0","limit":"500"}"""))
            .asJsonObject.getAsJsonArray("data").map { it.asJsonObject }
            .filter { it.get("push_type")?.asString == "sendLocationResponse" && it.get("user_buddy_id").asString == App.getUserId() }
        val before = sent().size
        live.requireView().findViewById<View>(R.id.imgShareLocation).performClick()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Send Current Location?", confirm.titleView.text.toString())
        confirm.getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(app.waitFor { sent().size > before })
        assertEquals(before + 1, sent().size)
        assertEquals("41.0", sent().last().get("check_in_latitude").asString)
    }

    /**
     * The weather button asks the weather service about the member's place: with nothing
     * kept there the wait just ends; once the service keeps the city's weather, its page opens in the browser.
     */
    @Test
    fun weatherOpensTheForecastOfTheMembersCity() {
        val (app, page, live) = annsLiveTab()
        val weather = live.requireView().findViewById<View>(R.id.imgWeather)
        weather.performClick()
        assertTrue(app.waitFor { page.loadingDialog == null })
        assertNull(shadowOf(page).nextStartedActivity)

        // The weather provider holds Wichita's, where Ann is.
        app.post("weather", """{"LocalizedName":"Wichita","GeoPosition":{"Latitude":37.69,"Longitude":-97.34},"IconPhrase":"Sunny","Temperature":{"Value":21.5,"Unit":"C"}}""")
        weather.performClick()
        var shown: Intent? = null
        assertTrue(app.waitFor { shown = shadowOf(page).nextStartedActivity; shown != null })
        assertEquals(Intent.ACTION_VIEW, shown!!.action)
    }

    /**
     * Her page walks the user through her live location once, named for her (stepped through with
     * each card's Next); the info icon walks him through it again.
     */
    @Test
    fun infoShowsTheMembersLiveLocationTourAgain() {
        val (app, page, live) = annsLiveTab()
        assertEquals("Ann's Live Location", tourCard(page))
        repeat(10) { (page.window.decorView as ViewGroup).children.filterIsInstance<SpotlightView>().firstOrNull()?.findViewById<View>(R.id.txtNext)?.performClick(); tourCard(page) }
        assertNull(tourCard(page))
        live.requireView().findViewById<View>(R.id.imgInfo).performClick()
        assertEquals("Ann's Live Location", tourCard(page))
    }

    /** Satellite chosen in the map-type sheet the page opens turns the page's map to satellite. */
    @Test
    fun satelliteChosenOnThePageChangesItsMap() {
        val (app, page, live) = annsLiveTab()
        live.requireView().findViewById<View>(R.id.imgMapSelection).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.supportFragmentManager.findFragmentByTag(MapTypeSelectionDialog::class.java.name) as MapTypeSelectionDialog
        sheet.requireView().findViewById<View>(R.id.frmSatellite).performClick()
        assertTrue(app.waitFor { live.googleMap.mapType == 4 })
    }

    /**
     * A family member's ETA asks for their destination first; the saved places are
     * listed, and the one the search finds, confirmed on the map, becomes it; the page then shows
     * the drive time there.
     */
    @Test
    fun etaAsksForTheDestinationFirst() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.annSharesHerLocation()
        app.deviceAt(41.0, -73.5)
        val dashboard = app.dashboard()
        app.addPlace(dashboard, "Grandma")
        val page = app.memberPage(dashboard, app.annId)
        val (live, chooser) = etaChooser(app, page)
        app.row(chooser.findViewById(R.id.rcvOtherLocation), "Grandma")
        chooser.findViewById<EditText>(R.id.edtSearchLocation).setText("grandma")
        // The default rows give way to the results.
        assertTrue(!chooser.findViewById<View>(R.id.lnrChooseMap).isShown && chooser.findViewById<View>(R.id.lnrGooglePlace).isShown)
        app.row(chooser.findViewById(R.id.rcvGoogleAutoCompletePlaces), "Grandma").performClick()
        app.returned(chooser, page)
        // A found place is confirmed on the map first.
        val map = app.opened(page, ActMapLocation::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.waitFor { map.saveButton.isEnabled })
        map.saveButton.performClick()
        app.returned(map, page)
        assertEquals(41.0, BuddyRepository.getLocationState(live.buddyData!!.buddyId).destinationLocationCallback.destLatitude, 0.0)
        // Her drive time there takes the ETA's place.
        assertTrue(app.waitFor { live.etaText.text.toString() != "ETA" && live.etaText.text.isNotEmpty() })
    }

    /** Each member's ETA is their own: once Ann's is set, Bob's page shows none and his ETA asks for his destination. */
    @Test
    fun eachMembersEtaIsTheirOwn() = Backend().use { backend ->
        backend.signIn("3035550046")
        val app = LoggedInApp(backend)
        app.addBuddyAnn()
        app.annSharesHerLocation()
        val bob = app.addMember("Bob", "3035550047")
        app.sharesLocation("3035550047", "37.6872", "-97.3261")
        app.deviceAt(41.0, -73.5)
        val dashboard = app.dashboard()
        app.addPlace(dashboard, "Grandma")
        val annsPage = app.memberPage(dashboard, app.annId)
        val (ann, chooser) = etaChooser(app, annsPage)
        app.row(chooser.findViewById(R.id.rcvOtherLocation), "Grandma").performClick()
        app.returned(chooser, annsPage)
        assertTrue(app.waitFor { ann.etaText.text.toString() != "ETA" && ann.etaText.text.isNotEmpty() })

        val bobsPage = app.memberPage(app.dashboard(), bob)
        val bobs = bobsPage.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { bobs.isReady() })
        assertEquals("ETA", bobs.etaText.text.toString())
        bobs.requireView().findViewById<View>(R.id.txtEta).performClick()
        assertEquals(ActChooseETANearbyPlaceForTrip::class.java.name, shadowOf(bobsPage).nextStartedActivity.component!!.className)
    }

    /**
     * On a 360 dp window (robolectric.properties; text measured as on a phone) her Live row shows each
     * icon, the action button and the ETA whole, and a finger's tap on the ETA asks for her destination.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun liveRowShowsEveryControlOnANarrowWindow() {
        val (app, page, live) = annsLiveTab()
        while (tourCard(page) != null) (page.window.decorView as ViewGroup).children.filterIsInstance<SpotlightView>().first().findViewById<View>(R.id.txtNext).performClick()
        for (id in listOf(R.id.imgWeather, R.id.imgDirection, R.id.imgAudioMessage, R.id.imgCall, R.id.imgNavigate, R.id.imgShareLocation, R.id.btnAction, R.id.txtEta)) {
            val view = live.requireView().findViewById<View>(id)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val whole = view.layoutParams.width.takeIf { it > 0 } ?: view.run { measure(0, 0); measuredWidth }
            assertTrue("${view.resources.getResourceEntryName(id)} ${view.width} px at ${at[0]}, needs $whole",
                view.isShown && view.width >= whole && at[0] >= 0 && at[0] + view.width <= page.window.decorView.width)
        }
        while (shadowOf(page).nextStartedActivity != null) continue
        app.tap(live.etaText)
        assertEquals(ActChooseETANearbyPlaceForTrip::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    /**
     * Ann, added but giving the user no access, has no place on her page: its error icon asks her by SMS to
     * give access, and its locate button opens "Trouble Viewing Ann's Location?", whose Message Ann asks her by SMS
     * to grant her app's permissions.
     */
    @Test
    fun aMemberThePageCannotPlaceIsAskedBySms() = Backend().use { backend ->
        backend.signIn("3035550048")
        val app = LoggedInApp(backend)
        app.addBuddyAnn()
        val page = app.fromMap(app.dashboard(), app.annId) { it.openBuddyTrip(app.annId, null) }
        val live = page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        val error = live.requireView().findViewById<View>(R.id.viewEmpty)
        assertTrue(app.waitFor { error.visibility == View.VISIBLE })
        error.performClick()
        assertSms(page, "Hi Ann, please open the Roadly app, and in the 'Give Access' tab, enable me to see your location and drives. Thanks!")

        live.requireView().findViewById<View>(R.id.imgMyLocation).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.supportFragmentManager.findFragmentByTag(ShowTroubleViewBottomSheetDialog::class.java.name) as ShowTroubleViewBottomSheetDialog
        assertEquals("Trouble Viewing Ann’s Location?", sheet.binding!!.txtSubTitle.text.toString())
        sheet.binding!!.txtNotifyButton.performClick()
        assertSms(page, "Hi Ann, please open the Roadly app and complete the Safety Checklist in Settings. Ensure all necessary permissions are granted. Tap here:. \nhttps://go.roadly.example/XQ9X/SafetyCheckList")
    }

    /** The SMS [page] hands to the messaging app: to Ann's number, with [text]. */
    private fun assertSms(page: ActTripDetail, text: String) {
        val sms = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:" + LoggedInApp.ANN_PHONE, sms.dataString)
        assertEquals(text, sms.getStringExtra("sms_body"))
    }

    /**
     * Ann, added and sharing her location (her phone's battery, as Android reports it, at [battery]%),
     * and her live tab opened from her marker, once it is ready.
     */
    private fun annsLiveTab(battery: Int = 80): Triple<LoggedInApp, ActTripDetail, BuddyDetailFragment> {
        val app = LoggedInApp()
        app.addBuddyAnn()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, battery)
        app.annSharesHerLocation()
        val page = app.memberPage(app.dashboard(), app.annId)
        val live = page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() })
        return Triple(app, page, live)
    }

    /** The title of the tour's card shown over [page] within two seconds, if any. */
    private fun tourCard(page: ActTripDetail): String? {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val card = (page.window.decorView as ViewGroup).children.filterIsInstance<SpotlightView>().firstOrNull()
            if (card != null) return card.findViewById<TextView>(R.id.txtTitle).text.toString()
        }
        return null
    }

    /** The member's page, once ready, and the destination chooser its ETA opens. */
    private fun etaChooser(app: LoggedInApp, page: ActTripDetail): Pair<BuddyDetailFragment, ActChooseETANearbyPlaceForTrip> {
        val live = page.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() })
        live.requireView().findViewById<View>(R.id.txtEta).performClick()
        return live to app.opened(page, ActChooseETANearbyPlaceForTrip::class.java)
    }
}

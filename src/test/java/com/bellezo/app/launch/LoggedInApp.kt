package com.bellezo.app.launch

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.maplocation.ActAddLabelLocationMap
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.framework.SocketRequestClass
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.pushnotification.MyFirebaseMessagingService
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.StubServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.takusemba.spotlight.SpotlightView
import io.socket.client.IO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ApiClient
import unnamed.AppUtils
import unnamed.BuddiesMapFragment
import unnamed.BuddyTripFragment
import unnamed.DashboardFragment
import unnamed.DriveBuddyViewHolder
import unnamed.LocationPermissionFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * For tests of the screens a logged-in user reaches: starts the stand-in backend, creates the
 * manifest's content providers as Android does (as LaunchApp), signs the user in through the app's
 * own phone login ([Backend.phoneLogin]; [paid]: after the store's sale of the family plan was
 * recorded at the backend), and stores records on the backend the way other phones' calls would.
 * Over a [Backend] of its own, the user is the one its [Backend.signIn] signed in.
 */
class LoggedInApp(backend: Backend? = null, paid: Boolean = false) {
    // The user's number on the shared backend.
    private val phone = if (paid) PAID_PHONE else PHONE

    // One backend for all tests of this class loader; the app's client is built again for it, as
    // other tests point it at backends of their own.
    val server: StubServer = backend?.server ?: shared ?: StubServer.start(0).also { shared = it }

    init {
        val app = RuntimeEnvironment.getApplication()
        if (backend == null) {
            System.setProperty("bellezo.api.base", server.baseUrl())
            System.setProperty("bellezo.socket.base", server.socketUrl())
            ApiClient.instance = null
            AppProcess.createProviders()
        }
        // Firebase's session reporting fails on its own threads under Robolectric (it binds to a
        // service that is not there); its crash handler would end the test JVM.
        val appHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            System.out.println("uncaught in " + t.name); e.printStackTrace(System.out)
            val firebaseSessions = e.stackTrace.any { it.className.startsWith("com.google.firebase.sessions") }
            if (!firebaseSessions && !t.name.startsWith("Firebase Background Thread")) appHandler?.uncaughtException(t, e)
        }
        // The device is online: its active network reaches the internet.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Its battery, as Android reports it, is at 80%.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        if (backend == null) {
            // The shared backend's users: one on the free plan, one who bought the family plan.
            val id = Backend.phoneLogin(phone)
            if (paid) {
                postAs(id, "updatePurchase", """{"plan_code":"premium_2_m","membership_type":"1"}""")
                Backend.phoneLogin(phone)
            }
        }
    }

    /** Sends [json] (the user's id added) to the backend's call [name], as the app does. */
    fun post(name: String, json: String): String =
        send(name, "{\"user_id\":\"${App.getUserId()}\"" + json.trim().removePrefix("{").let { if (it == "}") it else ",$it" })

    private fun send(name: String, body: String): String {
        val c = URL(server.baseUrl() + "/" + name).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** Ann's user id, once [addBuddyAnn] added her. */
    var annId = ""

    /** Adds Ann, an app user, to the user's family (see [addMember]); returns her id. */
    fun addBuddyAnn(): String = addMember("Ann", ANN_PHONE).also { annId = it }

    /**
     * Person [name] on a phone of their own, number [phone] (signed up there, and [steps] done, as [on] does), in the
     * user's family as the user adds people: the family map's + button, then "Add manually" with the name and number;
     * unless the map already lists them (another test on this shared backend added them). Returns their id.
     */
    fun addMember(name: String, phone: String, steps: () -> Unit = {}): String = on(phone, name, steps).also { addByNumber(name, phone, it) }

    /**
     * The person of [phone] signs in on her phone through the app's phone login (a new one signs up, named [name] on
     * the profile screen) and does [steps] there; then the phone is the user's again (his number as the login stored
     * it, App.getPhone). Returns her id.
     */
    fun on(phone: String, name: String = Backend.NAME, steps: () -> Unit): String {
        val mine = App.getPhone()
        val id = Backend.phoneLogin(phone, name)
        steps()
        Backend.phoneLogin(mine)
        return id
    }

    /**
     * [name], number [phone] (a US number), added to the user's family as the user adds people:
     * the family map's + button, then "Add manually" with the name and number; unless the map
     * already lists person [id].
     */
    fun addByNumber(name: String, phone: String, id: String? = null) {
        val controller = Robolectric.buildActivity(ActDashboard::class.java).setup()
        val listed = map(controller.get(), App.getUserId()).buddyList.any { it.userBuddyId == id }
        throughTour(controller.get())
        if (!listed) {
            controller.get().findViewById<View>(R.id.imgAddBuddy).performClick()
            val add = opened(controller.get(), ActAddFamilyConnections::class.java)
            add.findViewById<View>(R.id.txtAddManually).performClick()
            val sheet = (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!
            sheet.findViewById<EditText>(R.id.edtContactName).setText(name)
            sheet.findViewById<EditText>(R.id.edtContactNumber).setText(phone)
            sheet.findViewById<View>(R.id.txtAdd).performClick()
            assertTrue(waitFor { add.isFinishing })
        }
        controller.pause().stop().destroy()
    }

    /**
     * Ann, on a drive, lets the user see where she is (see [sharesLocation]), in the middle of the map the app first shows.
     */
    fun annSharesHerLocation() = sharesLocation(ANN_PHONE, "37.6872", "-97.3301")

    /**
     * The member on [phone] (in the user's family), on a drive, lets the user see where she is, at [latitude], [longitude]:
     * she gives him access on her phone ([givesAccessFrom]); her app sends her drive's start (busy mode "0") and her
     * position, with her phone's battery as it reads it, on its own socket ([live] false: only her drive's position).
     */
    fun sharesLocation(phone: String, latitude: String, longitude: String, live: Boolean = true) {
        val id = givesAccessFrom(phone)
        postAs(id, "postRequest", """{"busy_mode":"0"}""")
        val socket = IO.socket(server.socketUrl(), IO.Options().apply { query = "userId=$id" }).connect()
        // Her live position, and the one she shares live (a trip's real-time update).
        val battery = AppUtils.getBatteryStatusText()
        if (live) socket.emit("live_24_7_update_location_emit", SocketRequestClass().apply { userId = id; liveLatitude = latitude; liveLongitude = longitude; isStore = "0"; batteryPercentage = battery }.toString())
        socket.emit("real-time-update", SocketRequestClass().apply { userId = id; this.latitude = latitude; this.longitude = longitude; batteryPercentage = battery }.toString())
        assertTrue(waitFor { postAs(id, "fetchUser", "{}").let { (!live || it.contains("\"live_latitude\":\"$latitude\"")) && it.contains("\"latitude\":\"$latitude\"") && it.contains("\"battery_percentage\":\"$battery\"") } })
        socket.close()
    }

    /**
     * The member on [phone] signs in on her phone and gives the user access on her Give Access tab ([givesAccessTo]);
     * then the phone is the user's again. Returns her id.
     */
    fun givesAccessFrom(phone: String): String = App.getUserId().let { user -> on(phone) { givesAccessTo(user) } }

    /** Sends [json] to the backend's call [name] as user [id]'s app does. */
    fun postAs(id: String, name: String, json: String): String =
        post(name, json.trim().removePrefix("{").let { "{\"user_id\":\"$id\"" + if (it == "}") it else ",$it" })

    /** The dashboard, as the splash hands a logged-in user on to it ([intent]: a notification tap's). */
    fun dashboard(intent: Intent? = null): ActDashboard =
        Robolectric.buildActivity(ActDashboard::class.java, intent).setup().get()

    /** The family map of [dashboard], once its list from the backend holds person [id]. */
    fun map(dashboard: ActDashboard, id: String): BuddiesMapFragment {
        val map = dashboard.supportFragmentManager.findFragmentByTag(ActDashboard.BUDDIES_TAG) as BuddiesMapFragment
        assertTrue(waitFor { synchronized(map.buddyListLock) { map.buddyList.any { it.userBuddyId == id } } })
        return map
    }

    /** The screen [from] opened next (itself, or through one of its result launchers), created as Android does. */
    fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        assertTrue("nothing opened from " + from.javaClass.simpleName, waitFor { intent = org.robolectric.Shadows.shadowOf(from).nextStartedActivity; intent != null })
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Adds the place where the device is (see [deviceAt]; its address from the geocoder) under [title],
     * as the user does from the family map: places icon, the saved places' add, the map's "Label
     * location and save". Returns the saved places list, showing it.
     */
    fun addPlace(dashboard: ActDashboard, title: String): ActOtoSetting {
        dashboard.findViewById<View>(R.id.imgFindLocation).performClick()
        val list = opened(dashboard, ActOtoSetting::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewById<View>(R.id.txtAddPlace).performClick()
        val map = opened(list, ActMapLocation::class.java)
        // The map screen asks for its map half a second after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(waitFor { map.labelSaveButton.isEnabled })
        map.labelSaveButton.performClick()
        val label = opened(map, ActAddLabelLocationMap::class.java)
        // The label screen shows the point half a second after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        label.titleInput.setText(title)
        label.saveButton.performClick()
        returned(label, map)
        returned(map, list)
        return list
    }

    /** The row of [list] that shows [text], once the list holds one (laid out as on the screen). */
    fun row(list: RecyclerView, text: String): View {
        fun shows(v: View): Boolean = v is TextView && v.text.toString() == text ||
            v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) }
        var found: View? = null
        assertTrue("no row $text", waitFor {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it) }
            found != null
        })
        return found!!
    }

    /** [screen], closed, hands its result to [caller], the screen that opened it for one. */
    fun returned(screen: Activity, caller: Activity) {
        assertTrue(waitFor { screen.isFinishing })
        shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's tap on [view] (at [dx], [dy] in it), where it shows on its screen; the map takes it once the finger has been up half a second (on the wall clock too). */
    fun tap(view: View, dx: Int = view.width / 2, dy: Int = view.height / 2) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = (at[0] + dx).toFloat()
        val y = (at[1] + dy).toFloat()
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /**
     * A finger's touch at the bottom of [page] (under the rows of its [list]), then a pull 400 px down [list] from its
     * top, where they show in their window. Robolectric draws no frame: the window is then drawn each 16 ms for half a
     * second at the frame's time, as a phone draws it (a pull-to-refresh spinner's animation ends in a drawn frame).
     */
    fun pull(page: View, list: View) {
        val window = page.rootView
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val now = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = window.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y, 0))
        val under = IntArray(2).also { page.getLocationInWindow(it) }[1] + page.height - 10f
        touch(MotionEvent.ACTION_DOWN, under); touch(MotionEvent.ACTION_UP, under)
        val top = at[1] + 10f
        touch(MotionEvent.ACTION_DOWN, top)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, top + step * 40f)
        touch(MotionEvent.ACTION_UP, top + 400f)
        val screen = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        repeat(30) {
            ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
            window.draw(screen)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /**
     * Family member [id]'s page: a tap on their marker on the family map, then on its info window. A tour card that came
     * up over the map after [throughTour] (the SOS button's, put off while another tour showed) is stepped first.
     */
    fun memberPage(dashboard: ActDashboard, id: String): ActTripDetail {
        map(dashboard, id)
        throughTour(dashboard)
        return fromMap(dashboard, id) { map ->
            assertTrue(waitFor { map.findBuddyById(id)?.pinView?.visibility == View.VISIBLE })
            val marker = map.findBuddyById(id)!!
            nextCard(dashboard)
            tap(marker.pinView.findViewById(R.id.frmProfilePhoto))
            assertTrue(waitFor { marker.infoWindowView.visibility == View.VISIBLE })
            nextCard(dashboard)
            tap(marker.infoWindowView.findViewById(R.id.lnrInfoWindow))
        }
    }

    /** The tour card showing over [dashboard] now, if any, stepped by its Next as the user does before touching the map. */
    private fun nextCard(dashboard: ActDashboard) {
        val card = (dashboard.window.decorView as ViewGroup).children.filterIsInstance<SpotlightView>().lastOrNull() ?: return
        card.findViewById<View>(R.id.txtNext).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /**
     * Member [id]'s page, as [open] opens it from [dashboard]'s family map once its list holds them. On a busy machine the
     * map may be rebuilding that list on the I/O pool just then, and the tap opens nothing (BuddiesMapFragment.openBuddyTrip
     * finds the list empty); the user taps again, and so does this, once the looper ran and the list holds them, 3 times at most.
     */
    fun fromMap(dashboard: ActDashboard, id: String, open: (BuddiesMapFragment) -> Unit): ActTripDetail {
        (1..3).firstOrNull { open(map(dashboard, id)); shadowOf(dashboard).peekNextStartedActivity() != null }
        return opened(dashboard, ActTripDetail::class.java)
    }

    /** The user's own page: the own card on the family map. */
    fun ownPage(dashboard: ActDashboard): ActTripDetail {
        map(dashboard, App.getUserId())
        dashboard.findViewById<View>(R.id.frameMe).performClick()
        return opened(dashboard, ActTripDetail::class.java)
    }

    /** The device knows where it is (location allowed, a fix at [latitude], [longitude]). */
    fun deviceAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER)
        fix.latitude = latitude; fix.longitude = longitude; fix.time = System.currentTimeMillis()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    /** The UUID of Ann's drive, once [addAnnsDrive] made it. */
    var annsDrive = ""

    /**
     * Ann's drive ([annsDrive]), as her own phone records it ([Drives]): she signs in on it on her
     * paid plan (the store's sale recorded at the backend; with [paid] false, on the free plan) and drives two minutes east from
     * 40.0,-74.0, and her app sends the drive to the backend; before it, on her Give Access tab, she gives the user access to her drives;
     * then the phone is the user's again.
     */
    fun addAnnsDrive(paid: Boolean = true) {
        val user = App.getUserId()
        val drives = Drives(paid = paid, backend = Backend(server), phone = ANN_PHONE, name = "Ann")
        // Before her drive: both phones keep their drive alerts in this one app's database.
        givesAccessTo(user)
        drives.drive(40.0, -74.0)
        assertTrue(waitFor { drives.trips().isNotEmpty() })
        annsDrive = drives.trips().last().uuId
        // Her app has sent the drive's end (its details, trip_related_info).
        assertTrue(waitFor { JsonParser.parseString(postAs(annId, "getBuddyTrips", "{}")).asJsonObject.getAsJsonArray("data")
            .any { it.asJsonObject.get("UUID").asString == annsDrive && it.asJsonObject.has("trip_related_info") } })
        Backend.phoneLogin(phone)
    }

    /**
     * On the phone signed in now: its family map lists member [id] (she added its user, or he her). She may have no
     * place on it (no drive, no location given), so her page opens as a tap on a marker's info window opens it; on its
     * Give Access tab the phone's user lets her see where he is and his drives, and leaves the app.
     */
    fun givesAccessTo(id: String) {
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup()
        val page = fromMap(dashboard.get(), id) { it.openBuddyTrip(id, null) }
        giveAccess(accessTab(id, page))
        page.finish()
        close(page)
        dashboard.pause().stop().destroy()
    }

    /** [screen], finished, closed as Android closes it (Robolectric leaves it started, its handlers running on). */
    fun close(screen: Activity) {
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(screen), "controller").pause().stop().destroy()
    }

    /** Member [id]'s Give Access tab: their [page] (from the family map), then its third tab. */
    fun accessTab(id: String, page: ActTripDetail = memberPage(dashboard(), id)): LocationPermissionFragment {
        page.tabLayout.getTabAt(2)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return page.supportFragmentManager.fragments.filterIsInstance<LocationPermissionFragment>().single()
    }

    /**
     * On [tab], once it shows what the backend holds, the user lets its member see where he is, then his speed
     * (his drives' details): each switch that is off (on a shared backend, an earlier test may have given them).
     */
    fun giveAccess(tab: LocationPermissionFragment) {
        assertTrue(waitFor { settled(tab) })
        if (!tab.shareLocation.isChecked) tab.shareLocation.performClick()
        assertTrue(waitFor { tab.shareSpeed.isEnabled })
        if (!tab.shareSpeed.isChecked) tab.shareSpeed.performClick()
        assertTrue(waitFor { settled(tab) && tab.shareSpeed.isChecked })
    }

    /** Whether [tab]'s page shows no loader: its call to the backend has come back. */
    fun settled(tab: LocationPermissionFragment) = (tab.requireActivity() as ActBase).loadingDialog == null

    /** Ann's drives: the Drives tab, then Ann on its strip; they ([annsDrive], if she made it) are listed once fetched from the backend. */
    fun annsDrives(dashboard: ActDashboard): BuddyTripFragment {
        dashboard.findViewById<View>(R.id.lnrMyTrip).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val drives = dashboard.supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT") as DashboardFragment
        val strip = drives.requireView().findViewById<RecyclerView>(R.id.rcvBuddyDrive)
        var annRow: View? = null
        assertTrue(waitFor {
            annRow = (0 until strip.childCount).map { strip.getChildAt(it) }
                .firstOrNull { (strip.getChildViewHolder(it) as DriveBuddyViewHolder).nameText.text.toString() == "Ann" }
            annRow != null
        })
        annRow!!.performClick()
        var shown: BuddyTripFragment? = null
        assertTrue(waitFor {
            shown = drives.childFragmentManager.fragments.filterIsInstance<BuddyTripFragment>().firstOrNull()
            shown?.buddyData?.userBuddyId == annId && (annsDrive.isEmpty() || shown!!.tripAdapter?.trips?.any { it.UUID == annsDrive } == true)
        })
        return shown!!
    }

    /** The row of Ann's drive in [drives], laid out. */
    fun driveRow(drives: BuddyTripFragment): View {
        val list = drives.requireView().findViewById<RecyclerView>(R.id.rcvTripData)
        list.measure(0, 0); list.layout(0, 0, 1080, 10000)
        return list.findViewHolderForAdapterPosition(drives.tripAdapter!!.trips.indexOfFirst { it.UUID == annsDrive })!!.itemView
    }

    /** Runs the main looper until [done] holds, letting the app's calls to the backend come back. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(100)
        }
        return false
    }

    /**
     * The push FCM delivers for the backend's [note] (as Android hands it to the app: the c2dm broadcast, then
     * the service start; each delivery under an id of FCM's own, as Firebase drops one whose id it has seen); the
     * notification it shows.
     */
    fun pushed(note: JsonObject): Notification {
        val app = RuntimeEnvironment.getApplication()
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("google.message_id", "0:" + java.util.UUID.randomUUID())
            .putExtra("from", "sender").putExtra("title", note.get("push_title").asString).putExtra("body", note.get("push_msg").asString)
        for (key in listOf("type", "user_buddy_id", "UUID", "buddy_name", "notification_sound", "alarm_id")) {
            if (note.get(key)?.isJsonPrimitive == true) push.putExtra(key, note.get(key).asString)
        }
        app.sendBroadcast(push)
        var start: Intent? = null
        assertTrue(Backend.waitFor { start = shadowOf(app).nextStartedService; start?.component?.className == MyFirebaseMessagingService::class.java.name })
        Robolectric.buildService(MyFirebaseMessagingService::class.java, start).create().startCommand(0, 1)
        var shown: Notification? = null
        assertTrue(Backend.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .firstOrNull { it.contentIntent?.let { tap -> shadowOf(tap).savedIntent.getStringExtra("type") } == note.get("type").asString }
            shown != null
        })
        return shown!!
    }

    /** The sound [shown] plays: its channel's. */
    fun soundOf(shown: Notification): Uri? =
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java).getNotificationChannel(shown.channelId).sound

    companion object {
        private var shared: StubServer? = null
        const val ANN_PHONE = "3035550007"
        const val PHONE = "2025550142"
        const val PAID_PHONE = "2025550144"

        /** The signed-in user's id, as the app's login stored it. */
        val USER_ID: String get() = App.getUserId()
    }
}

/**
 * The family map's first-run tour over [dashboard], once its list is in, stepped through as the
 * user does it (each card's Next), when it shows: its dim takes the taps sent through the window,
 * and its cards are posted to the map it starts on, which is to stay until they are in.
 */
fun throughTour(dashboard: ActDashboard) {
    assertTrue(Backend.waitFor { App.getSpotLightType("IS_SHOWN_FAMILY_SPOTLIGHT") != Constant.SpotLightTypes.NONE })
    repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val card = (dashboard.window.decorView as ViewGroup).children.filterIsInstance<SpotlightView>().firstOrNull()
        if (card == null && it >= 5) return
        card?.findViewById<View>(R.id.txtNext)?.performClick()
    }
}

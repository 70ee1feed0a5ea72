package com.bellezo.app.launch

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.stub.playservices.PlayServicesFeed
import com.bellezo.stub.server.Backend
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.DetectedActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import com.bellezo.app.helper.socket.SocketHelper
import com.bellezo.app.proxy.TripSosEventManager
import unnamed.DashboardFragment
import unnamed.GeofenceHelper
import unnamed.LocationTracker
import unnamed.ServiceNotificationHelper
import unnamed.ReportedIssueSyncer
import unnamed.ScoAudioManager
import unnamed.TripController
import unnamed.TripDriveScoreManager
import unnamed.TripEventDispatcher
import unnamed.TripListFragment
import unnamed.TripTtsManager
import unnamed.TtsManager
import velretor.com.blellibrary.ble.services.BelleZoService
import java.time.Duration

/**
 * Drives as a phone in a car sees them: Play services reports IN_VEHICLE (PlayServicesFeed), Android
 * starts the trip service the app asks for, lists it as running and destroys it once the app stops
 * it ([serviceStopped]), and the GPS gives a fix a second, moving east at
 * 15 m/s, then standing. The host has no geocoder, so no fix has an address. What any thread
 * throws meanwhile is kept in [errors].
 */
class Drives(paid: Boolean = false, val backend: Backend = Backend(), phone: String = "5550100", name: String = "Dana Lee") {
    val errors = ArrayList<Throwable>()
    val userId: String
    private var service: ServiceController<BelleZoService>? = null

    init {
        // A new process: none of the trip detection's singletons of an earlier test's app is left.
        SocketHelper.instance?.disconnect()
        SocketHelper.instance = null; TripController.instance = null; TripTtsManager.instance = null; LocationTracker.instance = null
        TripSosEventManager.instance = null; TripDriveScoreManager.instance = null; TripEventDispatcher.instance = null
        ServiceNotificationHelper.instance = null; TtsManager.instance = null; ScoAudioManager.instance = null; GeofenceHelper.instance = null
        ReportedIssueSyncer.instance = null
        // Dana (or [name]) signs in and names herself on the profile screen (on the paid plan if [paid]).
        userId = backend.signIn(phone, name, paid)
        val app = RuntimeEnvironment.getApplication()
        // What the app's permission screens ask the user for, with location on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Android keeps the battery's state as a sticky broadcast from boot on.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        // Firebase's session reporting fails on its own threads under Robolectric (it binds to a service
        // that is not there), and so does AppsFlyer's (the code it keeps packed, in its jar's a- to d-, loads only as dex).
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            e.printStackTrace()
            val host = e.stackTrace.any { it.className.startsWith("com.google.firebase.sessions") || it.className.startsWith("com.appsflyer.internal") }
            if (!host && !t.name.startsWith("Firebase Background Thread")) errors.add(e)
        }
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { e -> e.printStackTrace(); errors.add(e) }
    }

    /** Two drives of [seconds] each, the second from where the first ended; returns the user's trips, oldest first, once both have ended. */
    fun twoDrives(seconds: Int = 120): List<MyTripOtozenResponse> {
        val end = drive(40.0, -74.0, seconds)
        drive(end.latitude, end.longitude, seconds)
        Backend.waitFor { trips().count { it.busyMode == "1" } == 2 }
        return trips()
    }

    /** One drive of [seconds] at [speed] m/s east from [lat],[lng], then 30 seconds parked; returns where it ended. */
    fun drive(lat: Double, lng: Double, seconds: Int = 120, speed: Float = 15f): Location {
        var at = driving(lat, lng, seconds, speed)
        repeat(30) { at = fix(at.latitude, at.longitude, 0f) }
        return at
    }

    /** A drive under way: [seconds] at [speed] m/s (15: 34 mph) east from [lat],[lng]; returns where it is. */
    fun driving(lat: Double, lng: Double, seconds: Int, speed: Float = 15f): Location {
        val app = RuntimeEnvironment.getApplication()
        serviceStopped()
        PlayServicesFeed.feedActivityTransition(app, DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER)
        idle(Duration.ZERO)
        // Android creates the service the app started (Robolectric only records the start).
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        started.lastOrNull { it.component?.className == BelleZoService::class.java.name }?.let {
            val controller = Robolectric.buildService(BelleZoService::class.java, it)
            // The service binds to itself; Android hands the connection the binder its onBind returns.
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BelleZoService::class.java), controller.get().binder)
            controller.create().startCommand(0, 1)
            service = controller
            shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().also {
                it.service = ComponentName(app, BelleZoService::class.java) }))
        }
        var at = fix(lat, lng, 0f)
        repeat(seconds) { at = fix(at.latitude, at.longitude + speed / (111_320.0 * Math.cos(Math.toRadians(at.latitude))), speed) }
        return at
    }

    /** Whether no trip service runs: Android destroys the one the app stopped, and lists it no more. */
    fun serviceStopped(): Boolean {
        val app = RuntimeEnvironment.getApplication()
        if (generateSequence { shadowOf(app).nextStoppedService }.toList().any { it.component?.className == BelleZoService::class.java.name }) {
            service?.destroy()
            service = null
            shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf())
        }
        return service == null
    }

    /** The user's drive [uuid] as the user opens it: the Drives tab, then its row. */
    fun opened(uuid: String): ActMyDriveScore {
        val dashboard = Screens.dashboard(R.id.lnrMyTrip)
        idle(Duration.ofSeconds(2))
        val tab = dashboard.supportFragmentManager.findFragmentByTag("MY_TRIP FRAGMENT") as DashboardFragment
        var list: TripListFragment? = null
        check(Backend.waitFor {
            list = tab.childFragmentManager.fragments.filterIsInstance<TripListFragment>().firstOrNull()
            list?.tripAdapter?.trips?.any { it.uuId == uuid } == true
        })
        val rows = list!!.requireView().findViewById<RecyclerView>(R.id.rcvTripData)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 10000)
        return Screens.tap(rows.findViewHolderForAdapterPosition(list!!.tripAdapter!!.trips.indexOfFirst { it.uuId == uuid })!!.itemView) as ActMyDriveScore
    }

    fun trips(): List<MyTripOtozenResponse> {
        val db = App.instance.tripDatabase
        val ids = db.openHelper.readableDatabase.query("SELECT uuId FROM MyTripOtozenResponse ORDER BY uid").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        return ids.map { db.myTripOtoZenDao.queryTripsByStatus(it)[0] as MyTripOtozenResponse }
    }

    private fun fix(lat: Double, lng: Double, speed: Float): Location {
        idle(Duration.ofSeconds(1))
        val l = Location(LocationManager.GPS_PROVIDER)
        l.latitude = lat; l.longitude = lng; l.speed = speed; l.accuracy = 5f
        l.time = System.currentTimeMillis(); l.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(l)
        idle(Duration.ZERO)
        return l
    }

    private fun idle(d: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(d)
        serviceStopped()
    }
}

package com.bellezo.app.proxy

import android.app.Notification
import android.app.NotificationManager
import android.location.Location
import android.os.Looper
import com.bellezo.app.activities.application.App
import com.bellezo.app.launch.Drives
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.StubServer
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper
import velretor.com.blellibrary.ble.model.TripModel
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job 83: when a drive starts the app switches to busy mode: the trip is stored and the busy
 * status is posted to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class BusyModeProxyTest {
    private val server = StubServer.start(0).also { System.setProperty("bellezo.api.base", it.baseUrl()); System.setProperty("bellezo.socket.base", it.socketUrl()) }

    @After
    fun stop() = server.stop()

    private fun call(name: String, json: String): String {
        val http = URL(server.baseUrl() + "/" + name).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(json.toByteArray()) }
        return http.inputStream.bufferedReader().readText()
    }

    @Test
    fun tripStartPostsBusyMode() {
        val userId = JsonParser.parseString(call("login", """{"country_code":"1","phone":"5550100"}"""))
            .asJsonObject.getAsJsonObject("data").get("user_id").asString
        PrefsHelper.putString("USER_ID", userId)
        val trip = TripModel()
        trip.setTripUUID("trip-1")
        val start = Location("DRIVER_STARTED").apply { latitude = 40.0; longitude = -74.0 }

        BusyModeProxy(App.instance).handleBusyModeChange("0", start, "", trip)

        assertTrue(App.instance.tripDatabase.myTripOtoZenDao.queryTripsByStatus("trip-1").isNotEmpty())
        var busy: String? = null
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            val user = JsonParser.parseString(call("fetchUser", """{"user_id":"$userId"}""")).asJsonObject.getAsJsonObject("data")
            busy = user.get("busy_mode")?.asString
            if (busy != null) break
            Thread.sleep(100)
        }
        assertEquals("0", busy)
    }

    /** A new user's login answer leaves trip-end notifications on: the user's drive ends with one. */
    @Test
    fun newUsersDriveEndsWithNotification() {
        val drives = Drives()
        drives.backend.signIn("2025550123")
        drives.drive(40.0, -74.0)
        val notifications = shadowOf(App.instance.getSystemService(NotificationManager::class.java))
        assertTrue(Backend.waitFor { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE).orEmpty().startsWith("\u2705 Drive complete") } })
        drives.backend.close()
    }
}

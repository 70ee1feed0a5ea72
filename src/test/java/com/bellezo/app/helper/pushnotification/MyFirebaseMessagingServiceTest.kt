package com.bellezo.app.helper.pushnotification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.bellezo.app.activities.dashboard.ActDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.bellezo.stub.server.Backend
import org.json.JSONObject
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper
import java.time.Duration

/**
 * A new push token reaches the backend once the dashboard asks FCM for it; a server push reaches the app's FCM service the way Android delivers it (the c2dm
 * broadcast, then the MESSAGING_EVENT service start) and is shown as a notification that opens
 * the dashboard with the push's type and person.
 */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @Test
    fun pushIsShownAndOpensDashboard() = Backend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        backend.login()
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("google.message_id", "m1").putExtra("from", "sender")
            .putExtra("message", "1").putExtra("type", "30").putExtra("user_buddy_id", "7")
            .putExtra("title", "Anna").putExtra("body", "Anna arrived home")
        app.sendBroadcast(push)

        var start: Intent? = null
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            start = shadowOf(app).nextStartedService
            if (start != null) break
            Thread.sleep(100)
        }
        Robolectric.buildService(MyFirebaseMessagingService::class.java, start).create().startCommand(0, 1)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            if (shadowOf(manager).allNotifications.isNotEmpty()) break
            Thread.sleep(100)
        }
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Anna arrived home", shadowOf(shown).contentText)
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(ActDashboard::class.java.name, open.component!!.className)
        assertEquals("30", open.getStringExtra("type"))
        assertEquals("7", open.getStringExtra("userBuddyId"))
    }

    @Test
    fun newTokenReachesTheBackend() {
        // A new process: Firebase and FCM's token store start over with this test's app (the JVM keeps an earlier test's).
        FirebaseApp.clearInstancesForTest()
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        val backend = Backend()
        val id = backend.login()
        val app = RuntimeEnvironment.getApplication()
        // FCM hands the app its new token and keeps it in its own store, as Play services answered it.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("tok-1")
        assertEquals("tok-1", PrefsHelper.getString("TOKEN", ""))
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|000000000000|*",
            JSONObject().put("token", "tok-1").put("appVersion", "1").put("timestamp", System.currentTimeMillis()).toString()).commit()
        // The dashboard asks FCM for the token and sends it.
        Robolectric.buildActivity(ActDashboard::class.java).setup()
        assertTrue(Backend.waitFor { backend.user(id)?.get("device_token")?.asString == "tok-1" })
        backend.close()
    }
}

package com.bellezo.app.launch

import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.stub.server.StubServer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.RuntimeEnvironment
import unnamed.ApiClient
import unnamed.PrefsHelper
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * For tests of the screens a logged-in user reaches: starts the stand-in backend, creates the
 * manifest's content providers as Android does (as LaunchApp), logs user 42 in, and stores records on the backend the way the app's own calls would.
 */
class LoggedInApp {
    // One backend for all tests of this class loader; the app's client is built again for it, as
    // other tests point it at backends of their own.
    val server: StubServer = shared ?: StubServer.start(0).also { shared = it }

    init {
        System.setProperty("bellezo.api.base", server.baseUrl())
        System.setProperty("bellezo.socket.base", server.socketUrl())
        ApiClient.instance = null
        val app = RuntimeEnvironment.getApplication()
        AppProcess.createProviders()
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
        PrefsHelper.putString("USER_ID", USER_ID)
        // A login stores the user's current token (a JWT that expires in 2100); without one the app's
        // calls ask Firebase for a new token and, with no Firebase user, log out.
        val b64 = Base64.getUrlEncoder().withoutPadding()
        PrefsHelper.putString("ACCESS_TOKEN", b64.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + b64.encodeToString("""{"exp":4102444800}""".toByteArray()) + ".sig")
    }

    /** Sends [json] (user 42 added) to the backend's call [name], as the app does. */
    fun post(name: String, json: String): String {
        val c = URL(server.baseUrl() + "/" + name).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(("{\"user_id\":\"$USER_ID\"" + json.trim().removePrefix("{").let { if (it == "}") it else ",$it" }).toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** Family member 7 as the app holds it. */
    fun ann(): GetBuddyData {
        val ann = GetBuddyData()
        ann.userBuddyId = "7"; ann.name = "Ann"; ann.contact = "+15550007"; ann.isBuddy = "1"; ann.isUserRegister = "1"
        return ann
    }

    /** Stores family member 7, Ann, an app user, for user 42. */
    fun addBuddyAnn() = post("updateBuddy", """{"user_buddy_id":"7","name":"Ann","contact":"+15550007","is_buddy":"1","is_user_register":"1"}""")

    /** Runs the main looper until [done] holds, letting the app's calls to the backend come back. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(100)
        }
        return false
    }

    companion object {
        private var shared: StubServer? = null
        const val USER_ID = "42"
    }
}

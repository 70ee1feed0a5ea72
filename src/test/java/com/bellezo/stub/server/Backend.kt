package com.bellezo.stub.server

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.bellezo.app.activities.phonenumber.ActPhoneNumber
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.fragments.loginphoneverification.FragLoginPhoneNumber
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import com.bellezo.app.helper.socket.SocketHelper
import com.bellezo.app.launch.AppProcess
import io.socket.thread.EventThread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ApiClient
import unnamed.PrefsHelper
import java.io.Closeable
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * For tests: a stand-in backend of their own on 127.0.0.1, the app's client pointed at it, users
 * signed in through the app's own phone login, and a look at what the backend stored. Over a
 * [server] already given (a LoggedInApp's), the app is pointed at it already.
 */
class Backend(val server: StubServer) : Closeable {
    constructor() : this(StubServer.start(0)) {
        AppProcess.createProviders()
        // The device is online, as the app checks before each call.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        System.setProperty("bellezo.api.base", server.baseUrl())
        System.setProperty("bellezo.socket.base", server.socketUrl())
        ApiClient.instance = null
    }

    fun call(name: String, body: JsonObject): JsonObject? {
        val conn = URL(server.baseUrl() + "/api/v1/" + name).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write(body.toString().toByteArray()) }
        if (conn.responseCode != 200) return null
        return JsonParser.parseString(conn.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** The user of [phone] signed in through the app's own phone login ([signIn]); returns its id. */
    fun login(phone: String = "5550100"): String = signIn(phone)

    /**
     * Signs in as a user does on a phone of its own ([phoneLogin]); with [paid], the store's sale
     * of [plan] (the plan for 2 unless named) is recorded at the backend first (billing answers
     * unpaid here) and the login gives the user the paid plan. Returns the user id.
     */
    fun signIn(phone: String, name: String? = NAME, paid: Boolean = false, plan: String = "premium_2_m"): String {
        if (paid) {
            val id = phoneLogin(phone, name)
            call("updatePurchase", JsonObject().apply { addProperty("user_id", id); addProperty("plan_code", plan); addProperty("membership_type", "1") })
        }
        return phoneLogin(phone, name)
    }

    /** The user as the backend holds it, or null when it has none. */
    fun user(id: String): JsonObject? =
        call("fetchUser", JsonObject().apply { addProperty("user_id", id) })?.getAsJsonObject("data")

    override fun close() {
        SocketHelper.instance?.disconnect()
        server.stop()
    }

    companion object {
        /**
         * The app's phone login, as a user does it on a phone of their own: number, the code the
         * Firebase stand-in logs, verify; the app logs in to the backend, stores the user and
         * connects its socket. A user with no name yet types [name] on the profile screen the
         * login opens (null: stays there). Returns the user id; the screens the login asked for are
         * not started.
         */
        fun phoneLogin(phone: String, name: String? = NAME): String {
            // Another phone: its own socket. The socket's thread closes the last one, having first handed on what it got.
            // A connect request of that phone under way (connectAsync, under the helper's lock) ends first, so its socket is
            // closed too; one still queued finds it pending and opens nothing.
            SocketHelper.instance?.apply { synchronized(lock) { disconnect(); reconnectPending = true } }
            CountDownLatch(1).also { closed -> EventThread.exec { closed.countDown() } }.await(5, TimeUnit.SECONDS)
            SocketHelper.instance = null
            val app = shadowOf(RuntimeEnvironment.getApplication())
            while (app.nextStartedActivity != null) continue
            val screen = Robolectric.buildActivity(ActPhoneNumber::class.java).setup()
            val act = screen.get()
            val login = act.supportFragmentManager.findFragmentByTag(FragLoginPhoneNumber::class.java.name) as FragLoginPhoneNumber
            login.binding!!.txtIsoCode.text = "+1"
            login.binding!!.edtNumber.setText(phone)
            login.binding!!.txtDone.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val code = Regex(": (\\d{6}) ").find(ShadowLog.getLogsForTag("FirebaseAuth").last().msg)!!.groupValues[1]
            val verify = act.supportFragmentManager.findFragmentByTag(LoginPhoneVerificationFragment::class.java.name) as LoginPhoneVerificationFragment
            // The user reads the code first; meanwhile the code screen focuses its field (half a second on).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            verify.binding!!.edtOTP.setText(code)
            verify.binding!!.txtVerifyCode.performClick()
            // The login's answer is stored once the screen hands on and closes.
            check(waitFor { act.isFinishing && app.peekNextStartedActivity() != null })
            // Android closes a screen that finished (Robolectric leaves it started).
            screen.pause().stop().destroy()
            val next = app.nextStartedActivity
            opened = next
            if (name != null && next.component?.className == ActAddProfile::class.java.name) {
                val controller = Robolectric.buildActivity(ActAddProfile::class.java, next).setup()
                val profile = controller.get()
                profile.edtName.setText(name)
                profile.txtDone.performClick()
                check(waitFor { PrefsHelper.getString("NAME", "")!!.isNotEmpty() && app.peekNextStartedActivity() != null })
                controller.pause().stop().destroy()
            }
            while (app.nextStartedActivity != null) continue
            return PrefsHelper.getString("USER_ID", "")!!
        }

        /** Runs the main looper until [done] holds (the app's calls answer on other threads). */
        fun waitFor(done: () -> Boolean): Boolean {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(50)
            }
            return false
        }

        /** The name a new user types on the profile screen, unless a test gives another. */
        const val NAME = "Dana Lee"

        /** The screen the last [phoneLogin]'s login answer opened (its intent), before any profile step. */
        var opened: Intent? = null
    }
}

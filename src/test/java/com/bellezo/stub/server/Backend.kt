package com.bellezo.stub.server

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.bellezo.app.activities.phonenumber.ActPhoneNumber
import com.bellezo.app.fragments.loginphoneverification.FragLoginPhoneNumber
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import com.bellezo.app.helper.socket.SocketHelper
import com.bellezo.app.launch.AppProcess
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
import java.util.Base64

/**
 * For tests: a stand-in backend of their own on 127.0.0.1, the app's client pointed at it, a
 * signed-up user to act as, and a look at what the backend stored.
 */
class Backend : Closeable {
    val server: StubServer = StubServer.start(0)

    init {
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

    /** Signs up a user by phone and makes it the app's logged-in user; returns its id. */
    fun login(phone: String = "5550100"): String {
        val data = call("login", JsonObject().apply { addProperty("country_code", "+1"); addProperty("phone", phone) })!!
            .getAsJsonObject("data")
        val id = data.get("user_id").asString
        PrefsHelper.putString("USER_ID", id)
        // A login stores the user's current token (a JWT that expires in 2100); without one the app's
        // calls ask Firebase for a new token and, with no Firebase user, log out.
        val b64 = Base64.getUrlEncoder().withoutPadding()
        PrefsHelper.putString("ACCESS_TOKEN", b64.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + b64.encodeToString("""{"exp":4102444800}""".toByteArray()) + ".sig")
        return id
    }

    /**
     * Signs in as a user does on a phone of its own: the app's phone login (number, the code the
     * Firebase stand-in logs, verify) logs in to the backend, which stores the user's settings and
     * connects its socket. Returns the user id.
     */
    fun signIn(phone: String): String {
        // Another phone: its own socket, and no user yet.
        SocketHelper.instance?.disconnect()
        SocketHelper.instance = null
        PrefsHelper.putString("USER_ID", "")
        val act = Robolectric.buildActivity(ActPhoneNumber::class.java).setup().get()
        val login = act.supportFragmentManager.findFragmentByTag(FragLoginPhoneNumber::class.java.name) as FragLoginPhoneNumber
        login.binding!!.txtIsoCode.text = "+1"
        login.binding!!.edtNumber.setText(phone)
        login.binding!!.txtDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val code = Regex(": (\\d{6}) ").find(ShadowLog.getLogsForTag("FirebaseAuth").last().msg)!!.groupValues[1]
        val verify = act.supportFragmentManager.findFragmentByTag(LoginPhoneVerificationFragment::class.java.name) as LoginPhoneVerificationFragment
        verify.binding!!.edtOTP.setText(code)
        verify.binding!!.txtVerifyCode.performClick()
        check(waitFor { PrefsHelper.getString("USER_ID", "")!!.isNotEmpty() && shadowOf(act).peekNextStartedActivity() != null })
        return PrefsHelper.getString("USER_ID", "")!!
    }

    /** The user as the backend holds it, or null when it has none. */
    fun user(id: String): JsonObject? =
        call("fetchUser", JsonObject().apply { addProperty("user_id", id) })?.getAsJsonObject("data")

    override fun close() {
        SocketHelper.instance?.disconnect()
        server.stop()
    }

    companion object {
        /** Runs the main looper until [done] holds (the app's calls answer on other threads). */
        fun waitFor(done: () -> Boolean): Boolean {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(50)
            }
            return false
        }
    }
}

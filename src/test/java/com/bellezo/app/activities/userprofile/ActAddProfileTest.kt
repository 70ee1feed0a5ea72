package com.bellezo.app.activities.userprofile

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.stub.server.StubServer
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ApiClient
import unnamed.PrefsHelper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Job 4: a logged-in user with no name types name and e-mail and taps Done; the profile is saved
 * at the backend and a user without a persona goes on to choose one.
 */
@RunWith(RobolectricTestRunner::class)
class ActAddProfileTest {
    @Test
    fun doneSavesProfileAndOpensPersona() {
        val server = StubServer.start(0)
        System.setProperty("bellezo.api.base", server.baseUrl())
        System.setProperty("bellezo.socket.base", server.socketUrl())
        ApiClient.instance = null
        try {
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            // The user signed in with a phone code, as the login screen leaves them.
            var verificationId = ""
            PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber("+12025550143").setTimeout(60L, TimeUnit.SECONDS)
                .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                    override fun onVerificationFailed(e: FirebaseException) {}
                    override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) { verificationId = id }
                }).build())
            shadowOf(Looper.getMainLooper()).idle()
            val code = Regex(": (\\d{6}) ").find(ShadowLog.getLogsForTag("FirebaseAuth").last().msg)!!.groupValues[1]
            FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code))
            // The user the backend knows after a phone login.
            val login = URL(server.baseUrl() + "/api/v1/login").openConnection() as HttpURLConnection
            login.requestMethod = "POST"
            login.doOutput = true
            login.setRequestProperty("Content-Type", "application/json")
            login.outputStream.use { it.write("""{"country_code":"+1","phone":"2025550143"}""".toByteArray()) }
            val userId = JSONObject(login.inputStream.bufferedReader().readText()).getJSONObject("data").getString("user_id")
            PrefsHelper.putString("USER_ID", userId)

            val act = Robolectric.buildActivity(ActAddProfile::class.java).setup().get()
            act.edtName.setText("sam lee")
            act.edtEmail.setText("sam@example.com")
            act.txtDone.performClick()
            val deadline = System.currentTimeMillis() + 20000
            while (shadowOf(act).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(ActOnBoardingPersona::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
            assertEquals("Sam Lee", PrefsHelper.getString("NAME", ""))
            assertEquals("sam@example.com", PrefsHelper.getString("EMAIL", ""))
        } finally {
            server.stop()
        }
    }
}

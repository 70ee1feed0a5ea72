/*
 * An in-process StubServer plays the backend, on a port chosen by the OS, and its URLs go into
 * system properties before any screen is built. The test marks the network as online, then drives
 * the login fragment: country picker, number, Done. It pulls the six-digit code from the last
 * FirebaseAuth log line and types it on the verification fragment. It then polls until a next
 * activity is started and checks the stored user id and country code. The server is stopped in
 * finally, so a failed assertion still frees it.
 */
package com.bellezo.app.activities.phonenumber

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.fragments.loginphoneverification.FragLoginPhoneNumber
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import com.bellezo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.PrefsHelper

/**
 * The login screen's country picker lists the countries; a number typed on it gets a code (the Firebase stand-in logs it), the code
 * typed on the verification screen signs in, the backend logs the user in, and a new user with
 * no name goes on to the profile screen.
 */
@RunWith(RobolectricTestRunner::class)
class ActPhoneNumberTest {
    /**
     * Gives the active network the internet capability through Robolectric's shadows, so code
     * reading the active network's capabilities sees a connection.
     */
    private fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun codeSignsInAndNewUserCreatesProfile() {
        // Port 0 lets the OS pick a free port, which is why baseUrl() and socketUrl() are read
        // back from the server.
        val server = StubServer.start(0)
        System.setProperty("bellezo.api.base", server.baseUrl())
        System.setProperty("bellezo.socket.base", server.socketUrl())
        try {
            online()
            val act = Robolectric.buildActivity(ActPhoneNumber::class.java).setup().get()
            val login = act.supportFragmentManager.findFragmentByTag(FragLoginPhoneNumber::class.java.name) as FragLoginPhoneNumber
            // The country code's picker lists the countries.
            act.findViewById<View>(R.id.lnrCountryCode).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // single() fails the test unless exactly one dialog fragment is open in the login
            // fragment.
            val picker = login.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            assertTrue(picker.dialog!!.findViewById<RecyclerView>(R.id.rcvCountryCode).childCount > 0)
            picker.dismiss()
            // The code is set directly on txtIsoCode after dismissing the picker, so no country
            // row is picked.
            login.binding!!.txtIsoCode.text = "+1"
            login.binding!!.edtNumber.setText("2025550143")
            login.binding!!.txtDone.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // The regex takes six digits between ": " and a space; a message containing ": 123456
            // " yields "123456", and a message with no match fails on the !!.
            val sent = ShadowLog.getLogsForTag("FirebaseAuth").last().msg
            val code = Regex(": (\\d{6}) ").find(sent)!!.groupValues[1]
            val verify = act.supportFragmentManager.findFragmentByTag(LoginPhoneVerificationFragment::class.java.name) as LoginPhoneVerificationFragment
            verify.binding!!.edtOTP.setText(code)
            verify.binding!!.txtVerifyCode.performClick()

            // The reply comes asynchronously, so the loop sleeps 50 ms and drains the main looper
            // until an activity is started or 20 seconds pass. peekNextStartedActivity leaves the
            // intent for the nextStartedActivity call below.
            val deadline = System.currentTimeMillis() + 20000
            while (shadowOf(act).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(ActAddProfile::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
            assertTrue(PrefsHelper.getString("USER_ID", "")!!.isNotEmpty())
            // "+1" is the value typed into txtIsoCode earlier.
            assertEquals("+1", PrefsHelper.getString("COUNTRY_CODE", ""))
        } finally {
            server.stop()
        }
    }
}

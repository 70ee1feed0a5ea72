package unnamed

import android.os.Looper
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 68: "Invite friends" of the profile tab asks AppsFlyer for the referral link and waits for it.
 * AppsFlyer's servers and licence check cannot be had here (the licence stand-in refuses), so no
 * link comes back and the referral sheet stays closed.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralQrFragmentTest {
    @Test
    fun inviteFriendsWaitsForTheReferralLink() {
        Backend().use { backend ->
            backend.login()
            val dashboard = Screens.dashboard(R.id.lnrProfile)
            val tab = dashboard.supportFragmentManager.findFragmentByTag("PROFILE FRAGMENT") as SettingsFragment2
            tab.requireView().findViewById<View>(R.id.lnrInviteFriends).performClick()
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            assertTrue(dashboard.loadingDialog!!.isShowing)
            assertNull(dashboard.supportFragmentManager.findFragmentByTag(ReferralQrFragment::class.java.name))
        }
    }
}

package unnamed

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.launch.Screens
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "Invite friends" of the profile tab asks AppsFlyer for the referral link. AppsFlyer's
 * servers cannot be reached here (its remote config and short-link calls fail, and its licence
 * check, made as the app sets the SDK up, refuses), so the SDK hands back its long invite link,
 * which the referral sheet shows and shares.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralQrFragmentTest {
    @Test
    fun inviteFriendsSharesTheReferralLink() {
        Backend().use { backend ->
            backend.login()
            val dashboard = Screens.dashboard(R.id.lnrProfile)
            val tab = dashboard.supportFragmentManager.findFragmentByTag("PROFILE FRAGMENT") as ProfileFragment
            tab.requireView().findViewById<View>(R.id.lnrInviteFriends).performClick()
            assertTrue(Backend.waitFor { dashboard.supportFragmentManager.findFragmentByTag(ReferralQrFragment::class.java.name)?.view != null })
            assertFalse(dashboard.loadingDialog?.isShowing == true)
            val sheet = dashboard.supportFragmentManager.findFragmentByTag(ReferralQrFragment::class.java.name)!!.requireView()
            val link = sheet.findViewById<TextView>(R.id.txtLink).text.toString()
            assertTrue(link, link.startsWith("https://") && "pid=af_app_invites" in link)
            // A share target is installed on the device.
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(share, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.example.share"; name = "com.example.share.Share" }
            })
            sheet.findViewById<View>(R.id.lnrShare).performClick()
            val sent = shadowOf(dashboard).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, sent.action)
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
        }
    }
}

package unnamed

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 68: "Invite friends" of the profile tab opens the referral sheet, whose share option sends the link. */
@RunWith(RobolectricTestRunner::class)
class ReferralQrFragmentTest {
    companion object {
        const val LINK = "https://app.saferoute.example/r/42"
    }

    @Test
    fun inviteFriendsSharesTheReferralLink() {
        Backend().use { backend ->
            backend.login()
            val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
            dashboard.findViewById<View>(R.id.lnrProfile).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val tab = dashboard.supportFragmentManager.findFragmentByTag("PROFILE FRAGMENT") as SettingsFragment2
            tab.requireView().findViewById<View>(R.id.lnrInviteFriends).performClick()
            // The link comes from AppsFlyer's OneLink service, which does not answer on this machine:
            // the listener the row handed to it gets the link.
            DeepLinkResponseListener(tab).onResponse(LINK)
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = dashboard.supportFragmentManager.findFragmentByTag(ReferralQrFragment::class.java.name)!!.requireView()
            assertEquals(LINK, sheet.findViewById<TextView>(R.id.txtLink).text.toString())
            // A share target is installed on the device.
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(share, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.example.share"; name = "com.example.share.Share" }
            })
            sheet.findViewById<View>(R.id.lnrShare).performClick()
            val sent = shadowOf(dashboard).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, sent.action)
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(LINK))
        }
    }
}

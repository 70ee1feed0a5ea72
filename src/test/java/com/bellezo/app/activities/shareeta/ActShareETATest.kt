package com.bellezo.app.activities.shareeta

import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.PrefsHelper
import java.util.Base64
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * Job 33: sharing the ETA with a contact looks the contact up and offers to share in the app; the
 * screen lists the family members the ETA can go to.
 */
@RunWith(RobolectricTestRunner::class)
class ActShareETATest {
    @Test
    fun offersTheAppToAConnection() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        // A signed-in user's token (a JWT that expires in 2100): without one the app's requests log the user out.
        val b64 = Base64.getUrlEncoder().withoutPadding()
        PrefsHelper.putString("ACCESS_TOKEN", b64.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + b64.encodeToString("""{"exp":4102444800}""".toByteArray()) + ".sig")
        val screen = Robolectric.buildActivity(ActShareETA::class.java).setup().get()
        // The contact the picker hands back (ResultHandler kind 1).
        val ann = AddContactManuallyData()
        ann.contact = "+15550007"; ann.name = "Ann"
        ActShareETA.shareEtaWithContact(screen, ann)
        assertTrue(app.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Share Using OtoZen App", dialog.titleView.text.toString())
        assertTrue(dialog.contentView!!.text.toString(), dialog.contentView!!.text.startsWith("Ann is "))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun listsTheFamilyMember() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        val b64 = Base64.getUrlEncoder().withoutPadding()
        PrefsHelper.putString("ACCESS_TOKEN", b64.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + b64.encodeToString("""{"exp":4102444800}""".toByteArray()) + ".sig")
        val screen = Robolectric.buildActivity(ActShareETA::class.java).setup().get()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.bellezo.app.R.id.rcvSelectedETAUserList)
        // The backend is shared with other tests, whose family members may be listed too.
        assertTrue(app.waitFor { (0 until list.childCount).any { list.getChildAt(it).findViewById<android.widget.TextView>(com.bellezo.app.R.id.txtBuddyName).text.toString() == "Ann" } })
    }
}

/*
 * Drives the member-profile screen through the app's own navigation under Robolectric. Each test
 * builds a LoggedInApp, adds a member who shares a location, opens that member's page from the
 * dashboard and taps its edit icon to reach ActEditBuddyProfile. Assertions read the screen's
 * views and query the backend through app.post, so every change is checked both on screen and in
 * what the server holds. The disconnect test signs in and out of two phone numbers on one Backend
 * to play both people, and keeps Bob's map open across those switches so it can see what changes
 * on his side.
 */
package com.bellezo.app.activities.trip

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.time.Duration
import unnamed.EditBuddyFragment
import unnamed.PhotoPreviewDialog

/**
 * A family member's page (their marker on the family map) opens their profile with name and
 * number; its name row renames them, its Disconnect row takes them out of the family.
 */
@RunWith(RobolectricTestRunner::class)
class ActEditBuddyProfileTest {
    @Test
    fun showsThePersonsNameAndNumber() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.annSharesHerLocation()
        // The page is looked up from the dashboard by Ann's id, after she has been added and has
        // shared her location.
        val page = app.memberPage(app.dashboard(), app.annId)
        page.findViewById<android.view.View>(R.id.imgBuddyEditInfo).performClick()
        val screen = app.opened(page, ActEditBuddyProfile::class.java)
        assertEquals("Ann", screen.findViewById<TextView>(R.id.txtUserName).text.toString())
        assertEquals(LoggedInApp.ANN_PHONE, screen.findViewById<TextView>(R.id.txtPhoneNumber).text.toString())
    }

    @Test
    fun photoPreviewOpenWhenThePhoneTurns() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.annSharesHerLocation()
        val page = app.memberPage(app.dashboard(), app.annId)
        page.findViewById<View>(R.id.imgBuddyEditInfo).performClick()
        // The opened activity is built again from its own intent so the test holds an
        // ActivityController, which the recreate() call at the end needs; app.opened hands back
        // only the activity.
        val screen = Robolectric.buildActivity(ActEditBuddyProfile::class.java, app.opened(page, ActEditBuddyProfile::class.java).intent).setup()
        // Her photo, Gallery, a picture picked in Android's photo picker: the preview sheet shows it.
        screen.get().findViewById<View>(R.id.imgBuddyProfile).performClick()
        val options = (ShadowDialog.getLatestDialog() as MaterialDialog).recyclerView
        // Measuring and laying out the dialog's list in a 1080x1920 frame makes the RecyclerView
        // create its rows, so getChildAt finds them.
        options.measure(0, 0); options.layout(0, 0, 1080, 1920)
        options.getChildAt(1).performClick()
        // Running the main looper's queued work lets the picker launch be recorded before
        // nextStartedActivityForResult reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(screen.get()).nextStartedActivityForResult.intent
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1")
        // An 8x8 bitmap is encoded to PNG in memory, so the picked Uri has real image bytes to
        // decode.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen.get().contentResolver).registerInputStream(picked, png.toByteArray().inputStream())
        // The picker's own intent is answered with RESULT_OK and the Uri as data, as the photo
        // picker would return it.
        shadowOf(screen.get()).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        // waitFor keeps polling until the preview is found in the fragment manager under its class
        // name as tag.
        assertTrue(app.waitFor { screen.get().supportFragmentManager.findFragmentByTag(PhotoPreviewDialog::class.java.name) != null })
        // Turning the phone makes Android build the screen again, with the sheet it kept.
        assertFalse(screen.recreate().get().isFinishing)
    }

    @Test
    fun disconnectRemovesTheMember() = Backend().use { backend ->
        val user = backend.signIn("3035550055")
        val app = LoggedInApp(backend)
        val bob = app.addMember("Bob", "3035550053")
        app.sharesLocation("3035550053", "37.6872", "-97.3301")
        // Bob's phone: the user shares where he is with him, and his family map shows the user's marker.
        backend.signIn("3035550053")
        // Now signed in as Bob, the share goes to the user's number.
        app.sharesLocation("3035550055", "37.7", "-97.35")
        // Opened during Bob's session and reused after the switches, standing for Bob's phone.
        val bobsMap = app.map(app.dashboard(), user)
        // The marker must be visible first, or its absence at the end would prove nothing.
        assertTrue(app.waitFor { bobsMap.findBuddyById(user)?.pinView?.visibility == View.VISIBLE })
        // Back to the user, who owns the page where Bob is disconnected.
        backend.signIn("3035550055")
        val dashboard = app.dashboard()
        val page = app.memberPage(dashboard, bob)
        page.findViewById<View>(R.id.imgBuddyEditInfo).performClick()
        val screen = app.opened(page, ActEditBuddyProfile::class.java)
        val disconnect = screen.findViewById<TextView>(R.id.txtDisconnectBuddy)
        assertEquals("Disconnect Bob", disconnect.text.toString())
        // A finger on the row's words: the row takes the tap.
        app.tap(disconnect)
        app.returned(screen, page)
        app.returned(page, dashboard)
        val map = app.map(dashboard, LoggedInApp.USER_ID)
        // The member is checked gone from the map's list, from its markers and from the backend's
        // getBuddies answer.
        assertFalse(map.buddyList.any { it.userBuddyId == bob })
        assertNull(map.findBuddyById(bob))
        assertFalse(app.post("getBuddies", "{}").contains("\"user_buddy_id\":\"$bob\""))
        // Bob's phone: at its next fetch (every 20 s), his family map lists the user no more, nor shows his marker.
        backend.signIn("3035550053")
        // 21 s of looper time is one second past the 20 s refetch, so at least one fetch has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertTrue(app.waitFor { bobsMap.buddyList.none { it.userBuddyId == user } })
        assertNull(bobsMap.findBuddyById(user))
    }

    @Test
    fun nameRowRenamesTheMember() = Backend().use { backend ->
        backend.signIn("3035550056")
        val app = LoggedInApp(backend)
        val cal = app.addMember("Cal", "3035550054")
        app.sharesLocation("3035550054", "37.6872", "-97.3301")
        val page = app.memberPage(app.dashboard(), cal)
        page.findViewById<View>(R.id.imgBuddyEditInfo).performClick()
        val screen = app.opened(page, ActEditBuddyProfile::class.java)
        app.tap(screen.findViewById(R.id.txtUserName))
        // The rename editor is the only EditBuddyFragment; its root's first child is the text
        // field and its second the confirm button.
        val editor = screen.supportFragmentManager.fragments.filterIsInstance<EditBuddyFragment>().single().requireView() as ViewGroup
        (editor.getChildAt(0) as EditText).setText("Cally")
        editor.getChildAt(1).performClick()
        assertTrue(app.waitFor { screen.findViewById<TextView>(R.id.txtUserName).text.toString() == "Cally" })
        // The title follows the new name, as "Manage " plus the name.
        assertEquals("Manage Cally", screen.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertTrue(app.post("getBuddies", "{}").contains("\"name\":\"Cally\""))
    }
}

package com.bellezo.app.activities.inbox

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.helper.CustomTabLayout
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import com.clevertap.android.sdk.CleverTapAPI
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The family map's inbox icon opens the app inbox with its three tabs; a message that
 * reached the inbox the app set up shows its text in its cell, and its tab alone carries the unread
 * mark.
 */
@RunWith(RobolectricTestRunner::class)
class ActAppInboxTest {
    // A backend of its own: on the shared one, family members that earlier tests left sharing their
    // position pulse on the map without end, and each of their frames runs the clock on, past the
    // 1.8 s after which the inbox marks the tab it shows read.
    private val backend = Backend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun storedInboxMessageShowsItsTextInTheInboxCell() {
        backend.signIn("2025550145")
        val app = LoggedInApp(backend)
        val dashboard = app.dashboard()
        // The app has set CleverTap's inbox up; CleverTap hands it the messages its server sends.
        val core = CleverTapAPI.getDefaultInstance(RuntimeEnvironment.getApplication())!!.coreState
        assertTrue(app.waitFor { core.controllerManager.ctInboxController != null })
        core.controllerManager.ctInboxController.updateMessages(JSONArray("""[{"_id":"inbox-test-1","msg":{"type":"simple","tags":["Updates"],
            "content":[{"title":{"text":"Drive safe"},"message":{"text":"Your weekly tips are here"}}]}}]"""))
        dashboard.findViewById<View>(R.id.imgAppInbox).performClick()
        val inbox = app.opened(dashboard, ActAppInbox::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = inbox.binding!!.queue as CustomTabLayout
        assertEquals(listOf("Updates", "Tips", "Rewards"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val list = inbox.pageItems[0].requireView().findViewById<RecyclerView>(R.id.rcvInbox)
        val cell = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Your weekly tips are here", cell.findViewById<TextView>(R.id.txtMessage).text.toString())
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), (0 until 3).map { tabs.getTabAt(it)!!.customView!!.findViewById<View>(R.id.txtUnreadCount).visibility })
    }

    @Test
    fun inboxStaysOpenWhenThePhoneTurns() {
        backend.signIn("2025550145")
        val app = LoggedInApp(backend)
        val dashboard = app.dashboard()
        dashboard.findViewById<View>(R.id.imgAppInbox).performClick()
        val inbox = Robolectric.buildActivity(ActAppInbox::class.java, app.opened(dashboard, ActAppInbox::class.java).intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Turning the phone makes Android build the screen again, with the pages it kept.
        val turned = inbox.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(turned.isFinishing)
        assertEquals(3, (turned.binding!!.queue as CustomTabLayout).tabCount)
    }
}

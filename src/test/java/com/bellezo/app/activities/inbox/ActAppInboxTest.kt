package com.bellezo.app.activities.inbox

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.helper.CustomTabLayout
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.inbox.CTInboxController
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 40: the app inbox opens with its three tabs of CleverTap inbox messages, each message in its cell. */
@RunWith(RobolectricTestRunner::class)
class ActAppInboxTest {
    @Test
    fun inboxOpensWithItsTabs() {
        val act = Robolectric.buildActivity(ActAppInbox::class.java).setup().get()
        val tabs = act.binding!!.queue as CustomTabLayout
        assertEquals(listOf("Updates", "Tips", "Rewards"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun storedInboxMessageShowsItsTextInTheInboxCell() {
        // The message as CleverTap stores it for this device; the inbox reads it back through the SDK.
        val app = RuntimeEnvironment.getApplication()
        val core = CleverTapAPI.getDefaultInstance(app)!!.coreState
        val inbox = CTInboxController(core.config, core.deviceInfo.deviceID, core.databaseManager.loadDBAdapter(app), core.ctLockManager, core.callbackManager, true)
        inbox.updateMessages(JSONArray("""[{"_id":"inbox-test-1","msg":{"type":"simple","tags":["Updates"],
            "content":[{"title":{"text":"Drive safe"},"message":{"text":"Your weekly tips are here"}}]}}]"""))
        core.controllerManager.ctInboxController = inbox

        val act = Robolectric.buildActivity(ActAppInbox::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = act.pageItems[0].requireView().findViewById<RecyclerView>(R.id.rcvInbox)
        val cell = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Your weekly tips are here", cell.findViewById<TextView>(R.id.txtMessage).text.toString())
    }
}

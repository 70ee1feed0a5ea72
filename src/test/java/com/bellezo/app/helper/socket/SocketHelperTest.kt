package com.bellezo.app.helper.socket

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.otomessage.OtoMessageListResponse
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.OtoMessageHandler
import unnamed.PrefsHelper

/**
 * Job 82: the live-location socket connects to the stand-in backend's Socket.IO server with the
 * user's token and id and joins the user's room ("add-user"), whose answer holds the messages
 * waiting for the user.
 */
@RunWith(RobolectricTestRunner::class)
class SocketHelperTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend() }

    @After
    fun tearDown() {
        SocketHelper.getInstance().disconnect()
        backend.close()
    }

    /** Connects the app's socket as the logged-in user, as a login does, and waits for the stand-in's add-user answer. */
    private fun connect(): Boolean {
        // The socket is a process-wide singleton: a login earlier in this JVM may hold one to another server.
        SocketHelper.instance?.disconnect()
        SocketHelper.instance = null
        ShadowLog.clear()
        SocketHelper.getInstance().connectAsync()
        return Backend.waitFor { ShadowLog.getLogsForTag("socket").any { "EVENT_ADD_USER" in it.msg } }
    }

    @Test
    fun connectJoinsUserRoom() {
        backend.login()
        assertTrue(connect())
        assertTrue(SocketHelper.getInstance().isConnected)
    }

    /**
     * Job 38: a quick message to a family member goes out as "send-message"; she has it waiting when
     * her phone connects, and once her phone has played it, his screen shows it played.
     */
    @Test
    fun otoTellSendsTheMessage() {
        val annId = backend.login("5550007")
        backend.login("5550100")
        assertTrue(connect())
        val ann = GetBuddyData()
        ann.userBuddyId = annId; ann.name = "Ann"; ann.isBuddy = "1"; ann.isUserRegister = "1"
        val intent = Intent(RuntimeEnvironment.getApplication(), ActNewOtoTell::class.java)
            .putExtra("data", ann).putExtra("type", "TRIP_SCREEN")
        val screen = Robolectric.buildActivity(ActNewOtoTell::class.java, intent).setup().get()
        val quick = screen.findViewById<RecyclerView>(R.id.rcvDefaultMsg)
        quick.measure(0, 0); quick.layout(0, 0, 1080, 1920)
        quick.getChildAt(0).performClick()
        screen.findViewById<View>(R.id.txtSend).performClick()

        // Ann's phone: her socket's add-user answer carries the message.
        SocketHelper.getInstance().disconnect()
        App.hasUnplayedOtoMessage = false
        backend.login("5550007")
        assertTrue(connect())
        assertTrue(Backend.waitFor { App.hasUnplayedOtoMessage })

        // Her phone plays it and reports its status "2", as her app does once it has spoken it.
        val sent = App.gson.fromJson(OtoMessageListResponse::class.java, PrefsHelper.getString("OTO_MESSAGE_$annId", "")).otoMessageResponseArrayList[0]
        OtoMessageHandler.updateMessageStatus(sent, "2", true)

        // His phone: the message screen asks for the statuses and shows it played.
        SocketHelper.getInstance().disconnect()
        backend.login("5550100")
        assertTrue(connect())
        val again = Robolectric.buildActivity(ActNewOtoTell::class.java, intent).setup().get()
        val list = again.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Backend.waitFor {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.getChildAt(0)?.findViewById<TextView>(R.id.txtTick)?.text.toString() == "Played"
        })
    }
}

package com.bellezo.app.helper.socket

import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}

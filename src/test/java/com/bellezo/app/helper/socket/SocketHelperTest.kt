package com.bellezo.app.helper.socket

import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The live-location socket that the login connects reaches the stand-in backend's Socket.IO
 * server with the user's token and id and joins the user's room ("add-user"), whose answer holds
 * the messages waiting for the user.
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

    @Test
    fun loginJoinsTheUsersRoom() {
        ShadowLog.clear()
        backend.login()
        // The login hands on to the dashboard; with no screen shown the app is in the background, where its socket closes.
        LoggedInApp(backend).dashboard()
        assertTrue(Backend.waitFor { ShadowLog.getLogsForTag("socket").any { "EVENT_ADD_USER" in it.msg } && SocketHelper.getInstance().isConnected })
    }
}
